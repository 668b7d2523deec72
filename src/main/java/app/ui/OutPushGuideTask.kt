package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.feature.pushguide.PushGuideFeature
import com.ss.android.ugc.aweme.services.IDMPushInlineMsgManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import kotlin.jvm.internal.AFwS184S0000000_10

class OutPushGuideTask(val chatParams: ChatNoticeParams) : AbstractNoticeHandler(chatParams) {

    var popupClass: Class<*>? = null

    private val handledTypes = setOf(ChatNoticeType.OUT_PUSH_GUIDE_POPUP)
    private val handlerType: Lazy<*> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(715))
    private val actions: Set<ChatMode> = setOf(ChatMode.SINGLE, ChatMode.BUSINESS, ChatMode.GROUP)

    override fun supportsPopup(): Boolean {
        return true
    }

    override suspend fun handleNotice(task: NoticeTask): NoticeResult {
        val event = task as ChatNoticeEvent
        val sessionInfo = chatParams.sessionInfo
        return chatParams.context?.let { context ->
            if (event.appConfig.isDebugMode) {
                return NoticeResult.OK
            }
            if (sessionInfo.isQuickChat) {
                return NoticeResult.Fail("Is quick chat")
            }
            if (PermissionChecker.isNotificationEnabled(context)) {
                return NoticeResult.Fail("Notification already enabled")
            }
            val guideFeature = PushGuideFeature.getInstance()
            if (guideFeature?.canShowDialog(context) == true) {
                val inlineMsgMgr = IDMPushInlineMsgManager.inst
                if (inlineMsgMgr?.checkUnifiedFreCtl() == true) {
                    if (!sessionInfo.isFriendChat) {
                        // is not friend
                        return NoticeResult.Fail("Not friends chat")
                    }
                    if (sessionInfo.singleChatFromUser?.followStatus != 2) {
                        return NoticeResult.Fail("Not follow each other")
                    }
                    if (event.sendStatus != 2) {
                        return NoticeResult.Fail("Not send message")
                    }
                    return if (DmPushPrefs.isStreakPushAllowed()) {
                        NoticeResult.OK
                    } else {
                        NoticeResult.Fail("Streaks push check")
                    }
                }
                return NoticeResult.Fail("Blocked by frequency control")
            }
            return NoticeResult.Fail("Cannot show dialog")
        } ?: return NoticeResult.Fail("Missing context")
    }

    override fun getHandledTypes(): Set<ChatNoticeType> {
        return handledTypes
    }

    override fun getHandlerType(): ReservedThree {
        return handlerType.value as ReservedThree
    }

    override fun getActions(): Set<ChatMode> {
        return actions
    }

    override suspend fun prepareNotice(task: NoticeTask) = showPopup()

    suspend fun showPopup() {
        val context = chatParams.context ?: return

        if (ChannelsAuthRefactorExp.enabled()) {
            val api = pluggableSpiForReal(IUniAuthGuidePopupApi::class.java) ?: return
            val request = api.getPopupConfig("dm").apply {
                sceneId = "dm"
                enterFrom = "notification_page"
                popupInstances?.takeIf { it.isNotEmpty() }?.let { ListProtector.get(it, 0)?.popupCombinationType = 1 }
            }
            popupClass = api.showAuthPopup(context, OutPushGuideOwnerDismissListener(this), request)
        } else {
            val interceptParam = GuideOutPushParam(
                enterFrom = "notification_page",
                source = "dm",
            )
            popupClass = PushGuideFeature.getInstance()
                ?.showGuidePopup(context, interceptParam, OutPushGuideOwnerCloseListener(this))
        }

        if (popupClass == null) {
            dismissView()
            return
        }

        // 更新上次出弹窗的时间戳
        DmPushPrefs.store.storeLong(
            DmPushPrefs.prefKey("key_last_dm_push_popup_display_timestamp"),
            System.currentTimeMillis(),
        )
    }
}
