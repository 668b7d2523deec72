/*
 * Declares the final class CompetitionPanelLiveState, with no fields or methods.
 */
package app.ui;

public final class CompetitionPanelLiveState {
}
