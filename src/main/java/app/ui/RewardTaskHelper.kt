/*
 * Reacts to incentive-task events by showing toasts, popups and the recharge page, and preloads
 * recharge data for the strategy-task flow. Several handlers act only once the task status is
 * TASK_EXIT and then pick one of two paths. When cash recharge is available and either popup
 * setting is on, they launch a popup coroutine on the IO dispatcher; otherwise they build a
 * localized string and show a toast. The pendingReward flag is shared state that showTaskExitPopup
 * and showRewardAnimation read and clear, so it must be set before they run. Amounts that belong
 * to the whole chain are read from the task that findRootTask returns.
 */
package app.ui

import android.app.Activity
import callback.DispatchingConsumer
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.wallet.IWalletCenter
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveStrategyTaskFinishCashRechargePopupEnableCoinAppSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveStrategyTaskFinishCashRechargePopupEnableSetting
import com.bytedance.android.livesdk.model.message.GuideTaskMessage
import com.bytedance.android.livesdkapi.host.IHostTux
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS163S1100000_21

object RewardTaskHelper {

    /**
     * When true, the next showTaskExitPopup or showRewardAnimation reports total minus claimed and
     * resets this to false, so it affects only one call.
     */
    var pendingReward = false

    /**
     * Either of the two settings alone is enough to enable the cash-recharge popup path.
     */
    fun isRechargePopupEnabled(): Boolean {
        return LiveStrategyTaskFinishCashRechargePopupEnableSetting.isEnable() || LiveStrategyTaskFinishCashRechargePopupEnableCoinAppSetting.isEnable()
    }

    fun walletCenter(): IWalletCenter {
        return ServiceLocator.getService(IWalletService::class.java).walletCenter()
    }

    // Walks up the parent chain while parents are tasks; falls back to the given task otherwise.
    fun findRootTask(task: BaseIncentiveTask): BaseIncentiveTask {
        var current: BaseIncentiveTask? = task
        while (current != null) {
            // A task without a parent is returned as the root. For example, A→B→C with C
            // parentless yields C, but if B's parent is not a task, the loop breaks and A itself
            // is returned.
            val parent = current.parent ?: return current
            when (parent) {
                is BaseIncentiveTask -> current = parent
                else -> break
            }
        }
        return task
    }

    fun preloadRecharge(useFirstEntrance: Boolean) {
        val taskManager = RechargeTaskManager
        // Nothing is preloaded while the task type is 0.
        if (taskManager.getTaskType() == 0) return
        val entrance = if (useFirstEntrance) 1 else 2
        Logger.info("TaskPostProcess", "try preload\uFF0Centrance is $entrance\uFF0CcampaignType is ${taskManager.getTaskType()}")
        // The cache is keyed by entrance, the strategy-task business line and the task type as a
        // string, so a cached entry for entrance 1 does not cover entrance 2.
        if (ServiceHolder.getInstance().rechargeService.findCachedRecharge(entrance, BizLine.STRATEGY_TASK, taskManager.getTaskType().toString()) != null) {
            Logger.info("TaskPostProcess", "has cache, no need to preload")
            return
        }
        // The same state tracker is given to both result consumers, which dispatch into it with
        // code 71 on success and 72 on error; the final empty handlers add nothing.
        val state = ServiceHolder.getInstance().initializeRechargeApiStateTracking()
        ServiceHolder.getInstance().rechargeService
            .createRecharge(entrance, 0L, 0L, null, PurchaseScene.USE, taskManager.getTaskType(), state, true)
            .compose(IoMainSchedulerTransformer())
            .onSuccess(DispatchingConsumer(state, 71))
            .onError(DispatchingConsumer(state, 72))
            .withHandlers(EmptySuccessConsumer.INSTANCE, EmptyErrorConsumer.INSTANCE)
    }

    fun showRewardToast(activity: Activity, task: BaseIncentiveTask) {
        // Any status other than TASK_EXIT returns without effect.
        if (task.status != TaskStatus.TASK_EXIT) return
        // When this gate passes, the popup coroutine replaces the toast entirely.
        if ((FirstRechargeProvider.get() as FirstRechargeManager).isCashRechargeAvailable() && isRechargePopupEnabled()) {
            CoroutineBuilders.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                TaskRewardPopupCoroutine(activity, task)
            )
            return
        }

        val info = task.data as TaskInfo
        // Flow type 1 shows this task's own reward amount, and flow type 2 shows the root task's
        // pre-reward amount. Other flow types show nothing. Both toasts are posted 1500 ms later.
        when (info.taskFlowType.toInt()) {
            1 -> {
                val intValue = info.rewardAmount.toInt()
                val formatted = DisplayUtils.getQuantityStringFormatted(R.plurals.tv, intValue, intValue)
                runOnMainDelayed(1500L, AwS163S1100000_21(activity, formatted, 16))
            }
            2 -> {
                val intValue2 = (findRootTask(task).data as TaskInfo).preRewardAmount.toInt()
                val formatted2 = DisplayUtils.getQuantityStringFormatted(R.plurals.tw, intValue2, intValue2)
                runOnMainDelayed(1500L, AwS163S1100000_21(activity, formatted2, 16))
            }
        }
    }

    fun autoOpenRechargeComplete(activity: Activity, task: BaseIncentiveTask) {
        // A parent whose TaskInfo has task type 106 is required; a missing parent or missing
        // parent data stops here.
        val parent = task.parent ?: return
        val parentInfo = parent.data as TaskInfo?
        if (parentInfo == null || parentInfo.taskType != 106) return

        // The recharge page opens by itself only after the task exits and only when no
        // local-currency gift info exists.
        if (task.status == TaskStatus.TASK_EXIT && FirstRechargeManager.getLocalCurrencyGiftInfo() == null) {
            RechargeRouter.launchRecharge(0, activity, null, "recharge_complete_auto", null, false)
        }
    }

    fun showRewardPopupIfEnabled(activity: Activity, task: BaseIncentiveTask) {
        if (task.status != TaskStatus.TASK_EXIT) return
        // Unlike showTaskExitPopup, nothing is shown when this gate fails.
        if ((FirstRechargeProvider.get() as FirstRechargeManager).isCashRechargeAvailable() && isRechargePopupEnabled()) {
            showRewardAnimation(activity, task)
        }
    }

    fun showTaskExitPopup(activity: Activity, task: BaseIncentiveTask) {
        if (task.status != TaskStatus.TASK_EXIT) return
        if ((FirstRechargeProvider.get() as FirstRechargeManager).isCashRechargeAvailable() && isRechargePopupEnabled()) {
            showRewardAnimation(activity, task)
            return
        }
        // A pending reward switches from the count toast to a status toast, and clearing it makes
        // the next exit use the count toast again.
        if (pendingReward) {
            pendingReward = false
            // Unclaimed coins: a total of 50 with 20 claimed gives 30 and the plural string; zero
            // or a negative value falls back to a fixed string.
            val freeCoins = task.rewardInfo.total - task.rewardInfo.claimed
            val message = if (freeCoins > 0L) {
                val intValue = freeCoins.toInt()
                DisplayUtils.getQuantityStringFormatted(R.plurals.om, intValue, intValue)
            } else {
                DisplayUtils.getStringResource(R.string.xuw)
            }
            CoroutineBuilders.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                HeartMeTaskStatusToastCoroutine(activity, message)
            )
        } else {
            CoroutineBuilders.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                HeartMeTaskCountToastCoroutine(activity, task)
            )
        }
    }

    fun showFirstRechargePopup(activity: Activity, task: BaseIncentiveTask) {
        if (task.status != TaskStatus.TASK_EXIT) return
        val info = task.data as TaskInfo
        // Only reward type 5 continues. The recharge panel is closed before either the popup or
        // the toast is chosen.
        if (info.rewardType.toInt() != 5) return

        LiveEventCenter.getInstance().post(CloseRechargePanelEvent("FirstRechargePanel_Native", ""))

        // A gift that cannot be found gives an empty name instead of stopping the popup.
        val preRewardName = ServiceLocator.getService(IGiftService::class.java)
            .findGiftById((task.data as TaskInfo).preRewardGiftId)?.name.orEmpty()

        val rewardName = ServiceLocator.getService(IGiftService::class.java)
            .findGiftById((task.data as TaskInfo).rewardGiftId)?.name.orEmpty()

        // Amounts come from the root task, while gift ids and the flow type come from this task.
        val rewardAmount = (findRootTask(task).data as TaskInfo).rewardAmount.toInt()
        val preRewardAmount = (findRootTask(task).data as TaskInfo).preRewardAmount.toInt()
        val flowType = (task.data as TaskInfo).taskFlowType

        if ((FirstRechargeProvider.get() as FirstRechargeManager).isCashRechargeAvailable() && isRechargePopupEnabled()) {
            CoroutineBuilders.launch(
                CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                LiveIncomeFirstConsumptionTaskCoroutine(activity, task, rewardName, rewardAmount, preRewardAmount)
            )
            return
        }

        // With flow 2, a reward of 5 and a pre-reward of 2 give a plural count of 5 and a
        // remaining amount of 3, while a reward of 1 uses a fixed string. Other flow types return
        // after the panel has already been closed.
        val message = when (flowType.toInt()) {
            1 -> DisplayUtils.getStringFormatted(R.string.vne, rewardAmount, rewardName)
            2 -> {
                if (rewardAmount == 1) {
                    DisplayUtils.getStringResource(R.string.vnf)
                } else {
                    DisplayUtils.getQuantityStringFormatted(R.plurals.va, rewardAmount, preRewardName, rewardAmount - preRewardAmount, rewardName)
                }
            }
            else -> return
        }
        runOnMainDelayed(1500L, AwS163S1100000_21(activity, message, 17))
    }

    fun showIncomeErrorToast(errorType: Int, activity: Activity) {
        // Only error types 0 and 1 have messages; any other value returns before logging.
        val message = when (errorType) {
            0 -> DisplayUtils.getStringResource(R.string.vnc)
            1 -> DisplayUtils.getStringResource(R.string.vnd)
            else -> return
        }
        Logger.info("IncentiveDebug", "show live income task error toast, $message")
        val toast = ToastBuilder(activity)
        toast.setIcon(R.raw.icon_tick_circle_fill)
        toast.setIconTintAttr(R.attr.esf)
        toast.setText(message)
        toast.setStyle(R.style.x2)
        toast.show()
    }

    fun showGuideTaskIcon(data: GuideTaskMessage, activity: Activity) {
        val remindAreaText = data.remindAreaText
        val text = TextFormatter.formatWithPattern(remindAreaText, remindAreaText?.defaultPattern)
        // Nothing is shown if the icon protocol is missing or the icon cannot be resolved, though
        // the text has already been formatted by then.
        val protocol = data.icon?.protocol ?: return
        val icon = ServiceLocator.getService(IHostTux::class.java).resolveTuxIcon(activity, protocol) ?: return
        // The icon's own tint is used when present; otherwise the theme color applies.
        val tintColor = icon.tintColor?.toInt() ?: ThemeAttributeResolver.resolveThemeColor(R.attr.c76, activity)
        CoroutineBuilders.launch(
            CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
            ToastMessageCoroutine(data, activity, icon, tintColor, text)
        )
    }

    fun showRewardAnimation(activity: Activity, task: BaseIncentiveTask) {
        // Shares pendingReward with showTaskExitPopup. With a total of 50 and 20 claimed, a
        // pending reward gives 30; otherwise all 50 are shown.
        val coins = if (pendingReward) {
            pendingReward = false
            task.rewardInfo.total - task.rewardInfo.claimed
        } else {
            task.rewardInfo.total
        }
        CoroutineBuilders.launch(
            CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
            UgTaskFinishPopupCoroutine(activity, task, coins)
        )
    }

    fun hasUnfinishedTask(taskType: Int, tasks: List<IncentiveTask<*, *>>): Boolean {
        // Keep only the tasks of the requested type
        var filtered = mutableListOf<IncentiveTask<*, *>>()
        // tasks must be a CopyOnWriteArrayList and every task's data a TaskInfo, otherwise these
        // casts throw.
        for (task in tasks as CopyOnWriteArrayList<IncentiveTask<*, *>>) {
            if ((task.data as TaskInfo).taskType == taskType) {
                filtered.add(task)
            }
        }
        // A type with no tasks gives an empty list and returns false.
        if (!filtered.isEmpty()) {
            // Any matching task that is not active counts as unfinished
            for (t in filtered as ArrayList<BaseIncentiveTask>) {
                if (t.isActive().not()) {
                    return true
                }
            }
        }
        return false
    }

    suspend fun buildTaskFinishUrl(taskType: Int, points: Long, bonusGiftNum: Int, bonusGiftName: String): String {
        val builder = UrlBuilder("aweme://roma_redirect/?spark_page=task_finish_popup")
        // Suspends while MaxRechargeBonusCount runs on the IO dispatcher, then narrows the result
        // to Int for max_bonus_coins.
        val bonusCoins = (CoroutineBuilders.withContext(CoroutineDispatchers.ioDispatcher, MaxRechargeBonusCount()) as Number).toInt()
        // An unknown task type still sends gift_enter_from, with an empty value.
        val giftEnterFrom = when (taskType) {
            4 -> "daily_ug_consume_task"
            11 -> "first_consumption_task_with_creator_income"
            13 -> "ug_first_consume_task"
            14 -> "ug_heart_me_task"
            else -> ""
        }
        builder.addStringParam("gift_enter_from", giftEnterFrom)
        builder.addLongParam(points, "ug_points")
        builder.addStringParam("bonus_gift_name", bonusGiftName)
        builder.addIntParam(bonusGiftNum, "bonus_gift_num")
        builder.addIntParam(bonusCoins, "max_bonus_coins")
        return builder.build()
    }

    suspend fun openTaskFinishPopup(activity: Activity, taskType: Int, points: Long, bonusGiftName: String, bonusGiftNum: Int) {
        // The caller passes the gift name before the number, while buildTaskFinishUrl takes the
        // number first, so the arguments are swapped here.
        ServiceLocator.getService(IActionHandlerService::class.java)
            .handle(activity, buildTaskFinishUrl(taskType, points, bonusGiftNum, bonusGiftName))
    }
}
