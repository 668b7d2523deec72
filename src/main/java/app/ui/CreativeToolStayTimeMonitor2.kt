/*
 * Measures how long a user spends in the creation flow as a whole and on each page within it, and
 * reports both as analytics events. All state lives on this singleton: one CreationSession holds
 * timing and identity data, and flags record which entry source is active. initListeners arms
 * monitoring and binds a lifecycle observer. updateModelInfo fills in the creation id, shoot way
 * and draft state and derives enterWay. Each page switch through updateCurrentPage reports the
 * stay time of the page being left. The leave handlers report the whole-flow stay time, and
 * inCreationFlow gates both kinds of report so a flow is reported once until it is re-armed.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.lang.ref.WeakReference

/**
 * A plain String alias. Values produced here are "publish", "save_draft", "others" and
 * "edit_exit_" plus the quit reason; onCloseRecord passes its caller's value through unchanged.
 */
typealias LeaveWay = String

/**
 * 创作路径的停留时长监听器
 */
object CreativeToolStayTimeMonitor2 {
    private const val TAG = "CreativeToolStayTimeMonitor"

    /**
     * Makes initListeners run its binding and receiver registration once. Only reset clears it
     * again.
     */
    private var listenersRegistered: Boolean = false
    private var currentSession = CreationSession()
    /**
     * Gate for page tracking and flow reporting. initListeners, onActivityCreated and
     * updateModelInfo (on a creation id change) set it; onNormalLeave and reset clear it.
     */
    private var inCreationFlow: Boolean = false
    private var activityCreated: Boolean = false
    /**
     * Draft-related session fields are taken only from the first updateModelInfo call that
     * receives a non-null context or model.
     */
    private var isFirstModelUpdate: Boolean = true
    /**
     * Entry-source flags set from outside. Stitch, story media picker and AI live anchor entries
     * make onActivityCreated skip timing, and make endCreationFlow and onQuitEditPage only move
     * page tracking instead of reporting the flow.
     */
    var isFromDraftScene: Boolean = false
    var isFromStitch: Boolean = false
    var isFromAiLiveAnchor: Boolean = false
    var isFromStoryMediaPicker: Boolean = false
    var isFromAnchorUpload: Boolean = false
    private var isAigcDraftScene: Boolean = false
    var isFromOtherEntry: Boolean = false
    /**
     * Maps each page to (enterFrom, explicitlySet). A true second value comes from
     * updatePageEnterFrom and stops updateModelInfo from overwriting it. reportPageStayTime
     * consumes the entry and resets it to ("", false).
     */
    private val pageEnterFrom = mutableMapOf<CreativeToolPage, Pair<String, Boolean>>()

    // 记录页面信息
    private val pageStack = mutableListOf<CreativeToolPage>()
    private var currentPage = CreativeToolPage.NONE

    private val pendingFlags = mutableListOf<Boolean>()

    // 记录广播接收器
    private var screenReceiverRef: WeakReference<BroadcastReceiver>? = null
    /**
     * Holds the context the receiver was registered with, because unregistering needs that same
     * context.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * 重置所有监听器和状态
     */
    private fun reset() {
        // Besides clearing the fields below, this also unregisters the screen receiver and clears
        // the shared stay-time info, so the next initListeners starts from scratch.
        CreativeToolStayTimeMonitor.clearStayTimeInfo()

        // Wrapped so that a failure to unregister does not stop the state from being reset.
        try {
            unregisterScreenBroadcast()
        } catch (e: Exception) {
            ToolsLog.error(
                TAG,
                "unregisterScreenBroadcast: error = ${e.message} \n ${e.stackTrace}"
            )
        }

        listenersRegistered = false
        inCreationFlow = false
        isFromDraftScene = false
        isFromStitch = false
        isFromAiLiveAnchor = false
        isFromStoryMediaPicker = false
        isFromAnchorUpload = false
        isAigcDraftScene = false
        isFromOtherEntry = false
        currentSession = CreationSession()
        pendingFlags.clear()
        isFirstModelUpdate = true
        pageEnterFrom.clear()
        pageStack.clear()
    }

    /**
     * activity 创建
     */
    fun onActivityCreated() {
        activityCreated = true
        inCreationFlow = true
        // For stitch, story media picker and AI live anchor entries the session's existing
        // enterTime is left as it is rather than restamped.
        if (!isFromStitch && !isFromStoryMediaPicker && !isFromAiLiveAnchor) {
            currentSession.enterTime = System.currentTimeMillis()
            // Mirrors the entry data into CreativeToolStayTimeMonitor storage, as updateModelInfo
            // also does.
            CreativeToolStayTimeMonitor.storage().storeString("enter_way", currentSession.enterWay)
            CreativeToolStayTimeMonitor.storage().storeLong("enter_time", currentSession.enterTime)
            ToolsLog.info(
                TAG,
                "Start Creation Flow (onActivityCreated): enterWay = ${currentSession.enterWay}, enterTime = ${currentSession.enterTime}"
            )
        } else {
            ToolsLog.info(
                TAG,
                "onActivityCreated: isFromStitch or isFromStoryMediaPicker or isFromAnchorUpload"
            )
        }
    }

    /**
     * 结束创作流程，上报停留时长并重置状态
     */
    fun endCreationFlow() {
        activityCreated = false
        // Nothing was timed, so nothing is reported. reset is not called on this path either, so
        // the flags and listeners stay in place.
        if (currentSession.enterTime <= 0) {
            ToolsLog.info(
                TAG,
                "SAA onActivityDestroyed: enterTime is invalid, enterTime = ${currentSession.enterTime}"
            )
            return
        }
        val now = System.currentTimeMillis()
        // For these entry sources, closing only switches page tracking (to OTHERS or ALBUM), which
        // reports the stay time of the page being left. There is no flow report and no reset, so
        // the session carries on.
        if (isFromStitch) {
            ToolsLog.info(
                TAG,
                "SAA onActivityDestroyed: isFromStitch"
            )
            updateCurrentPage(
                CreativeToolPageEvent(
                    CreativeToolPage.OTHERS,
                    now
                )
            )
            return
        } else if (isFromStoryMediaPicker) {
            ToolsLog.info(
                TAG,
                "SAA onActivityDestroyed: isFromStoryMediaPicker"
            )
            updateCurrentPage(
                CreativeToolPageEvent(
                    CreativeToolPage.ALBUM,
                    now
                )
            )
            return
        } else if (isFromAiLiveAnchor) {
            ToolsLog.info(
                TAG,
                "SAA onActivityDestroyed: isFromAiLiveAnchor"
            )
            updateCurrentPage(
                CreativeToolPageEvent(
                    CreativeToolPage.ALBUM,
                    now
                )
            )
            return
        } else {
            // Switching to NONE reports the stay time of the last real page and sets the current
            // page to NONE.
            updateCurrentPage(
                CreativeToolPageEvent(
                    CreativeToolPage.NONE,
                    now
                )
            )
            // 如果未指定离开方式，默认设置为 others
            if (currentSession.leaveWay.isEmpty()) {
                currentSession.leaveWay = "others"
            }
            // 记录离开时间
            if (now <= 0) {
                currentSession.leaveTime = now
            }
            // If onNormalLeave already ran, inCreationFlow is false and this report returns early.
            // A publish followed by activity destruction therefore reports the flow once, and
            // reset still runs.
            reportCameraStayTime(
                enterTime = currentSession.enterTime, leaveTime = now,
                enterWay = currentSession.enterWay, leaveWay = currentSession.leaveWay
            )
            reset()
        }
    }

    /**
     * 注册屏幕广播接收器
     */
    private fun registerScreenBroadcast() {
        val screenReceiver =
            ScreenReceiver(activeAction = { }, lockAction = { })
        screenReceiverRef = WeakReference(screenReceiver)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // Registers only when a top host activity exists. Otherwise the receiver reference is
        // dropped so that unregisterScreenBroadcast does nothing.
        val context = ActivityStack2.getTopHost()?.hostActivity
        if (context != null) {
            ToolsLog.info(TAG, "registerScreenBroadcast: context = $context")
            ViewUtils5.registerReceiver(context, screenReceiver, filter)
            contextRef = WeakReference(context)
        } else {
            screenReceiverRef = null
        }
    }

    /**
     * 取消注册屏幕广播接收器
     */
    private fun unregisterScreenBroadcast() {
        val screenReceiver = screenReceiverRef?.get()
        if (screenReceiver != null) {
            val context = contextRef?.get()
            if (context != null) {
                ToolsLog.info(TAG, "unregisterScreenBroadcast: context = $context")
                ViewUtils5.unregisterReceiver(context, screenReceiver)
            }
        }
        // Both references are cleared even when the receiver or context was already collected.
        screenReceiverRef = null
        contextRef = null
    }

    /**
     * 点击发布按钮事件
     */
    fun onClickPublish(clickFrom: String) {
        ToolsLog.info(TAG, "onClickPublish: clickFrom = $clickFrom")
        onNormalLeave("publish")
    }

    /**
     * 点击存草稿按钮事件
     */
    fun onClickSaveDraft(clickFrom: String) {
        ToolsLog.info(TAG, "onClickSaveDraft: clickFrom = $clickFrom")
        onNormalLeave("save_draft")
    }

    /**
     * 处理正常离开创作流程，上报停留时长
     */
    private fun onNormalLeave(leaveWay: LeaveWay) {
        // The order matters. Page tracking is closed while inCreationFlow is still true, so the
        // last page's stay is reported. Then the flow is reported, and then the flag is cleared to
        // block further page updates and reports. The session data and entry flags are kept,
        // because reset is not called.
        val now = System.currentTimeMillis()
        currentSession.leaveTime = now
        currentSession.leaveWay = leaveWay
        ToolsLog.info(TAG, "onNormalLeave: leaveWay = $leaveWay, leaveTime = $now")
        updateCurrentPage(
            CreativeToolPageEvent(
                CreativeToolPage.NONE,
                now
            )
        )
        reportCameraStayTime(
            enterWay = currentSession.enterWay, leaveWay = leaveWay,
            enterTime = currentSession.enterTime, leaveTime = now
        )
        inCreationFlow = false
        CreativeToolStayTimeMonitor.clearStayTimeInfo()
    }

    /**
     * 处理页面切换
     */
    private fun updateCurrentPage(pageInfo: CreativeToolPageEvent) {
        val newPage = pageInfo.newPage
        val enterTime = pageInfo.timestamp
        // Outside an active flow, page events are ignored entirely, including the per-page report.
        if (!inCreationFlow) {
            ToolsLog.info(TAG, "updateCurrentPage: not in creation flow, newPage = $newPage")
            return
        }
        val oldPage =
            currentSession.currentPage

        // 栈顶页面不是 NONE 且新页面与栈顶页面相同时，切换到相册页
        if (pageStack.isNotEmpty() && pageStack.last() != CreativeToolPage.NONE) {
            if (newPage == pageStack.last() && oldPage != CreativeToolPage.NONE && oldPage != CreativeToolPage.ALBUM) {
                ToolsLog.info(
                    TAG,
                    "updateCurrentPage: old page = $oldPage, new page = $newPage -> ${CreativeToolPage.ALBUM}, enterTime = $enterTime"
                )
                val stayStart = currentSession.pageEnterTime
                reportPageStayTime(oldPage, stayStart, enterTime)
                currentSession.apply {
                    previousPage = oldPage
                    currentPage = CreativeToolPage.ALBUM
                    pageEnterTime = enterTime
                    pageStayAccum = 0L
                }
                return
            }
        }
        ToolsLog.info(
            TAG,
            "updateCurrentPage: old page = $oldPage, new page = $newPage, enterTime = $enterTime"
        )
        // The first page after NONE is only recorded, because no previous page has a duration to
        // report.
        if (oldPage == CreativeToolPage.NONE) {
            // 初始进入页面
            currentSession.apply {
                previousPage = CreativeToolPage.NONE
                currentPage = newPage
                pageEnterTime = enterTime
                pageStayAccum = 0L
            }
        } else if (newPage != oldPage) {
            // 从旧页面切换到新页面，上报旧页面的停留时间
            val stayStart = currentSession.pageEnterTime
            reportPageStayTime(oldPage, stayStart, enterTime)
            // 更新当前页面和进入时间
            currentSession.apply {
                previousPage = oldPage
                currentPage = newPage
                pageEnterTime = enterTime
                pageStayAccum = 0L
            }
        }
    }

    /**
     * 初始化监听：创作主路径生命周期监听与屏幕广播监听
     */
    fun initListeners(lifecycle: Lifecycle, isAIGCDraftScene: Boolean) {
        // Repeat calls do nothing until reset clears the flag.
        if (listenersRegistered) return
        listenersRegistered = true
        inCreationFlow = true
        CreativeToolStayTimeMonitor.startMonitor()

        // 重置状态
        if (!isAIGCDraftScene && !isFromAnchorUpload) {
            currentSession = CreationSession()
        }
        this.isAigcDraftScene = isAIGCDraftScene
        ToolsLog.info(
            TAG,
            "init listeners: lifecycle = $lifecycle, isAIGCDraftScene = $isAIGCDraftScene"
        )

        // Failures are only logged. listenersRegistered stays true, so registration is not retried
        // before reset.
        try {
            // 创作主路径监听
            ActivityStack2.getStackManager().stack.bindLifecycle(
                lifecycle,
                CreationLifecycleObserver.observer
            )
            // 注册广播接收器，用于监听屏幕状态
            registerScreenBroadcast()
        } catch (e: Exception) {
            ToolsLog.error(
                TAG,
                "init listeners: error = ${e.message} \n ${e.stackTrace}"
            )
        }
    }

    /**
     * 退出编辑页
     */
    fun onQuitEditPage(quitBy: String, isExitCreationFlow: Boolean) {
        ToolsLog.info(
            TAG,
            "onQuitEditPage: quitBy = $quitBy, isExitCreationFlow = $isExitCreationFlow"
        )
        // Quitting the edit page without leaving the creation flow records nothing.
        if (isExitCreationFlow) {
            // Story picker and AI live anchor entries go back to an album page: the edit stay is
            // reported and the flow stays open.
            if (isFromStoryMediaPicker) {
                ToolsLog.info(TAG, "onQuitEditPage: back to story media picker")
                updateCurrentPage(
                    CreativeToolPageEvent(
                        CreativeToolPage.ALBUM,
                        System.currentTimeMillis()
                    )
                )
                return
            } else if (isFromAiLiveAnchor) {
                ToolsLog.info(TAG, "onQuitEditPage: back to anchor album")
                updateCurrentPage(
                    CreativeToolPageEvent(
                        CreativeToolPage.ALBUM,
                        System.currentTimeMillis()
                    )
                )
                return
            }
            // A draft session, or the "back_to_draft_box" reason, yields "save_draft". Any other
            // reason is prefixed, so "back" becomes "edit_exit_back".
            onNormalLeave(
                if (quitBy == "back_to_draft_box" || currentSession.isDraft) {
                    "save_draft"
                } else {
                    "edit_exit_" + quitBy
                }
            )
        }
    }

    fun updatePageEnterFrom(page: CreativeToolPage, enterFrom: String?) {
        ToolsLog.info(
            TAG,
            "updatePageEnterFrom: page = $page, enterFrom = $enterFrom"
        )
        // A null enterFrom is stored as "". The true flag protects the entry from updateModelInfo
        // until reportPageStayTime consumes it.
        pageEnterFrom[page] = Pair(enterFrom ?: "", true)
    }

    /**
     * 手动处理关闭拍摄页事件，记录停留时长
     */
    fun onCloseRecord(
        leaveWay: LeaveWay,
        isLastScene: Boolean,
        closeRecordingAndTrimming: Boolean
    ) {
        ToolsLog.info(
            TAG,
            "onCloseRecord: leaveWay = $leaveWay, isLastScene = $isLastScene, closeRecordingAndTrimming = $closeRecordingAndTrimming"
        )
        // closeRecordingAndTrimming always leaves the flow. Otherwise the flow is left only on the
        // last scene and outside stitch and AI live anchor entries; a stitch last scene alone does
        // not count as a leave.
        if ((!isFromStitch && !isFromAiLiveAnchor && isLastScene) || closeRecordingAndTrimming) {
            onNormalLeave(leaveWay)
        }
    }

    /**
     * 上报每页停留时长
     */
    private fun reportPageStayTime(page: CreativeToolPage, enterTime: Long, leaveTime: Long) {
        // Skips a non-positive start time and a leave time that is not after the start time, such
        // as 5000 to 5000.
        if (enterTime > 0 && leaveTime > enterTime) {
            val stayTime = leaveTime - enterTime
            ToolsLog.info(
                TAG,
                "reportPageStayTime: page = $page, enterTime = $enterTime, leaveTime = $leaveTime, stayTime = $stayTime"
            )
            // Falls back to the session-wide enterFrom when the page has no entry of its own.
            val (enterFrom, _) = pageEnterFrom[page] ?: Pair(
                currentSession.enterFrom,
                false
            )
            val creationId = currentSession.creationId
            val shootWay = currentSession.shootWay
            val isDraft = currentSession.isDraft
            val albumFromPage = currentSession.albumFromPage
            val albumFromScene = currentSession.albumFromScene
            // 按页面选择埋点事件名，其他页面不上报
            val eventName = when (page) {
                CreativeToolPage.RECORD -> "ttcrt_video_shoot_page_staytime"
                CreativeToolPage.ALBUM -> "ttcrt_upload_page_staytime"
                CreativeToolPage.EDIT -> "ttcrt_edit_page_staytime"
                CreativeToolPage.PUBLISH -> "ttcrt_post_page_staytime"
                else -> null
            }
            if (eventName != null) {
                val paramsBuilder = EventParamsBuilder()
                paramsBuilder.appendParam("creation_id", creationId)
                paramsBuilder.appendParam("shoot_way", shootWay)
                paramsBuilder.appendParam("is_draft", if (isDraft) "1" else "0")
                paramsBuilder.appendLongParam(enterTime, "enter_timestamp")
                paramsBuilder.appendLongParam(leaveTime, "leave_timestamp")
                paramsBuilder.appendLongParam(stayTime, "stay_time")
                // Album events carry where the album was opened from instead of enter_from.
                if (page == CreativeToolPage.ALBUM) {
                    paramsBuilder.putParam("album_from_page", albumFromPage)
                    paramsBuilder.putParam("album_from_scene", albumFromScene)
                } else {
                    paramsBuilder.putParam("enter_from", enterFrom)
                }
                EventReporter.reportEvent(eventName, paramsBuilder.params)
            }
            // Marks the entry as consumed and not explicit, so the next updateModelInfo for this
            // page can fill it again.
            pageEnterFrom[page] = Pair("", false)
        }
    }

    /**
     * 更新 AIGC 草稿编辑信息
     */
    fun updateAigcDraftInfo(creationId: String, shootWay: String, isDraft: Boolean) {
        ToolsLog.info(
            TAG,
            "updateAIGCDraftInfo: creationId = $creationId, shootWay = $shootWay, isDraft = $isDraft"
        )
        currentSession.creationId = creationId
        currentSession.shootWay = shootWay
        // Restarts whole-flow timing at the moment this call is made.
        currentSession.enterTime = System.currentTimeMillis()
        currentSession.isDraft = isDraft
        // Draft sessions default to entering by "edit_draft" and leaving by "save_draft".
        // Non-draft calls leave both values unchanged.
        if (isDraft) {
            currentSession.enterWay = "edit_draft"
            currentSession.leaveWay = "save_draft"
        }
    }

    /**
     * 根据 ShortVideoContext / Model 更新会话数据
     */
    fun updateModelInfo(
        page: CreativeToolPage,
        svCxt: ShortVideoContext?, model: VideoPublishEditModel?
    ) {
        ToolsLog.info(TAG, "updateModelInfo: context = $svCxt, model = $model")
        // The previous id is kept so that a change can re-arm the flow at the end.
        val creationId = currentSession.creationId

        if (svCxt != null) {
            // A null id overwrites the stored one with "". The model is processed after svCxt, so
            // the model's values win when both are given.
            currentSession.creationId = svCxt.getCreationId() ?: ""
            svCxt.shootWay?.let {
                currentSession.shootWay = it
            }
            svCxt.enterFrom?.let {
                currentSession.enterFrom = it
            }
            if (isFirstModelUpdate) {
                currentSession.continuePopUp = svCxt.publishStage == 50
                currentSession.isDraft = svCxt.mIsFromDraft ||
                        svCxt.creativeModel.draftInfoModel.isDraft == true
            }
        }
        if (model != null) {
            currentSession.creationId = model.getCreationId() ?: ""
            model.mShootWay?.let {
                currentSession.shootWay = it
            }
            model.getEnterFrom()?.let {
                currentSession.enterFrom = it
            }
            if (isFirstModelUpdate) {
                currentSession.continuePopUp = model.mDraftToEditFrom == 2
                currentSession.isDraft =
                    model.mIsFromDraft || model.creativeModel.draftInfoModel.isDraft == true
                currentSession.isDeleteReeditDraft = model.mDraftToEditFrom == 3
            }
        }
        // The first-update flag is consumed only when at least one input was non-null.
        if (isFirstModelUpdate && (model != null || svCxt != null)) {
            isFirstModelUpdate = false
        }
        ToolsLog.info(
            TAG,
            "updateModelInfo: " +
                    "creationId = ${currentSession.creationId}, " +
                    "shootWay = ${currentSession.shootWay}, " +
                    "enterFrom = ${currentSession.enterFrom}, " +
                    "isDraft = ${currentSession.isDraft}, " +
                    "continuePopUp = ${currentSession.continuePopUp}," +
                    "isDeleteReeditDraft = ${currentSession.isDeleteReeditDraft}"
        )
        // enterWay is chosen once, in the priority order continuePopUp, delete-reedit, draft, then
        // "shoot". For example, with isDraft true and the other two false it becomes "edit_draft".
        if (currentSession.enterWay.isEmpty()) {
            currentSession.enterWay = currentSession.run {
                if (continuePopUp) "continue_popup"
                else if (isDeleteReeditDraft) "delete_reedit"
                else if (isDraft) "edit_draft"
                else "shoot"
            }
        }
        // Gives draft sessions a default leave way, which endCreationFlow would otherwise set to
        // "others".
        if (currentSession.isDraft && currentSession.leaveWay.isEmpty()) {
            currentSession.leaveWay = "save_draft"
        }
        // Keeps an explicit entry from updatePageEnterFrom; otherwise refreshes the page's
        // enterFrom from the session.
        if (pageEnterFrom[page]?.second != true) {
            pageEnterFrom[page] = Pair(currentSession.enterFrom, false)
        }
        CreativeToolStayTimeMonitor.storage().storeString("creation_id", currentSession.creationId)
        CreativeToolStayTimeMonitor.storage().storeString("shoot_way", currentSession.shootWay)
        CreativeToolStayTimeMonitor.storage().storeBoolean("is_draft", currentSession.isDraft)
        CreativeToolStayTimeMonitor.storage().storeString("enter_way", currentSession.enterWay)
        CreativeToolStayTimeMonitor.storage().storeLong("enter_time", currentSession.enterTime)

        // A new creation id re-arms the flow, for example after onNormalLeave has cleared it, so
        // the next leave is reported again.
        if (creationId != currentSession.creationId) {
            inCreationFlow = true
        }
    }

    /**
     * 上报停留时长
     */
    private fun reportCameraStayTime(
        enterWay: String,
        leaveWay: LeaveWay,
        enterTime: Long,
        leaveTime: Long
    ) {
        // Together with the flag clearing in onNormalLeave, this limits the flow report to one per
        // armed flow.
        if (!inCreationFlow) return
        // Same validity rule as for page reports: for example, enterTime 0 or leaveTime equal to
        // enterTime produces no report.
        if (enterTime <= 0 || leaveTime <= enterTime) return
        ToolsLog.info(
            TAG,
            "reportCameraStayTime: " +
                    "enterWay = $enterWay, " +
                    "leaveWay = $leaveWay, " +
                    "enterTime = $enterTime, " +
                    "leaveTime = $leaveTime, " +
                    "stayTime = ${leaveTime - enterTime}"
        )
        val creationId = currentSession.creationId
        val shootWay = currentSession.shootWay
        val isDraft = currentSession.isDraft
        CreativeStayTimeReporter.reportStayTime(
            creationId, shootWay, enterWay,
            enterTime, leaveTime, isDraft, leaveWay
        )
    }
}
