/*
 * When the popup exits, calls the first-consume widget's retry handler if one is set; the field is
 * read at exit time.
 */
package app.ui;

public final class CloseRewardPopupAction implements ExitPopupCallback {
    public final UgFirstConsumeWidget popup;

    public CloseRewardPopupAction(UgFirstConsumeWidget popup) {
        this.popup = popup;
    }

    @Override
    public void onExit() {
        if (popup.retryHandler != null) {
            popup.retryHandler.onRetry();
        }
    }
}
