/*
 * Shows a non-cancelable reward dialog for the first daily task, with a primary button that opens
 * a half-screen exchange scene for the missing coins and a cancel button that reports to the
 * callback and dismisses. show() fills the title and message from the task's pre-reward and from
 * the reward of a completed sub-task in the currently running window. It then stores the built
 * dialog in the dialog field. The button listeners from buildActions() read that field and
 * coinsNeeded when clicked, so they act on whatever dialog show() last stored.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.wallet.IWalletCenter
import com.ss.android.ugc.tiktok.lite.R

open class DailyUgConsumeDialog(
    @JvmField val context: Context?,
    @JvmField val params: LiveExchangeParam,
    @JvmField val callback: ExchangeDialogCallback
) : WalletPageView {

    companion object {
        const val DEFAULT_KIND = 0
    }

    @JvmField var dialog: LiveDialog? = null
    private val walletCenter by lazy { ServiceLocator.get(IWalletCenter::class.java) }
    @JvmField val taskType = 1
    /**
     * Computed once at construction, which forces the lazy walletCenter to resolve here; for
     * example coinNum 500 and balance 120 give 380, and the value goes negative and never updates
     * if the balance changes afterwards.
     */
    @JvmField val coinsNeeded = params.coinNum - walletCenter.getCoinBalance()

    open fun getKind(): String = "daily_ug_consume_task"

    final override fun refresh() {}

    final override fun reset() {}

    override fun show(): Boolean {
        // Without a context no dialog is built and the caller gets false.
        context ?: return false

        // Only the first daily task info is used; an empty list leaves both reward amounts at 0.
        val taskInfo =
            RevenueServiceHub.instance.getTaskManager().getDailyTaskInfos().firstOrNull()
        val preRewardAmount = taskInfo?.preRewardAmount?.toInt() ?: 0
        // reward of the completed sub-task inside the sub-task that is running now
        val displayRewardAmount = taskInfo?.subTasks?.find { subTaskTree ->
                val now = TimeUtils.now()
                now >= subTaskTree.taskStartTime
                        && now <= subTaskTree.taskCompleteEndTime
            }?.subTasks?.find { subTaskInfo ->
                val now = TimeUtils.now()
                // Both lookups match time windows inclusive at each end; if either level finds
                // nothing, the displayed reward falls back to 0.
                now >= subTaskInfo.taskStartTime
                        && now <= subTaskInfo.taskCompleteEndTime
                        && subTaskInfo.taskStatus == 2
            }?.rewardAmount?.toInt() ?: 0

        DisplayUtils.getQuantityStringFormatted(R.plurals.tx, preRewardAmount, preRewardAmount)
        DisplayUtils.getStringResource(R.string.uzb)
        val (formattedTitle, formattedMessage) =
            NumberFormatter.formatRewards(preRewardAmount, displayRewardAmount)

        val builder = AlertDialogBuilder(context)
        val icon: RemoteImage = GeckoRemoteImage(
            "tiktok_live_revenue_demand_5",
            "ttlive_ic_exchange_pre_rewards.png"
        )
        builder.initLayout()
        icon.loadMode = 1
        with(builder) {
            this.icon = icon
            this.iconWidth = DisplayUtils.dp2px(52f).toInt()
            this.iconHeight = DisplayUtils.dp2px(85f).toInt()
            setMessage(formattedMessage)
            this.cancelable = false
            this.title = formattedTitle
            // The close action and the show listener both receive this dialog object rather than
            // the built LiveDialog.
            onCloseAction = CloseDepositPopupAction(this@DailyUgConsumeDialog)
            dialogListener = ExchangeShowDialogListener(this@DailyUgConsumeDialog)
            setActionList(buildActions())
        }
        // Stored before showing so the button listeners, which read the field at click time, can
        // pass and dismiss this instance.
        dialog = builder.build()
        ViewUtils.showDialog(dialog)
        return true
    }

    fun buildActions(): ActionList {
        val builder = ActionListBuilder()

        val startExchangeButton = PrimaryDialogButton(
            ActionItemBuilder().apply {
                title = DisplayUtils.getStringResource(R.string.uzc)
                onClick = ActionClickListener {
                    ServiceLocator.get(IUserExchange::class.java).showExchangeScene(
                        taskType,
                        coinsNeeded,
                        dialog,
                        null,
                        ExchangeSceneScreen.HALF_SCREEN,
                        null,
                        params.paySourceInfo,
                        true,
                        false,
                        callback
                    )
                }
            }
        )
        builder.addItem(startExchangeButton)

        // The field is copied once so the callback and the dismiss see the same dialog; if show()
        // never stored one, the callback gets null and no dismiss happens.
        val clickListener = ActionClickListener {
            val liveDialog = dialog
            callback.onCancel(liveDialog)
            liveDialog?.tryDismiss()
        }

        val gotItButton = CancelDialogButton(
            ButtonSpec().apply {
                title = DisplayUtils.getStringResource(R.string.uza)
                onClick = clickListener
            }
        )
        builder.addItem(gotItButton)
        // Index 1 is the second item added, the cancel button.
        builder.defaultIndex = 1
        return ActionList(builder)
    }
}
