/*
 * Dialog action whose only effect is to dismiss the dialog it receives, exposed as a shared
 * stateless instance.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

        public final class DismissDialogAction6 implements DialogAction4 {

    public static final DismissDialogAction6 INSTANCE = new DismissDialogAction6();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
