package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10

class MediaNudeFilterPopupTask(session: ChatNoticeParams) :
    AbstractNoticeHandler<ChatNoticeTaskWrapper>(session) {

    val params: ChatNoticeParams = session

    override val handlerType: ChatNoticeReservedThree
        get() = handlerLazy.value as ChatNoticeReservedThree
    
    override val cardTypes: Set<ChatNoticeType> = setOf(ChatNoticeType.MEDIA_NUDE_FILTER)
    
    override val actions: Set<ChatMode> = ArrayUtils.toSet(
        arrayOf(
            ChatMode.SINGLE,
            ChatMode.BUSINESS
        )
    )

    override val isEnabled: Boolean
        get() = NudeFeatureGate.isEnabled() && 
                !params.isQuickChatRoom && 
                policyLazy.value != null

    val policyLazy: DeferredValue<*> = LazyFactory15.createLazy(AwS537S0100000_10(this, 1850))

    val handlerLazy: DeferredValue<*> = LazyFactory15.createLazy(AwS537S0100000_10(this, 1851))

    override suspend fun checkCondition(notice: ChatNoticeTaskWrapper): NoticeResult {
        val sessionInfo = params.sessionInfo 
        if (!sessionInfo.isSingleChat()) {
            return NoticeResultFail("Not single chat")
        }
        
        val requestMgr = ChatRequestRepositoryProvider.createChatRequestRepository()
        if (requestMgr != null) {
            val isApiRequest = (requestMgr as ChatRequestRepository).isChatRequestAny(sessionInfo.getConversationId())
            if (isApiRequest) {
                return NoticeResultFail("Is chat request")
            }
        }

        if (notice.task.isDebugMode) return NoticeResultOk
        
        return if ((policyLazy.value as ImPrivacyPopupPolicy?)?.shouldShowPopup() != true) {
            NoticeResultFail("Failed condition check")
        } else {
            NoticeResultOk
        }
    }

    override fun hidePopup(notice: ChatNoticeTaskWrapper) {
        val policy = policyLazy.value as ImPrivacyPopupPolicy?
        if (policy != null) {
            val current = policy.dialog
            if (current != null && !current.isStateSaved) {
                policy.dialog?.dismiss()
                policy.dialog = null
                policy.dismiss()
            }
        }
    }

    override suspend fun showPopup(notice: ChatNoticeTaskWrapper) {
        val policy = policyLazy.value as ImPrivacyPopupPolicy?
        if (policy == null) return

        val activeHost = ActivityStack2.getTopHolder()
        if (activeHost == null) return
        val fragMgr = activeHost.getFragmentManager()
        if (fragMgr == null) return

        if (policy.shouldShowPopup()) {
            val cfg = IntroSheetBuilder().apply {
                icon = DrawableBuilder().apply {
                    resId = R.drawable.wj
                }.build(policy.context)
                title = policy.context.getString(R.string.gyn)
                layoutStyle = 1
                setItems(
                    ChoiceItem2(R.raw.icon_shield_tick, policy.context.getString(R.string.gyo), policy.context.getString(R.string.gyp)),
                    ChoiceItem2(R.raw.icon_video, policy.context.getString(R.string.gyq), policy.context.getString(R.string.gyr)),
                    ChoiceItem2(R.raw.icon_eye_slash, policy.context.getString(R.string.gys), policy.context.getString(R.string.gyt)),
                    ChoiceItem2(R.raw.icon_gear, policy.context.getString(R.string.gyu), policy.context.getString(R.string.gyv))
                )
                draggable = true
                setPrimaryButton(policy.context.getString(R.string.gym), AwS572S0100000_10(policy, 356))
                setSecondaryButton(policy.context.getString(R.string.gyl), AFwS232S0000000_10.`get$arr$`(585))
            }.build()

            cfg.sheet.LL = PopupCancelListener(policy, 0)
            cfg.sheet.LLILL = SheetDismissListener4(policy, 3)
            policy.dialog = cfg.sheet
            policy.dialog!!.show(fragMgr, "DMMediaNudeFilterPopupSheet")

            (policy.keva.value as Keva).storeBoolean(
                ServiceManager.get().getService(IUserService::class.java).getCurrentUserID(),
                true
            )
            MediaServiceProxy.instance.getMediaPlayer().getPlayerConfig().setSourceType("chat")
        }
    }
}
