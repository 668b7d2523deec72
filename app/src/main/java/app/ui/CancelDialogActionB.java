/*
 * Stateless dialog action that cancels the LiveDialog it receives; one shared INSTANCE serves
 * every caller because nothing is stored.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogActionB implements DialogAction4 {
    public static final CancelDialogActionB INSTANCE = new CancelDialogActionB();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
