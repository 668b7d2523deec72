package app.tasks

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActivityResolver
import app.ui.ActivityStack
import app.ui.ApiServerException
import app.ui.DisplayUtils
import app.ui.DynamicPopupExpHolder
import app.ui.DynamicPopupHolder
import app.ui.DynamicPopupTask
import app.ui.ExceptionFilter
import app.ui.ExchangeResult
import app.ui.ExchangeTracker
import app.ui.FragmentSceneProvider
import app.ui.FunnelTracker
import app.ui.GlobalScene
import app.ui.NetworkChecker
import app.ui.PopupEvent
import app.ui.PopupLog
import app.ui.PopupMonitor
import app.ui.PopupStage
import app.ui.RechargeBotMessages
import app.ui.RechargeTimeline
import app.ui.ScenePageHost
import app.ui.SearchMiddleFloatingView
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.TriggerIdentity
import app.ui.TriggerScene
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewRechargeLatencyTrackingEnabledSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base.SingleOptionSelectionSheet
import com.ss.android.ugc.feed.platform.popup.exp.DynamicPopupExp
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.jvm.internal.AFwS277S0000000_1

class ActionRunnable(
    @JvmField var code: Int,
    @JvmField var context: Any?,
    @JvmField var state: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> runRechargeFailureDialog(this)
            1 -> runScrollOptionSheet(this)
            2 -> runHandleToast(this)
            3 -> runTriggerPopup(this)
            4 -> runShowPopupPreDraw(this)
        }
    }

    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runRechargeFailureDialog(it: ActionRunnable) {
            TraceLogger.begin("RechargeDialogNew@383d.onProductLoadError\$2")
            try {
                it.showRechargeFailureDialog()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("RechargeDialogNew@383d.onProductLoadError\$2")
        }
        @JvmStatic
        fun runScrollOptionSheet(it: ActionRunnable) {
            TraceLogger.begin("SingleOptionSelectionSheet@fa99.onCreateView\$7\$1")
            try {
                (it.context as LinearLayoutManager).scrollToPositionWithOffset(it.code, 0)
                (it.state as SingleOptionSelectionSheet).recyclerView?.setPadding(0, 0, 0, (it.state as SingleOptionSelectionSheet).footerView?.height ?: 0)
                (it.state as SingleOptionSelectionSheet).recyclerView?.requestLayout()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("SingleOptionSelectionSheet@fa99.onCreateView\$7\$1")
        }
        @JvmStatic
        fun runHandleToast(it: ActionRunnable) {
            TraceLogger.begin("RechargeExceptionUtils@d8cf.handleToast\$1")
            try {
                it.reportRechargeFailure()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("RechargeExceptionUtils@d8cf.handleToast\$1")
        }
        @JvmStatic
        fun runTriggerPopup(it: ActionRunnable) {
            TraceLogger.begin("FeedDynamicPopupTask\$Companion@75df.trigger\$1")
            try {
                it.triggerPopup()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("FeedDynamicPopupTask\$Companion@75df.trigger\$1")
        }
        @JvmStatic
        fun runShowPopupPreDraw(it: ActionRunnable) {
            TraceLogger.begin("SearchCouponsMiddleFloatingView@3769.show\$1\$run\$\$inlined\$doOnPreDraw\$1")
            try {
                (it.state as SearchMiddleFloatingView).applyPadding(
                    (it.state as SearchMiddleFloatingView).padding,
                    it.code
                )
                HandlerHook.viewPost(
                    it.state as SearchMiddleFloatingView,
                    ViewRunnable(it.state as SearchMiddleFloatingView, 135)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("SearchCouponsMiddleFloatingView@3769.show\$1\$run\$\$inlined\$doOnPreDraw\$1")
        }
    }

    fun showRechargeFailureDialog() {
        if (code == 302) {
            (context as RechargeDialogNew).viewModel
            if (!NetworkChecker.isConnected()) {
                val it = (context as RechargeDialogNew).context
                if (it != null) {
                    RechargeBotMessages.showDialog(
                        it,
                        it.getString(R.string.q01),
                        it.getString(R.string.q02),
                        "context",
                        "package",
                        code,
                        ExchangeResult((context as RechargeDialogNew).viewModel.getRechargeType(), ((context as RechargeDialogNew).viewModel.balance.value?.count ?: 0)),
                        R.string.l54,
                        AFwS277S0000000_1.`get$arr$`(13)
                    )
                }
            }
        }
        if (LiveWalletNewRechargeLatencyTrackingEnabledSetting.getValue()) {
            (context as RechargeDialogNew).dataChannel?.put(WalletRechargePanelRendered::class.java, Pair(false, state as RechargeTimeline?))
        }
    }

    fun reportRechargeFailure() {
        val obj = context as Throwable?
        var message: String? = null
        if (obj is ApiServerException) {
            message = obj.prompt
        }
        if (message == null || message.length <= 0) {
            message = DisplayUtils.getStringResource(code)
        }
        ToastUtils.showToast(message)
        val exchangeResult = state as ExchangeResult
        if (!exchangeResult.isHandled) {
            val promptCode = exchangeResult.promptCode
            val count = exchangeResult.count
            val statusCode = exchangeResult.statusCode
            val fallbackCode = exchangeResult.fallbackCode
            val message2 = exchangeResult.message
            val errorDesc = exchangeResult.cause?.message ?: ""
            ExchangeTracker.trackError(
                promptCode, null, null, message2, "toast",
                count, statusCode, fallbackCode, errorDesc,
                null, null, null, null, null, 24070
            )
        }
    }

    fun triggerPopup() {
        val data = (context as DynamicPopupHolder).popupInfo
        // The last host is only consulted when there is no top host.
        val host: ScenePageHost? = ActivityStack.topHost()
        val activity: Activity? = if (host != null) host.activity else ActivityStack.lastHost()?.activity
        if (activity != null) {
            val hostActivity = ActivityResolver.resolveHost(activity)
            if (hostActivity != null) {
                PopupMonitor.postEvent("client_will_show", (context as DynamicPopupHolder).popupInfo)
                val it = state as FunnelTracker?
                if (it != null) {
                    FunnelTracker.recordTransition(it, PopupStage.TRIGGER, PopupEvent.ON_START_TRIGGER)
                }
                val obj = StringBuilderUtils.newBuilder()
                obj.append("trigger: start trigger, info=")
                obj.append(data.describe())
                PopupLog.warn(StringBuilderUtils.build(obj))
                val showingPopup = PopupManager.currentPopup()
                val triggerScene: TriggerScene
                if (showingPopup != null) {
                    val logInfo = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("key=").append(showingPopup.elementLabel)
                            .append(" trigger_id=").append(showingPopup.triggerId).append(" id=").append(showingPopup.id)
                    )
                    val label = showingPopup.elementLabel
                    val canDiff = (DynamicPopupExpHolder.dynamicPopupExp.value as DynamicPopupExp?)?.ignoredPopupKeyList?.contains(label) ?: false
                    PopupLog.warn("trigger: other pop is showing. $logInfo")
                    PopupMonitor.reportMonitor(PopupStage.TRIGGER, "block", data.popupKey, data.triggerId, data.popupId, data.triggerTiming, StringBuilderUtils.newBuilder().run {
                        append(showingPopup.elementLabel).append('|').append(showingPopup.triggerId)
                        StringBuilderUtils.build(this)
                    })
                    if (canDiff) {
                        triggerScene = FragmentSceneProvider()
                    } else {
                        triggerScene = GlobalScene
                    }
                } else {
                    triggerScene = GlobalScene
                }
                val dynamicPopupTask = DynamicPopupTask(hostActivity, context as DynamicPopupHolder, code, it, triggerScene)
                val info = (context as DynamicPopupHolder).popupInfo
                PopupManager.submit(dynamicPopupTask, info.popupKey ?: "", TriggerIdentity(info.triggerId ?: ""))
                return
            }
        }
        val obj2 = StringBuilderUtils.newBuilder()
        obj2.append("trigger: activity is null, info=")
        obj2.append(data.describe())
        PopupLog.warn(StringBuilderUtils.build(obj2))
        (context as DynamicPopupHolder).onTriggerFailed("activity_null")
        PopupMonitor.reportMonitor(PopupStage.TRIGGER, "page_error", data.popupKey, data.triggerId, data.popupId, data.triggerTiming, null)
    }
}
