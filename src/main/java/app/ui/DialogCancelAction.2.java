/*
 * Stateless dialog action, shared through INSTANCE, that cancels whichever LiveDialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogCancelAction implements DialogAction {
    public static final DialogCancelAction INSTANCE = new DialogCancelAction();

    @Override
    public final void onDialogAction(LiveDialog liveDialog) {
        liveDialog.cancel();
    }
}
