package app.ui

import app.lambda.StateRunnable
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2

class GroupChatInvalidBannerHandlerV2(
    val sessionInfo: ChatNoticeParams,
    val onVisibilityChanged: MessageListVisibilityAdapter,
    val closeScreen: CloseScreenFunction
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(sessionInfo) {

    val viewModels = sessionInfo.viewModels as ChatNoticeViewModelHolder?
    val statusViewModel = createLazy(AFwS176S0000000_2.`get$arr$`(1167))
    val cardHolder = ChatNoticeCodeEvent(R.layout.ckx)
    val types: Set<ChatNoticeType> = setOf(ChatNoticeType.GROUP_INVALID)
    val chatModes = setOf(ChatMode.GROUP)

    override fun isDismissible(): Boolean = true

    override fun getHandlerType(): CardDelegate = cardHolder

    override fun getNoticeTypes(): Set<ChatNoticeType> = types

    override fun getActions(): Set<ChatMode> = chatModes

    override suspend fun checkValidity(f: ChatNoticeTaskWrapper): NoticeResult {
        if (f.config.isDebugMode()) return NoticeResultOk
        val store = createStore(ImBizType.TIKTOK_SOCIAL_IM)
        val conv = store.getConversation(sessionInfo.sessionInfo.conversationId)
            ?: return NoticeResultFail("Conversation is null")
        return if (getService1().isValidGroup(conv)) {
            NoticeResultFail("Group chat is valid")
        } else NoticeResultOk
    }

    override fun onBound(f: ChatNoticeTaskWrapper) {
        onVisibilityChanged(true)
    }

    override suspend fun onShow(f: ChatNoticeTaskWrapper) {
        val topView = this.container as? StatusLayout ?: return
        (topView.delegate.items as ArrayList<Any?>).add(sessionInfo.stateHolder.value)
        val each = createStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(sessionInfo.sessionInfo.conversationId) ?: return
        val dismissCb = DeleteConversationAction(this)
        val detailsCb = ViewDetailsClickAction(this)
        val detailsCb2 = AppealClickAction(this)
        topView.inflateIfNeeded(0)
        StateRunnable(topView, each, detailsCb, detailsCb2, dismissCb, null, 1)
            .postRunnable()
        val oldVis = topView.getVisibility()
        topView.setVisibility(0)
        push(oldVis, 0, topView)
        val hidden = getService1().getTagProvider(each) == NoOpTagProvider
        onVisibilityChanged(!hidden)
    }

    fun openGuidelines() {
        SettingsManager.LIZLLL()
        val url = SettingsManager.LJI("community_guidelines_url", "https://www.videoapp.example/community-guidelines")
        val builder = SmartRouter.buildRoute(sessionInfo.context, "aweme://webview")
        builder.withParam(UriProtector.parse(url))
        builder.open()
    }

    fun openAppealPage(conv: Conversation) {
        SettingsManager.LIZLLL()
        val url = SettingsManager.LJI(
            "risky_group_chat_ban_appeal_url",
            "https://www.videoapp.example/falcon/communitysafety/page/violation-appeal/index.html"
        )
        val params = getService1().getAppealQuery(conv)
        val builder = SmartRouter.buildRoute(sessionInfo.context, "aweme://webview")
        builder.withParam("hide_nav_bar", "1")
        builder.withParam("enter_from", "2")
        builder.withParam(UriProtector.parse(StringBuilderUtils.newBuilder().append(url).append('?').append(params ?: "").toText()))
        builder.open()
    }

}
