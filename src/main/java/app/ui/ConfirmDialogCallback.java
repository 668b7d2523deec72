/*
 * Action for the confirmation dialog's confirm button: it reports a "click"/"switch" event with
 * the level, runs the switch action, and only then dismisses the dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogCallback implements DialogAction4 {
    public final SubOnlyLiveSettingFragment fragment;
    public final int level;
    /**
     * Typed as Function0, but the constructor takes only a ShowSwitchDialogAction, which selects
     * the option and posts the switch event.
     */
    public final Function0<Unit> switchAction;

    public ConfirmDialogCallback(SubOnlyLiveSettingFragment fragment, int level, ShowSwitchDialogAction switchAction) {
        this.fragment = fragment;
        this.level = level;
        this.switchAction = switchAction;
    }

    @Override
    public final void onAction(LiveDialog dialog) {
        this.fragment.reportMultiAnchorPopup(this.level, "click", "switch");
        // Runs before dismiss, so if the action throws, the dismiss call below is never reached.
        this.switchAction.invoke();
        dialog.dismiss();
    }
}
