/*
 * Stateless dialog action, shared through INSTANCE, whose only effect is to dismiss the LiveDialog
 * it receives.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class LiveDialogDismisser implements DialogAction {
    public static final LiveDialogDismisser INSTANCE = new LiveDialogDismisser();

    @Override
    public void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
