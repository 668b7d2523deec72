/*
 * Turns a quick emoji panel host into a ChatInputWrapper for replying to a user. Each call packs
 * the constructor values into ReplyInputDelegateArgs and wraps them with LazyFactory2. It then
 * asks the pluggable InputViewDelegateFactory for a delegate bound to the panel host. It finally
 * wraps that delegate with the same values and the reply listener. A new delegate and wrapper are
 * created on every invocation.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.profile.model.User

class ReplyToUserDelegateProvider(
    private val postType: MufType,
    private val user: User,
    private val activity: HostActivity,
    private val enterFrom: String,
    private val quickDMEventParam: QuickDMEventParam,
    private val isRepostPage: Boolean,
    private val entranceType: ReplyEntranceType,
    private val aweme: Aweme,
    private val enterNoticeId: String,
    private val chatAid: String,
    private val bizEventParam: ParamsProvider4,
    private val replyListener: StickerListener4,
    private val isGroupChat: Boolean,
    private val onTextSend: ((CharSequence) -> Unit)?,
    private val onVisibilityChanged: ((Boolean) -> Unit)?,
    private val loggerShared: () -> Boolean
) : Function1<QuickEmojiPanelHost, ChatInputWrapper> {
    override fun invoke(panelHost: QuickEmojiPanelHost): ChatInputWrapper {
        // Only a REPOST post type gets REPLY_TO_REPOST; every other type passes null. The same
        // value goes to both the args and the wrapper so they agree.
        val referenceSceneType =
            if (postType == MufType.REPOST)
                BaseContent.ReferenceSceneType.REPLY_TO_REPOST
            else null

        val inputFrameStyle = ReplyInputDelegateArgs(
            user = user,
            activity = activity,
            enterFrom = enterFrom,
            quickDMEventParam = quickDMEventParam,
            isRepostPage = isRepostPage,
            entranceType = entranceType,
            aweme = aweme,
            enterNoticeId = enterNoticeId,
            chatAid = chatAid,
            referenceSceneType = referenceSceneType,
            bizEventParam = bizEventParam
        ).let {
            LazyFactory2.create(it)
        }

        // requireNotNull throws IllegalArgumentException when no factory implementation is
        // returned, so the wrapper is never built without a delegate.
        val delegate = requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java)).create(
            inputFrameStyle,
            panelHost,
            null
        )

        // loggerShared is passed on as sharedToggle without being invoked here, so its value is
        // read later by the wrapper.
        return ChatInputWrapper(
            inputFragmentDelegate = delegate,
            stickerListener = replyListener,
            user = user,
            aweme = aweme,
            enterFrom = enterFrom,
            enterNoticeId = enterNoticeId,
            isRepostPage = isRepostPage,
            isGroupChat = isGroupChat,
            entranceType = entranceType,
            referenceSceneType = referenceSceneType,
            chatAid = chatAid,
            bizEventParam = bizEventParam,
            quickDMEventParam = quickDMEventParam,
            onTextSend = onTextSend,
            onVisibilityChanged = onVisibilityChanged,
            sharedToggle = loggerShared
        )
    }
}
