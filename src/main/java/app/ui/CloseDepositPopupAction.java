/*
 * When the popup exits, calls the daily consume dialog's retry handler if one is set; the field is
 * read at exit time.
 */
package app.ui;

public final class CloseDepositPopupAction implements ExitPopupCallback {
    public final DailyUgConsumeDialog popup;

    public CloseDepositPopupAction(DailyUgConsumeDialog popup) {
        this.popup = popup;
    }

    @Override
    public void onExit() {
        if (popup.retryHandler != null) {
            popup.retryHandler.onRetry();
        }
    }
}
