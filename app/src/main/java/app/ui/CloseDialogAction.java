/*
 * Dialog action that dismisses whatever LiveDialog it is handed, exposed as one shared INSTANCE.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CloseDialogAction implements DialogAction4 {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
