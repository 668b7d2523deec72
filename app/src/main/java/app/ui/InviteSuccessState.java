/*
 * Invite state for a finished invite; the effect coroutine passes success and both texts, in this
 * order, to onDone before resetting the view model.
 */
package app.ui;

public final class InviteSuccessState extends InviteUiState {
    public final boolean success;
    public final String primaryText;
    public final String secondaryText;

    public InviteSuccessState(boolean success, String primaryText, String secondaryText) {
        this.success = success;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
