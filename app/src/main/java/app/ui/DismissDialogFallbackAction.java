/*
 * Shared stateless dialog action whose single effect is to dismiss the dialog passed to onAction.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogFallbackAction implements DialogAction4 {
    public static final DismissDialogFallbackAction INSTANCE = new DismissDialogFallbackAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
