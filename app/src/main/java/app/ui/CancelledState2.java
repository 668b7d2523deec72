/*
 * Singleton invite state; the effect coroutine answers it by calling onCancel and resetting the
 * view model.
 */
package app.ui;

public final class CancelledState2 extends InviteUiState {
    public static final CancelledState2 INSTANCE = new CancelledState2();
}
