/*
 * On any dialog event, clears the three static EffectDialogManager callbacks and ignores the
 * dialog.
 */
package app.ui;

public final class CacheClearingListener implements ActionCallback49 {
    @Override
    public final void onEvent(BaseDialog3 dialog) {
        EffectDialogManager.onSuccess = null;
        EffectDialogManager.onDismiss = null;
        EffectDialogManager.requestCallback = null;
    }
}
