/*
 * Singleton dialog action that closes whatever LiveDialog it receives, with no other side effect.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogListener2 implements DialogAction4 {
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onAction(LiveDialog it) {
        it.dismiss();
    }
}
