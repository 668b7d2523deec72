/*
 * Stateless dialog action, shared through INSTANCE, that only dismisses the LiveDialog it
 * receives.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissOnlyAction implements DialogAction4 {
    public static final DismissOnlyAction INSTANCE = new DismissOnlyAction();

    @Override
    public final void onAction(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
