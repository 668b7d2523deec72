package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.service.IAwemeFetchManager
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10

internal class RecentActivityPlugin(
    private val host: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(host) {

    private val messageBuilderLazy = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(536))
    private val cardDelegateLazy = LazyFactory2.create(AwS537S0100000_10(this, 1856))

    override val noticeTypes: Set<ChatNoticeType>
        get() = noticeTypeSet

    override val isEnabled: Boolean
        get() = RecentActivityServiceHolder.get()
            .getRepository(getUserId())
            .getActivityState(host.sessionInfo) != RecentActivityState.NONE

    override val handlerType: ChatNoticeReservedThree
        get() = cardDelegateLazy.value as ChatNoticeReservedThree

    override val actions: Set<ChatMode>
        get() = actionSet

    override suspend fun checkConditions(context: ChatNoticeTaskWrapper): NoticeResult {
        return with(host.sessionInfo) {
            when {
                !isSingleChat() -> NoticeResultFail("Not single chat")
                unreadCount > 0 ->
                    NoticeResultFail("Has unread messages").also {
                        (messageBuilderLazy.value as NoticeController).dismiss()
                    }
                !RecentActivityServiceHolder.get()
                    .getRepository(getUserId())
                    .cache
                    .canShowBanner() -> NoticeResultFail("Frequency control hit")
                else -> {
                    val activity = RecentActivityServiceHolder.get()
                        .getRepository(getUserId())
                        .getActivity(conversationId)
                        ?: return NoticeResultFail("No recent activity")

                    val user = IMContactApi.instance().contactService()
                        .getUser(activity.creatorUserId.toString(), "")
                        ?: singleChatFromUser

                    when {
                        user?.followStatus != 2 -> {
                            RecentActivityServiceHolder.get()
                                .getRepository(getUserId())
                                .removeActivity(conversationId)
                            NoticeResultFail("Not MUF")
                        }
                        else -> {
                            val fetchItem = pluggableSpi(IAwemeFetchManager::class.java)
                                ?.getFetchItem(activity.awemeId.toString())
                            if (fetchItem != null && fetchItem.aweme.status.toString() != "0") {
                                RecentActivityServiceHolder.get()
                                    .getRepository(getUserId())
                                    .removeActivity(conversationId)
                                NoticeResultFail("Aweme not valid")
                            } else {
                                NoticeResultOk
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(context: ChatNoticeTaskWrapper) {
        RecentActivityServiceHolder.get()
            .getHintHandler()
            .dismiss(host.sessionInfo)
    }

    override suspend fun show(context: ChatNoticeTaskWrapper) =
        RecentActivityServiceHolder.get()
            .getHintHandler()
            .show(host.sessionInfo, AwS537S0100000_10(this, 1857))

    private val noticeTypeSet: Set<ChatNoticeType> =
        ArrayUtils.toSet(ChatNoticeType.RECENT_ACTIVITY, ChatNoticeType.RECENT_ACTIVITY_FROM_INBOX)
    private val actionSet: Set<ChatMode> =
        ArrayUtils.toSet(ChatMode.SINGLE, ChatMode.BUSINESS)
}
