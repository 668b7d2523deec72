/*
 * Supplies one shared, stateless DialogAction4 that simply cancels the LiveDialog passed to it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogCancelListener4 implements DialogAction4 {
    public static final DialogCancelListener4 instance = new DialogCancelListener4();

    @Override // app.ui.DialogAction4
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
