/*
 * Shared stateless dialog action whose only effect is to dismiss the dialog it is given; it serves
 * as a cancel-button handler.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDismissAction implements DialogAction4 {
    public static final CancelDismissAction INSTANCE = new CancelDismissAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
