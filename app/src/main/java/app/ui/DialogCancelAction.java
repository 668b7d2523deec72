/*
 * Shared, stateless DialogAction4 that cancels whichever LiveDialog it is passed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogCancelAction implements DialogAction4 {
    public static final DialogCancelAction INSTANCE = new DialogCancelAction();

    @Override // app.ui.DialogAction4
    public final void onAction(LiveDialog dialog) {
        dialog.cancel();
    }
}
