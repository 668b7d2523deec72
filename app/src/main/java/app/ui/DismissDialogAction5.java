/*
 * Shared stateless dialog action whose only effect is closing the dialog it receives, used as a
 * plain cancel button.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction5 implements DialogAction4 {
    public static final DismissDialogAction5 INSTANCE = new DismissDialogAction5();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
