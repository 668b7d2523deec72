/*
 * Dialog action that cancels the dialog passed to it, exposed as one shared stateless instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogAction implements DialogAction4 {
    public static final CancelDialogAction instance = new CancelDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
