/*
 * Dialog action that dismisses whatever dialog it is handed; it holds no state, so the single
 * shared INSTANCE can be reused.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class SubscriptionDetailSettingDismissAction implements DialogAction4 {
    public static final SubscriptionDetailSettingDismissAction INSTANCE = new SubscriptionDetailSettingDismissAction();

    @Override
    public void onAction(LiveDialog dialog) {
        dialog.dismiss();
    }
}
