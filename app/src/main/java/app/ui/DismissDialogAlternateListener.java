/*
 * Singleton dialog action whose only effect is to dismiss the LiveDialog it is handed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAlternateListener implements DialogAction4 {
    public static final DismissDialogAlternateListener INSTANCE = new DismissDialogAlternateListener();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
