/*
 * Stateless DialogAction4 whose shared INSTANCE dismisses the LiveDialog passed in, the same as
 * the other dismiss actions.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class HideDialogAction implements DialogAction4 {
    public static final HideDialogAction INSTANCE = new HideDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
