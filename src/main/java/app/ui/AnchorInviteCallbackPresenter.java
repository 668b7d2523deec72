/*
 * Abstract link binding whose view type is AnchorPanelSettingsCallback; it adds no members.
 */
package app.ui;

public abstract class AnchorInviteCallbackPresenter extends LinkBinding<AnchorPanelSettingsCallback> {
}
