/*
 * Supplies one shared, stateless DialogAction4 that cancels the LiveDialog passed to it, the same
 * action DialogCancelListener4 performs.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogDismissListener5 implements DialogAction4 {
    public static final DialogDismissListener5 instance = new DialogDismissListener5();

    @Override // app.ui.DialogAction4
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
