/*
 * Stateless dialog action that cancels whatever LiveDialog it is handed; INSTANCE is the shared
 * instance, since there is no state to keep.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogActionA implements DialogAction4 {
    public static final CancelDialogActionA INSTANCE = new CancelDialogActionA();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
