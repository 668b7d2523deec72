/*
 * Checks whether a chosen panel layout seats fewer guests than are currently present and warns if
 * so. The warning is a confirm dialog carrying the panel6 layout id, or on a playbook source a
 * toast and onChangeFailed(-3). onResult gets exactly one boolean per call, which is true when a
 * warning was raised.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PanelLayoutCountChecker implements LayoutCallback6 {

    public final LayoutSettingContract settingContract;
    public final Function0<Unit> onConfirm;
    public final Function1<Boolean, Unit> onResult;

    public PanelLayoutCountChecker(LayoutSettingContract settingContract, Function0<Unit> onConfirm, Function1<? super Boolean, Unit> onResult) {
        this.settingContract = settingContract;
        this.onConfirm = onConfirm;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void onLayout(Layout layout) {
        int curGuestCount = PanelLayoutUtils.INSTANCE.getCurrentGuestCount();
        int panelSelectedGuestCount = DslLayoutKt.getMaxCount(layout) - 1;
        Logger26.debug("BaseMultiLiveAnchorSettingView", "checkIncreasePanelGuestCount, curGuestCount:" + curGuestCount + ", panelSelectedGuestCount:" + panelSelectedGuestCount);
        boolean flag;
        // No warning is raised when either count is non-positive, when the selected count plus one
        // exceeds the current count, or when seven or more guests are present. So 5 current and 4
        // selected warns (5 is not above 5), while 5 and 5 does not (6 > 5).
        if (curGuestCount <= 0 || panelSelectedGuestCount <= 0 || panelSelectedGuestCount + 1 > curGuestCount || curGuestCount >= 7) {
            flag = false;
        } else {
            if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7d), DisplayUtils3.getStringFormatted(R.string.p7c, panelSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.panel6LayoutId, onConfirm);
            } else {
                // Unlike the dialog text, the toast names only the selected count.
                ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p7e, panelSelectedGuestCount));
                Function1<Integer, Unit> onChangeFailed = settingContract.onChangeFailed;
                if (onChangeFailed != null) {
                    onChangeFailed.invoke(-3);
                }
            }
            flag = true;
        }
        // Called on both paths, so the caller always learns the outcome.
        onResult.invoke(flag);
    }
}
