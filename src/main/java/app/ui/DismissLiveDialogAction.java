/*
 * Stateless singleton dialog action that dismisses the LiveDialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissLiveDialogAction implements LiveDialogAction {
    public static final DismissLiveDialogAction INSTANCE = new DismissLiveDialogAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
