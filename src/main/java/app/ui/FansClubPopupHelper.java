/*
 * Builds and gates the dialog shown when a broadcaster closes a subscriber-only or split live
 * session. configureDialog fills the message and the positive button and stores the total count
 * that updateHintText later uses for its hint. shouldShowPopup limits how often the dialog appears
 * with a dismiss counter and a 30-day window kept in SettingsHolder9. updateDismissCount moves
 * that counter. Call configureDialog before updateHintText, since the hint reads the static
 * totalCount it sets.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.PreFinishPopOptimizationSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.SubOnlyCloseDialogPopupThresholdSetting;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 粉丝团关闭弹窗UI辅助工具类
 * 负责弹窗UI的构建和文本更新
 */
public final class FansClubPopupHelper {

    /**
     * Static state written by configureDialog and read by updateHintText; until configureDialog
     * runs it is 0, which gives a displayed count of 1.
     */
    public static int totalCount;
    public static final FansClubPopupHelper INSTANCE = new FansClubPopupHelper();

    public static final void configureDialog(
            app.ui.AlertDialogBuilder dialog,
            int total,
            int position,
            DataChannel dataChannel,
            boolean isManagerOrAdmin
    ) {
        // Split mode picks the xo2 and xoi strings; otherwise pp8 and pp9 are used for message and
        // button.
        boolean isSplitMode = app.ui.ServiceLocator.getService(IFansClubService.class).isSubSplitActiveInRoom(dataChannel);
        int msgResId = isSplitMode ? R.string.xo2 : R.string.pp8;
        totalCount = total;

        // The message is set unless the optimization setting is on and the user is a manager or
        // admin; in that one case the dialog keeps whatever message it already had.
        if (!PreFinishPopOptimizationSetting.INSTANCE.enable() || !isManagerOrAdmin) {
            dialog.message = app.ui.DisplayUtils3.getStringResource(msgResId);
        }

        app.ui.ButtonBuilder btn = new app.ui.ButtonBuilder();
        btn.colorAttr = R.attr.er0;
        btn.text = app.ui.DisplayUtils3.getStringResource(
                isSplitMode ? R.string.xoi : R.string.pp9);
        // The click callback carries the data channel and position so the dismiss can act on this
        // room.
        btn.clickCallback = new app.ui.FansClubDismissCallback(dataChannel, position);
        dialog.positiveButton = new app.ui.ButtonViewFactory2(btn);
    }

    public static final boolean shouldShowPopup(int liveType) {
        // Only live types 5 and 6 can show this popup; any other type returns false at once.
        if (liveType != 6 && liveType != 5) {
            return false;
        }

        // 根据时长与次数判断是否需要弹窗，超过 30 天则重置计数
        app.ui.ObservableValue<Long> firstHideTime = app.ui.SettingsHolder9.firstDismissTime;
        Long timeValue = firstHideTime.getValue();
        if (timeValue != null && timeValue != 0L) {
            // The elapsed time is in seconds; 30 days is 2,592,000 seconds, and once reached both
            // the first-dismiss time and the count go back to 0.
            long diffSeconds = (System.currentTimeMillis() - timeValue) / 1000;
            if (diffSeconds >= 30 * 24 * 60 * 60) {
                firstHideTime.setValue(0L);
                app.ui.SettingsHolder9.dismissCount.setValue(0);
            }
        }

        SubOnlyCloseDialogPopupThresholdSetting setting =
                SubOnlyCloseDialogPopupThresholdSetting.INSTANCE;

        // A negative threshold turns off the limit, so the popup always shows.
        if (setting.getValue() < 0) {
            return true;
        }
        // With threshold 3 and 3 recorded dismissals the popup is suppressed; the first time this
        // happens with no start time stored, now is saved as the start of the 30-day window.
        if (app.ui.SettingsHolder9.dismissCount.getValue() >= setting.getValue()) {
            Long timeValue2 = firstHideTime.getValue();
            if (timeValue2 != null && timeValue2 == 0L) {
                firstHideTime.setValue(System.currentTimeMillis());
            }
            return false;
        }
        return true;
    }

    public static void updateHintText(
            app.ui.ScalableTextView2 hintView,
            boolean isManager
    ) {
        // When hints are disabled, the view is hidden and nothing else is set.
        if (app.ui.SettingsHolder9.hintDisabled.getValue()) {
            if (hintView != null) {
                app.ui.DimenUtils.hide(hintView);
            }
            return;
        }
        app.ui.LiveUtilsKt.setVisibleOrGone(hintView, true);
        int count = totalCount;
        // The shown count is 30 percent of the total rounded up, e.g. total 5 gives ceil(1.5) = 2;
        // a total of 0 or less shows 1.
        int displayCount = count > 0 ? (int) Math.ceil(count * 0.3) : 1;
        // Managers get the xx plural and others o5; both pass the shown count twice, as plural
        // selector and first argument, with a fixed 160 as the second.
        if (isManager) {
            String text = app.ui.DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.xx,
                    displayCount,
                    displayCount,
                    160
            );
            if (hintView != null) {
                // The count digits inside the text are styled with the emt theme color.
                hintView.setText(app.ui.TextUtils3.buildFormattedText(app.ui.ThemeAttributeResolver.resolveAttrColor(R.attr.emt, hintView.getContext()), text, String.valueOf(displayCount)));
            }
        } else {
            String text = app.ui.DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.o5,
                    displayCount,
                    displayCount,
                    160
            );
            if (hintView != null) {
                hintView.setText(app.ui.TextUtils3.buildFormattedText(app.ui.ThemeAttributeResolver.resolveAttrColor(R.attr.emt, hintView.getContext()), text, String.valueOf(displayCount)));
            }
        }
    }

    public static final void updateDismissCount(boolean isSuccess) {
        // A successful dismiss adds one to the counter, while a failure resets it to 0, so only
        // consecutive successes reach the threshold.
        if (isSuccess) {
            app.ui.ObservableValue<Integer> count = app.ui.SettingsHolder9.dismissCount;
            int current = count.getValue();
            count.setValue(current + 1);
        } else {
            app.ui.ObservableValue<Integer> count = app.ui.SettingsHolder9.dismissCount;
            count.setValue(0);
        }
    }
}
