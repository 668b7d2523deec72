/*
 * Stateless dialog action whose only effect is cancelling the given LiveDialog, exposed through a
 * single shared INSTANCE.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogActionC implements DialogAction4 {
    public static final CancelDialogActionC INSTANCE = new CancelDialogActionC();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
