/*
 * Handles in-app activity-status pushes of types 27, 31 and 32. Before queueing and before
 * showing, the framework asks enqueueIntercept and shouldIntercept, and both run
 * checkInterceptStatus: privacy settings, the in-app switch, the forbidden check, freshness or
 * follow, then the chained filter. enqueueIntercept also publishes the sender's active and
 * inactive times on activeStatusFlow. acceptMessage builds the banner through the
 * light-interaction data source and records stage, targetMessageId and popupController.
 * handleClick reads those fields: it ignores clicks on other messages, and in stage 1 it rewrites
 * the banner, sends a hi and moves to stage 2, so a repeat click only reports.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.activestatus.api.model.ActivityStatus
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.push.api.IMPushApi
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 活跃状态推送
 */
internal class ActivityStatusInAppPushHandler(priority: Int) : AlveVexHandler, ActivityStatusListener {

    companion object {
        /**
         * Reads the "user_id" string from the message's bizExtraJsonStr. A null message gives
         * empty JSON text, which JSONObject rejects, so a null message, malformed JSON or any
         * exception thrown while reading all yield an empty string.
         */
        fun parseUserId(message: AlveVexMessage?): String {
            return try {
                val bizExtraJsonStr = message?.bizExtraJsonStr.orEmpty()
                JSONObjectProtectorUtils.getString(JSONObject(bizExtraJsonStr), "user_id")
            } catch (ex: Exception) {
                ""
            }
        }
    }

    /**
     * Consulted on every intercept check: isDownloadAllowed and isPrivacyEnabled must both be
     * true, or the message is dropped and tracked with reason "0".
     */
    private val privacySettings: IIMPrivacySettings = PrivacySettingsDelegate()

    /**
     * Created with no replay, so a status emitted in enqueueIntercept reaches only collectors
     * subscribed at that moment, and emit may suspend until they take it, which is why emission
     * runs inside scope.launch.
     */
    private val activeStatusFlow = MutableSharedFlow<List<ActivityStatusResponse>>()

    override fun getActiveStatusFlow(): MutableSharedFlow<List<ActivityStatusResponse>> {
        return activeStatusFlow
    }

    override fun getName(): String {
        return ChatType.ONLINE_PUSH.value
    }

    override fun disabled(): Boolean {
        return false
    }

    /**
     * Types 27 and 31 feed activeStatusFlow in enqueueIntercept, 32 gets a fixed enter method in
     * acceptMessage, and only 27 is subject to the forbidden check.
     */
    override fun getTypes(): IntArray {
        return intArrayOf(27, 31, 32)
    }

    override fun typeOnly(message: AlveVexMessage): Boolean {
        return false
    }

    /**
     * Returns true only when every check in checkInterceptStatus passes; failures are tracked
     * under INTERCEPT_SHOW rather than INTERCEPT_ENQUEUE.
     */
    override fun shouldIntercept(message: AlveVexMessage): Boolean {
        return checkInterceptStatus(message, InterceptType.INTERCEPT_SHOW)
    }

    override fun acceptMessage(
        pushController: AlveVexController,
        message: AlveVexMessage?
    ): CustomAlveVexBanner? {
        // stage is decided once per accepted message: 1 when a hi can still be sent to the sender,
        // else 0. handleClick offers the send-hi flow only in stage 1.
        val userId = parseUserId(message)
        stage = if (IMServiceProvider.getIMService(false).lightInteractService.canSendHi(userId))
            1
        else
            0
        // targetMessageId and popupController are set before the null and canShowAlveVex checks,
        // and onShowListener sets them again when the banner actually appears.
        targetMessageId = message?.id
        this.popupController = pushController
        IMAlveVexApi.getShareManager().getMessageQueue()
        // 上报push到达
        val params = ActivityStatusParams(null)
        params.isPush = true
        params.contactUserId = parseUserId(message)
        params.eventSource = ContactEventSource.INNER_PUSH
        params.enterFrom = "inner_push"
        // Arrival is reported before the null and canShowAlveVex checks, so it is counted even
        // when no banner results.
        ActivityStatusGate.onPushArrived(params)
        ///拦截器存储展示记录
        InterceptStoreProvider.getStore().getInterceptRecord()?.let { record ->
            record.scope.launch {
                record.saveShowRecord()
            }
        }
        val message = message ?: return null
        // When the data source refuses the banner, a show event with "send_a_hi" labels is still
        // tracked if a hi could be sent. Null is then returned, so nothing is displayed.
        if (!ServiceManager.get().getService(ILightInteractionPlatformService::class.java).getAlveVexDataSource()
                .canShowAlveVex(message)
        ) {
            if (IMServiceProvider.getIMService(false).lightInteractService.canSendHi(userId)) {
                ServiceManager.get().getService(ILightInteractionPlatformService::class.java).getEventTracker()
                    .trackShow(
                        message.id.toString(),
                        ServiceManager.get().getService(IMainPageFragment::class.java).getPageTag(),
                        ChatSourceType.INNER_PUSH.value,
                        null,
                        message.label,
                        "1",
                        "send_a_hi"
                    )
            }
            return null
        }
        // Type 32 always gets "dm_permissions_receiver_open". For 27 or 31 the enter method is
        // looked up by rightSchemaUrl, then globalSchemaUrl, then an empty key, and a null result
        // becomes empty.
        val enterType = if (message.type == 32) {
            "dm_permissions_receiver_open"
        } else {
            ServiceManager.get().getService(ILightInteractionPlatformService::class.java).getAlveVexDataSource()
                .getEnterMethod(
                    message.uiTemplate?.rightSchemaUrl
                        ?: message.uiTemplate?.globalSchemaUrl
                        ?: ""
                )
                .orEmpty()
        }
        val dataSource = ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
            .getAlveVexDataSource()
        // fromId is the userID of the ActivityStatus parsed from the same extra JSON. A parse
        // failure passes null instead of aborting the banner.
        val fromId = try {
            JsonUtils.parseObject(ActivityStatus::class.java, message.bizExtraJsonStr)?.userID
        } catch (ex: Exception) {
            null
        }
        return dataSource.showAlveVex(
            message = message,
            fromId = fromId,
            disableAvatarJump = false,
            tracking = mapOf(
                "enter_from" to "inner_push",
                "enter_method" to enterType,
                "push_label" to (message.label.orEmpty()),
                "light_interaction_enter_from" to ServiceManager.get()
                    .getService(IMainPageFragment::class.java).getPageTag(),
                "light_interaction_enter_method" to ChatSourceType.INNER_PUSH.value
            ),
            inChatClickListener = View.OnClickListener {
                // A click in the chat area dismisses this message's banner through the controller
                // passed to acceptMessage.
                pushController.dismiss(message)
            },
            onShowListener = {
                popupController = pushController
                targetMessageId = message.id
            }
        )
    }

    /**
     * The intercept decision and the status emission are independent. For types 27 and 31 the
     * status is emitted even when intercept is false, and an unparsable payload skips the emission
     * but still returns the decision.
     */
    override fun enqueueIntercept(message: AlveVexMessage): Boolean {
        val intercept = checkInterceptStatus(message, InterceptType.INTERCEPT_ENQUEUE)
        if (message.type == 27 || message.type == 31) {
            val data = JsonUtils.parseObject(ActivityStatus::class.java, message.bizExtraJsonStr) ?: return intercept
            // Emission is launched on scope so enqueueIntercept never suspends. Because scope uses
            // SupervisorJob, one failed emission does not cancel later ones.
            scope.launch {
                activeStatusFlow.emit(
                    listOf(
                        ActivityStatusResponse(
                            data.userID,
                            data.activeTime,
                            data.inactiveTime,
                        ),
                    ),
                )
            }
        }
        return intercept
    }

    /**
     * Returns true only for action 3 in stage 1. Actions 1 and 2, and action 3 in stage 2, report
     * the click and store a handle record but return false.
     */
    override fun handleClick(action: Int, message: AlveVexMessage?): Boolean {
        message ?: return false
        val messageId = message.id
        // Clicks on any message other than the one last accepted or shown are not handled here.
        if (messageId != targetMessageId) return false
        chatRoomService.value.onAlveVexClicked()
        when (action) {
            1, 2 -> {
                InterceptStoreProvider.getStore().saveHandleRecord()
                recordPushEvent(message, source = "chat_room")
            }
            3 -> {
                // This runs after onAlveVexClicked, so that call still happens for these messages;
                // only the stage handling below is skipped.
                val enterFromHi = IMPushUtils.getBizExtra(message)["enter_chat_page"] == "true"
                if (enterFromHi) {
                    // 如果是从消息点击hi跳转到会话页面，就不在这里统计点击事件了。
                    return false
                }
                when (stage) {
                    1 -> {
                        // stage moves to 2 before the refresh, so a repeated click on the
                        // refreshed banner takes branch 2 and does not send a second hi.
                        stage = 2
                        // The template is edited in place. content becomes R.string.jmv formatted
                        // with the title, and the right side switches from an image URL to a 16 dp
                        // chevron drawable. resId and radius are cleared so they cannot override
                        // the drawable.
                        message.uiTemplate?.apply {
                            ServiceLocator.ensureInit()
                            content = AppContextProvider.getContext().getString(R.string.jmv, title)
                            rightType = 1
                            rightImageUrl = null
                            val drawableButton = DrawableButton()
                            drawableButton.iconRes = R.raw.icon_chevron_right_offset_fill_ltr
                            drawableButton.tintColorAttr = R.attr.a0r
                            drawableButton.width = SizeUtils.round(DimenUtils.dp2px(16))
                            drawableButton.height = SizeUtils.round(DimenUtils.dp2px(16))
                            ServiceLocator.ensureInit()
                            rightImageDrawable = drawableButton.build(AppContextProvider.getContext())
                            rightImageResId = 0
                            rightImageRadius = 0
                        }
                        // Pushes the edited template to the visible banner through the controller
                        // saved earlier; if that controller is null, nothing is refreshed.
                        popupController?.refresh(message, intArrayOf(3, 2), isShow = true, force = false)

                        // sendHi runs on a background dispatcher, so the click returns without
                        // waiting, and its outcome is not observed here.
                        CoroutineScope(Dispatchers.Default).launch {
                            IMServiceProvider.getIMService(false).lightInteractService.sendHi(parseUserId(message))
                        }
                        // send_a_hi
                        ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                            .getEventTracker()
                            .trackClick(
                                ServiceManager.get().getService(IMainPageFragment::class.java).getPageTag(),
                                "inner_push",
                                null,
                                message.label,
                                "1",
                                "send_a_hi"
                            )
                        recordPushEvent(message, "inner_push")
                        IMPushUtils.trackPushEvent(IMPushAction.CLICK, message, "click", 3)
                        InterceptStoreProvider.getStore().saveHandleRecord()
                        // True marks the click as consumed by the send-hi flow.
                        return true
                    }
                    2 -> {
                        recordPushEvent(message, source = "chat_room")
                        InterceptStoreProvider.getStore().saveHandleRecord()
                        return false
                    }
                    else -> {
                        //默认
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order, and the first failure tracks its reason and returns false. The
     * order is: unparsable payload ("6", empty user id), privacy or in-app switch ("0"), forbidden
     * type 27 ("1"), follow ("2"), then the chained filter's own reasons.
     */
    private fun checkInterceptStatus(
        message: AlveVexMessage,
        type: InterceptType
    ): Boolean {
        val data =
            JsonUtils.parseObject(ActivityStatus::class.java, message.bizExtraJsonStr)
                ?: return false.also {
                    TrackEntry.trackPushIntercept("", message.type, type, mapOf("intercept_reason" to "6"))
                }
        // 隐私设置不允许时不显示
        if (!privacySettings.isDownloadAllowed() || !privacySettings.isPrivacyEnabled()) {
            TrackEntry.trackPushIntercept(data.userID, message.type, type, mapOf("intercept_reason" to "0"))
            return false
        }
        val settingsMgr = UpdateSettingServiceDelegate.settingsService
        // 开关控制为是否显示
        val settings = settingsMgr.getPushSettings()
        if (settings == null || settings.inAppPushSetting == null || settings.inAppPushSetting?.inAppActiveStatusPush != 1) {
            TrackEntry.trackPushIntercept(data.userID, message.type, type, mapOf("intercept_reason" to "0"))
            return false
        }
        val isForbid =
        IMPushApi.get().getPushService().isForbidden()
        if (message.type == 27 && isForbid) {
            TrackEntry.trackPushIntercept(data.userID, message.type, type, mapOf("intercept_reason" to "1"))
            return false
        }

        // 活跃时间判断
        // 自己不做活跃时间判断，开关打开时跳过关注判断。
        val userSession = ServiceLocator.userSession()
        // Example: another user with activeTime 1000 s and an expiry of 60000 ms is fresh while
        // the current time lies between 1,000,000 and 1,060,000 ms; outside that window the follow
        // check is required. For the current user, the check is needed only when the share
        // manager's switch is off.
        val needCheckFollow = if (userSession.isCurrentUser(data.userID)) {
            !IMAlveVexApi.getShareManager().getSwitchConfig().isEnabled()
        } else {
            val currentTime = System.currentTimeMillis()
            val activeTime = TimeUnit.SECONDS.toMillis(data.activeTime)
            val expiry = ContactStatusExpiryPolicy.getExpiryMillis()
            !(activeTime <= currentTime && currentTime <= activeTime + expiry)
        }
        if (needCheckFollow) {
            // 满足未过期和已关注的才进行显示
            val shareManager = IMAlveVexApi.getShareManager()
            // The follow query runs through the share manager with isUserFollowedExt as the
            // lookup, and any result that ResultUtils does not treat as true drops the message.
            if (!ResultUtils.isTrue(
                    shareManager.query(
                        FollowQuery.create(
                            { uid: String -> IMServiceProvider.getIMService(false).isUserFollowedExt(uid) },
                            data.userID
                        )
                    )
                )
            ) {
                TrackEntry.trackPushIntercept(data.userID, message.type, type, mapOf("intercept_reason" to "2"))
                return false
            }
        }
        // The chained filter runs last, only for messages that passed every earlier check.
        val result = ChainedPushFilter.getInstance().shouldFilter(data.userID, type)
        if (result.isFiltered) {
            TrackEntry.trackPushIntercept(data.userID, message.type, type, result.intreceptReason)
            return false
        }
        return true
    }

    // 推送相关上报埋点
    private fun recordPushEvent(message: AlveVexMessage?, source: String) {
        // Uses the same fields as the arrival report in acceptMessage, plus enterMethod, which
        // carries the click source: "chat_room" or "inner_push".
        val params = ActivityStatusParams(null)
        params.isPush = true
        params.eventSource = ContactEventSource.INNER_PUSH
        params.contactUserId = parseUserId(message)
        params.enterMethod = source
        params.enterFrom = "inner_push"
        ContactEventReporter.onContactStart(params)
    }

    // 横幅阶段：0 不可打招呼，1 可打招呼，2 已点击打招呼
    private var stage: Int = 0
    /**
     * Set by acceptMessage and again by onShowListener; only handleClick reads them.
     */
    private var popupController: AlveVexWindowController? = null
    private var targetMessageId: Long? = null

    /**
     * Lives as long as the handler, and SupervisorJob keeps one failed launch from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The chat room service is resolved on the first matching click rather than at construction.
     */
    private val chatRoomService = lazy {
        ServiceManager.get().getService(IIMChatRoomService::class.java)
    }
}
