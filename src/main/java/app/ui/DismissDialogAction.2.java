/*
 * Single shared action holding no state of its own, which only dismisses the LiveDialog passed to
 * it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction implements DialogAction {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public final void dismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
