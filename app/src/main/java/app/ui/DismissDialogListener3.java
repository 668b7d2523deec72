/*
 * Stateless singleton dialog action whose only effect is dismissing the LiveDialog passed to
 * onAction.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogListener3 implements DialogAction4 {
    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
