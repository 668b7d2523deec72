/*
 * Shared, stateless dialog action that just closes the LiveDialog it is handed; use INSTANCE
 * rather than creating new ones.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogClickListener implements DialogAction4 {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
