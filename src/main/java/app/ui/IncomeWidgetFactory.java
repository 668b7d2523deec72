/*
 * Chooses which income dialog or wallet page view to show for an income type. Both entry points
 * stop early, with false or null, when the wallet center reports the exchange type as supported.
 * For live income, the auto-exchange switch picks between two widgets. For UG income, task
 * progress, the coin balance, the room id and a scene setting can route to a daily consume dialog;
 * otherwise an active first-consume task picks its own widget, and the task widget is the
 * fallback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveStrategyDailyUgTaskEnterFromSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class IncomeWidgetFactory {
    public static boolean showIncomeDialog(IncomeType type, Context context, LiveExchangeParam param, ExchangeDialogCallback dialogCallback, String str) {
        if (WalletCenterHolder.INSTANCE.isSupported(param.exchangeType))
            return false;
        // Live income passes 2 and UG income passes 1 to the dialog; any other type returns false
        // without showing anything.
        switch (type) {
            default:
                return false;
            case LIVE_INCOME:
                return (new IncomeDialog(context, param, dialogCallback, 2)).show();
            case UG_INCOME:
                break;
        }
        return (new IncomeDialog(context, param, dialogCallback, 1)).show();
    }

    public static WalletPageView create(IncomeType type, Context context, LiveExchangeParam param, ExchangeDialogCallback callback, String scene) {
        boolean worked = WalletCenterHolder.INSTANCE.isSupported(param.exchangeType);

        if (worked) {
            return null;
        } else  {
            WalletPageView walletPageView;
            switch (type) {
                default:
                    // Only the two known income types produce a view; any other value throws.
                    throw new NoWhenBranchException();
                case LIVE_INCOME:
                    if (WalletExchange.isAutoExchangeEnabled())
                        walletPageView = new LiveIncomeWidget(context, param, callback);
                    else
                        walletPageView = new LiveIncomeFallbackWidget(context, param, callback);

                    break;
                case UG_INCOME:
                    List<TaskInfo> taskInfos = TaskHolder.INSTANCE.getTaskManager().getTaskList();
                    BalanceStructExtra exchangeInfo = ServiceLocator.getService(IWalletService.class).walletCenter().getBalanceStruct().getExchangeInfo();
                    long coins = (exchangeInfo != null) ? exchangeInfo.getCoins() : 0L;

                    // The daily consume dialog is considered only with a positive room id,
                    // exchange type 1 and a non-empty task list, and when the exchange type is
                    // greater than the coin count. The coin count is 0 when the balance extra is
                    // missing.
                    if (param.roomId > 0L &&
                            param.exchangeType == 1 &&
                            !taskInfos.isEmpty() &&
                            param.exchangeType > coins) {
                        // 0 once a task has been completed or the entry scene is listed in the setting
                        int j = 1;

                        if (!taskInfos.isEmpty())
                            for (TaskInfo taskInfo : taskInfos) {
                                if (taskInfo.taskTotalCompletedNum > 0L) {
                                    j = 0;
                                    break;
                                }
                            }


                        // Example: two tasks with 0 completions leave j at 1, so the setting is
                        // checked, and a scene tag found there sets j to 0.
                        if (j != 0) {
                            String[] s = LiveStrategyDailyUgTaskEnterFromSetting.INSTANCE.getValue();

                            if (ArrayUtils.containsString(param.sceneTag, s))
                                j = 0;

                        }

                        // When neither condition holds, control falls through to the first-consume
                        // check below instead of leaving the switch.
                        if (j == 0) {
                            walletPageView = new DailyUgConsumeDialog(context, param, callback);
                            break;
                        }
                    }
                    int exchangeType = param.exchangeType;
                    String sceneTag = param.sceneTag;
                    long roomID = param.roomId;
                    DataChannel dataChannel = param.channel;
                    IncentiveTask activeTask = ComboTypeChecker.getActiveTask();
                    Boolean firstConsumeActive = null;

                    // The first-consume flag stays null, and so counts as not true, when there is
                    // no active task. It is true only for an active task of type 13.
                    if (activeTask != null)
                        firstConsumeActive = Boolean.valueOf(((TaskInfo)activeTask.data).taskType == 13 && activeTask.isActive());

                    if (LiveUtilsKt.isTrue(firstConsumeActive) &&
                            ComboTypeChecker.matchesChannel(roomID, dataChannel, sceneTag) &&
                            exchangeType == 1)
                        walletPageView = new UgFirstConsumeWidget(context, param, callback);
                    else
                        walletPageView = new UgTaskWidget(context, param, callback);

                    break;
            }
            // Only income dialog widgets get onAttached here; other views are returned without it.
            if (walletPageView instanceof IncomeDialogWidget) {
                IncomeDialogWidget incomeDialogWidget = (IncomeDialogWidget)walletPageView;

                if (incomeDialogWidget != null)
                    incomeDialogWidget.onAttached();

            }

            return walletPageView;
        }
    }
}
