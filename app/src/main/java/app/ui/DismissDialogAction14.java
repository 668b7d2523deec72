/*
 * Shared stateless dialog action; onAction only dismisses the dialog it receives.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction14 implements DialogAction4 {
    public static final DismissDialogAction14 INSTANCE = new DismissDialogAction14();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
