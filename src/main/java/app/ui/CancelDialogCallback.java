/*
 * Action for the confirmation dialog's cancel button: it reports a "click"/"cancel" event tagged
 * with the stored level to the fragment, then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

public final class CancelDialogCallback implements DialogAction4 {
    public final SubOnlyLiveSettingFragment fragment;
    /**
     * Passed unchanged to the report; SubOnlyShowDialogAction only supplies 1 or 2.
     */
    public final int level;

    public CancelDialogCallback(SubOnlyLiveSettingFragment fragment, int level) {
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final void onAction(LiveDialog dialog) {
        this.fragment.reportMultiAnchorPopup(this.level, "click", "cancel");
        dialog.dismiss();
    }
}
