/*
 * Invite state with a loading flag; roleSelectionState is set to a false instance of it after an
 * invite ends.
 */
package app.ui;

public final class LoadingState34 extends InviteUiState {
    public final boolean loading;

    public LoadingState34(boolean loading) {
        this.loading = loading;
    }
}
