/*
 * Checks whether a chosen grid layout seats fewer guests than are currently present, and if so
 * warns before the change goes ahead. The selected count is the layout's max count minus one, and
 * the current count comes from PanelLayoutUtils. The current count and gridFixNum4Enable decide
 * which layout id the warning carries: grid8, grid5, grid4 or grid3. On a playbook source, a toast
 * and onChangeFailed(-3) replace the confirm dialog. onResult receives one boolean per call, which
 * is true when a warning was raised.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayoutKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GridLayoutCountChecker implements LayoutCallback6 {

    public final LayoutSettingContract settingContract;
    /**
     * Only handed to the confirm dialog; this class never invokes it directly.
     */
    public final Function0<Unit> onConfirm;
    /**
     * Invoked once at the end of each onLayout call with the warning flag.
     */
    public final Function1<Boolean, Unit> onResult;

    public GridLayoutCountChecker(LayoutSettingContract settingContract, Function0<Unit> onConfirm, Function1<? super Boolean, Unit> onResult) {
        this.settingContract = settingContract;
        this.onConfirm = onConfirm;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void onLayout(Layout layout) {
        int curGuestCount = PanelLayoutUtils.INSTANCE.getCurrentGuestCount();
        int gridSelectedGuestCount = DslLayoutKt.getMaxCount(layout) - 1;
        Logger26.debug("BaseMultiLiveAnchorSettingView", "checkIncreaseGridGuestCount, curGuestCount:" + curGuestCount + ", gridSelectedGuestCount:" + gridSelectedGuestCount);
        // Stays false unless one of the branches below raises a warning.
        boolean flag = false;
        // A non-positive count on either side skips every check. For example, a layout with max
        // count 1 gives 0 selected seats and no warning.
        if (curGuestCount > 0 && gridSelectedGuestCount > 0) {
            // With more than five current guests, fewer than eight selected seats warns with
            // grid8, whatever gridFixNum4Enable is. So 6 current and 4 selected warns, while 6 and
            // 8 falls through and cannot warn below because 8 is not under 5.
            if (curGuestCount > 5 && gridSelectedGuestCount < 8) {
                // Off the playbook page the user sees a confirm dialog that is given onConfirm. On
                // it, a toast with the re-read current count is shown and onChangeFailed receives
                // -3.
                if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                    settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid8LayoutId, onConfirm);
                } else {
                    ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                    Function1<Integer, Unit> onChangeFailed = settingContract.onChangeFailed;
                    if (onChangeFailed != null) {
                        onChangeFailed.invoke(-3);
                    }
                }
                flag = true;
            } else {
                // When gridFixNum4Enable is on and there are more than four current guests, fewer
                // than five selected seats warns with grid5. So 5 and 4 warns, but 5 and 5 does
                // not.
                if (settingContract.gridFixNum4Enable && curGuestCount > 4) {
                    if (gridSelectedGuestCount < 5) {
                        if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                            settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid5LayoutId, onConfirm);
                        } else {
                            ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                            Function1<Integer, Unit> onChangeFailed = settingContract.onChangeFailed;
                            if (onChangeFailed != null) {
                                onChangeFailed.invoke(-3);
                            }
                        }
                        flag = true;
                    }
                } else if (settingContract.gridFixNum4Enable) {
                    // In this branch the count is at most four, so this means exactly four guests.
                    // Fewer than four selected seats warns with grid4, so 4 and 3 warns.
                    if (curGuestCount > 3) {
                        if (gridSelectedGuestCount < 4) {
                            if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                                settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid4LayoutId, onConfirm);
                            } else {
                                ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                                Function1<Integer, Unit> onChangeFailed = settingContract.onChangeFailed;
                                if (onChangeFailed != null) {
                                    onChangeFailed.invoke(-3);
                                }
                            }
                            flag = true;
                        }
                    } else if (curGuestCount > 2 && gridSelectedGuestCount < 3) {
                        if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                            settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid3LayoutId, onConfirm);
                        } else {
                            ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                            Function1<Integer, Unit> onChangeFailed = settingContract.onChangeFailed;
                            if (onChangeFailed != null) {
                                onChangeFailed.invoke(-3);
                            }
                        }
                        flag = true;
                    }
                } else {
                    // When gridFixNum4Enable is off, more than three guests with fewer than five
                    // selected seats warns with grid5. So 4 and 3 warns here with grid5, but with
                    // grid4 when the flag is on.
                    if (curGuestCount > 3) {
                        if (gridSelectedGuestCount < 5) {
                            if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                                settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid5LayoutId, onConfirm);
                            } else {
                                ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                                Function1<Integer, Unit> onChangeFailed3 = settingContract.onChangeFailed;
                                if (onChangeFailed3 != null) {
                                    onChangeFailed3.invoke(-3);
                                }
                            }
                            flag = true;
                        }
                    } else {
                        // This is the same three-guest rule as the flag-on branch: 3 current and 2
                        // selected warns with grid3.
                        if (curGuestCount > 2 && gridSelectedGuestCount < 3) {
                            if (!PlaybookUtils3.isPlaybookPage(settingContract.source)) {
                                settingContract.showLayoutConfirmDialog(curGuestCount, DisplayUtils3.getStringResource(R.string.p7b), DisplayUtils3.getStringFormatted(R.string.p7a, gridSelectedGuestCount, curGuestCount), MultiGuestPermissionSettingUtil.grid3LayoutId, onConfirm);
                            } else {
                                ToastUtils.show(DisplayUtils3.getStringFormatted(R.string.p78, PanelLayoutUtils.INSTANCE.getCurrentGuestCount()));
                                Function1<Integer, Unit> onChangeFailed1 = settingContract.onChangeFailed;
                                if (onChangeFailed1 != null) {
                                    onChangeFailed1.invoke(-3);
                                }
                            }
                            flag = true;
                        }
                    }
                }
            }
        }
        // Reached on every path, including the early non-positive case.
        onResult.invoke(flag);
    }
}
