/*
 * Stateless shared action that dismisses whichever LiveDialog it is handed; callers use INSTANCE
 * rather than new copies.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CloseDialogAction implements DialogAction {

    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    @Override
    public final void dismiss(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
