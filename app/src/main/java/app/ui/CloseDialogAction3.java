/*
 * Stateless DialogAction4 whose shared INSTANCE dismisses whichever LiveDialog it is given when
 * the action fires.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CloseDialogAction3 implements DialogAction4 {
    public static final CloseDialogAction3 INSTANCE = new CloseDialogAction3();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
