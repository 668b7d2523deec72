/*
 * Close action for the restore flow: it completes the pending restore result with null, then
 * records a close-click event.
 */
package app.ui;

public final class DraftRestoreCloseListener implements Action12 {

    public final Deferred<DraftRestoreResultWrap> restoreCallback;

    public DraftRestoreCloseListener(Deferred4 deferred) {
        this.restoreCallback = deferred;
    }

    @Override
    public final void onClose() {
        restoreCallback.complete(null);
        DraftRestoreUtils.trackAction(ActionKind.CLICK_CLOSE);
    }
}
