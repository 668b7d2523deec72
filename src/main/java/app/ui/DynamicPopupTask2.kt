/*
 * Wraps a preloaded dynamic popup, held by a DynamicPopupHolder, as a schedulable popup task. The
 * constructor links the holder back to this task. canShow gates display on block-page, load-state,
 * foreground and load-failure checks, and createSparkView moves the holder's already-built spark
 * view into a SparkPopupView for the show context. Once visible, the task registers for spark
 * events, reports the show, and may pause video and lock orientation; onPopupDismiss undoes those
 * steps and reports the dismissal once. The shared reportInfo ties the show, click and dismiss
 * reports to one task.
 */
package app.ui

import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.report.ClickReportInfo
import com.ss.android.ugc.aweme.report.IOutreachFlowReport
import com.ss.android.ugc.aweme.report.OutreachInfo
import com.ss.android.ugc.aweme.report.ShowReportInfo
import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo

@PopupPriority("feed_dynamic_popup_task")
class DynamicPopupTask2(
    @JvmField val activity: HostActivity,
    @JvmField val holder: DynamicPopupHolder,
    popupPriority: Int,
    @JvmField val funnelTracker: FunnelTracker?,
    host: PopupHost
) : ScenedStandardPopupTask(host), PopupTask, SparkEventListener {
    init {
        // Registers this task on the holder. This runs first during construction, before the
        // property initializers below read holder.popupInfo.
        holder.task = this
    }

    override val popupInfo: DynamicPopupInfo = holder.popupInfo
    @JvmField
    var loadFailed = false
    @JvmField
    val reportInfo =  PopupReportInfo(
        outreachType = OutreachType.POPUP.typeName,
        triggerKey = popupInfo.popupKey ?: "",
        triggerId = popupInfo.triggerId,
        taskId = System.currentTimeMillis()
    )

    /**
     * Page name used for the block-list check and the show report. It stays null until
     * popupEnterFrom is read, which stores the host's title here.
     */
    override var enterFrom: String? = null
    /**
     * Set on the first onPopupDismiss, so later calls skip listener removal, the dismiss message
     * and the dismiss report.
     */
    @JvmField
    var dismissed = false
    /**
     * Logged by onPopupDismiss; when null, the log uses on_popup_dismiss instead.
     */
    @JvmField
    var clickAction: String? = null
    /**
     * The last view built by createSparkView. onPopupDismiss reads its dismissFromBackKey and
     * treats a null view as false.
     */
    @JvmField
    var popupView: SparkPopupView? = null

    override val priority: Int = popupPriority
    /**
     * Built fresh on each read, passing the activity in both of the first two slots.
     */
    override val showContext: PopupContext
        get() = PopupContext(activity, activity, null)

    override fun createSparkView(popupContext: PopupContext): Any? {
        val info = popupInfo
        val originView = holder.sparkView
        // Returns null, so nothing is shown, when loading failed or the holder has no view, even
        // if canShow passed earlier.
        if (holder.loadState == PopupLoadState.LOAD_FAIL || originView == null) {
            PopupLog.logInfo("sparkView is null, info=${info.toLogString()}")
            return null
        }
        val newContext = popupContext.context
        (originView.context as? MutableContextWrapper)?.baseContext = newContext
        // Keeps the wrapper in popupView so the dismiss path can tell whether the back key closed
        // it.
        return SparkPopupView(
            activity,
            newContext,
            originView,
            this,
        ).also { popupView = it }
    }

    override fun onPopupVisible() {
        PopupLog.log("onPopupVisible, info=${popupInfo.toLogString()}")
        funnelTracker?.recordTransition(PopupStage.SHOW, PopupEvent.ON_TASK_SHOW)

        // Subscribes for spark events only once the popup is shown; onPopupDismiss removes the
        // listener on the first dismissal.
        holder.sparkView?.sparkContext?.registerListener(SparkEventListener::class.java, this)

        // Outreach 流程上报
        pluggableSpi(IOutreachFlowReport::class.java)?.reportShow(
            reportInfo,
            OutreachInfo(
                outreachType = OutreachType.POPUP.typeName,
                outreachKey = popupInfo.popupKey,
                outreachId = popupInfo.triggerId
            ),
            if (!popupInfo.triggerTiming.isNullOrEmpty()) popupInfo.triggerTiming else popupInfo.triggerType, // 优先取 triggerTiming，为空则取 triggerType
            enterFrom,
            ShowReportInfo(
                taskId = System.currentTimeMillis().toString()
            )
        )

        // 暂停视频播放
        val config = popupInfo.interactionConfig
        // Video is paused only when the interaction config asks for it. onPopupDismiss resumes
        // under the same pauseVideo flag.
        if (config != null && config.pauseVideo) {
            runOnMainThread(VideoPauseAction.pauseAction)
        }

        // 锁定屏幕方向
        if (OrientationSetting.setting.value) {
            // Locked while shown. onPopupDismiss sets UNSPECIFIED under the same setting rather
            // than restoring a saved earlier value.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * Reports the click with the action as its data value, then saves a record through the popup
     * host, with null keys turned into empty strings. dismissPopup is only forwarded into that
     * record; the popup is not closed here.
     */
    override fun onClickAction(action: String?, dismissPopup: Boolean) {
        // Outreach 流程上报
        pluggableSpi(IOutreachFlowReport::class.java)?.reportClick(
            reportInfo,
            ClickReportInfo(
                taskId = System.currentTimeMillis().toString(),
                jumpUrl = null,
                dataActionValue = action
            )
        )

        ExperimentManager.instance.getPopupHost().saveRecord(
            popupKey = popupInfo.popupKey.orEmpty(),
            triggerId = popupInfo.triggerId.orEmpty(),
            action = action,
            dismissPopup = dismissPopup
        )


    }

    override fun onPopupDismiss() {
        val action = clickAction ?: "on_popup_dismiss"
        val backKey = popupView?.dismissFromBackKey ?: false
        // A repeated dismiss only logs here. The orientation, video and funnel steps below still
        // run on every call.
        if (dismissed) {
            PopupLog.log("task: duplicate doDismiss clickAction=$action dismissFromBackKey=$backKey")
        } else {
            PopupLog.logInfo("task: doDismiss clickAction=$action dismissFromBackKey=$backKey")
            dismissed = true
            val info = holder
            // Removes the listener added in onPopupVisible, then tells the holder the popup is
            // gone.
            info.sparkView?.sparkContext?.unregisterListener(SparkEventListener::class.java)
            info.postMessage("dismiss")

            // Outreach 流程上报：弹窗关闭
            pluggableSpi(IOutreachFlowReport::class.java)?.reportDismiss(reportInfo)

        }

        // 恢复屏幕方向
        if (OrientationSetting.setting.value) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // 恢复播放组件
        popupInfo.interactionConfig?.also {
            if (it.pauseVideo) {
                runOnMainThread(VideoResumeAction.resumeAction)
            }
        }

        // funnel: 记录弹窗关闭
        funnelTracker?.recordTransition(PopupStage.SHOW, PopupEvent.ON_POPUP_DISMISS)
    }


    /**
     * Runs onClickAction on the main thread with dismissPopup set; the given string becomes the
     * recorded action.
     */
    override fun dismissWithReason(clickAction1: String) {
        runOnMainThread { this.onClickAction(clickAction1, true) }
    }

    /**
     * Marks the task failed so canShow refuses it from then on. It then records an
     * on_receive_error click and sends a spark_receive_error_when_showing monitor event.
     */
    fun onLoadFail() {
        PopupLog.logInfo("onLoadFail, info=${popupInfo.toLogString()}")
        loadFailed = true
        dismissWithReason("on_receive_error")
        val info = popupInfo
        PopupMonitor.reportMonitor(PopupStage.TRIGGER,"spark_receive_error_when_showing",info.popupKey, info.triggerId,
            info.triggerType, info.triggerTiming, null
        )
    }

    override fun enableDuplication(): Boolean {
        return true
    }

    /**
     * Checks run in order and stop at the first failure: block page, spark load state, app in
     * background, then an earlier load failure. The first three also send a monitor event; the
     * last only logs. The funnel trigger is recorded before any check, so refused runs are counted
     * too.
     */
    override fun canShow(): Boolean {
        // 漏斗：无依赖，记录触发点
        funnelTracker?.recordTransition(PopupStage.TRIGGER, PopupEvent.ON_TASK_RUN)


        // check 1. enterFrom 是否在黑名单中
        val blockList = popupInfo.blockPageList
        // A null or empty enterFrom falls back to popupEnterFrom, whose getter also stores the
        // title into enterFrom. For example, with enterFrom null, title "home" and blockPageList
        // ["home"], the popup is blocked.
        if (blockList != null && blockList.contains(enterFrom.takeIf { !it.isNullOrEmpty() } ?: popupEnterFrom)) {
            PopupLog.logInfo("canShow: block page, info=${popupInfo.toLogString()}, enterFrom=$enterFrom")
            PopupMonitor.reportMonitor(PopupStage.TRIGGER,"block_page",popupInfo.popupKey, popupInfo.triggerId,
                popupInfo.triggerType, popupInfo.triggerTiming, null
            )
            return false
        }

        // check 2. spark 视图是否加载成功
        val info = popupInfo
        val sparkView = holder.sparkView
        // Requires exactly SUCCESS, so any other load state, not only LOAD_FAIL, refuses the
        // popup.
        if (sparkView == null || holder.loadState != PopupLoadState.SUCCESS) {
            PopupLog.logInfo("canShow: spark not ready, info=${popupInfo.toLogString()}")
            PopupMonitor.reportMonitor(PopupStage.TRIGGER,"spark_no_ready",info.popupKey, info.triggerId,
                info.triggerType, info.triggerTiming, null
            )
            return false
        }

        // check 3. 是否在后台
        if (BaseAppContextUtils.inBackground()) {
            PopupLog.logInfo("canShow: inBackground, info=${popupInfo.toLogString()}")
            PopupMonitor.reportMonitor(PopupStage.TRIGGER,"in_background",info.popupKey, info.triggerId,
                info.triggerType, info.triggerTiming, null
            )
            return false
        }

        // 校验：加载失败
        if (loadFailed) {
            PopupLog.logInfo("canShow: load failed, info=${popupInfo.toLogString()}")
            return false
        }

        return true
    }


    /**
     * Runs the base handling first, then logs, posts show_fail to the holder and sends a
     * popup_show_failed monitor event with the error code as text.
     */
    override fun showPopupFailed(errCode: Int, errMsg: String?) {
        super.showPopupFailed(errCode, errMsg)
        PopupLog.logInfo("""showPopupFailed, errCode=$errCode, errMsg=$errMsg, info=${popupInfo.toLogString()}""")
        PopupLog.logInfo("onPopupShowFail, info=${holder.popupInfo.toLogString()}")
        holder.postMessage("show_fail")
        PopupMonitor.reportMonitor(PopupStage.TRIGGER, "popup_show_failed", popupInfo.popupKey, popupInfo.triggerId,
            popupInfo.triggerType, popupInfo.triggerTiming, errCode.toString()
        )
    }

    /**
     * 从 popupHost 获取当前页面的 enterFrom，并记录到 enterFrom
     */
    override val popupEnterFrom: String
        get() {
            val host = ExperimentManager.instance.getPopupHost()
            val enterFrom_ = host.getTitle(activity)
            PopupLog.logInfo("getPopupEnterFrom: enterFrom=$enterFrom_, info=${popupInfo.toLogString()}")
            // Each read asks the host again and overwrites enterFrom, so the value follows the
            // page that is current at the time of the read.
            enterFrom = enterFrom_
            return enterFrom_
        }

    /**
     * Null when the holder has no view or the view has no spark context.
     */
    override val sparkContainerId: String?
        get() = holder.sparkView?.sparkContext?.containerId

    companion object {
        const val DEFAULT_PRIORITY: Int = 0
    }
}
