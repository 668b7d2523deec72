/*
 * Assembles the quote area of a chat message. At construction it fixes two ordered provider lists,
 * contactQuoteProviders for header and tip text and rules for the quoted content, and picks some
 * entries from flags and settings read only at that moment. resolveState passes this object, and
 * so both lists, to RuleEvaluator. It then patches the returned state with a fallback content
 * type, the quoted author, the self-sent flag and any tag from ContentLookup.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioUseFriendsIDExpConfig

class QuotedItemProvider(
    val context: Context,
    fragment: Fragment,
    sessionInfo: SessionInfo,
    statusViewModelLazy: AssemVMLazy
) : RuleProvider {

    /**
     * One lazy handle is passed to the reaction provider and to whichever pair of session
     * providers is chosen below.
     */
    val statusViewModelLazy: VMLazy<IAwemeStatusViewModel> = statusViewModelLazy


    /**
     * SecondaryQuoteProvider is present only if NudgeFlags was enabled when this instance was
     * built.
     */
    val contactQuoteProviders: List<ContactQuoteProvider> = buildList<ContactQuoteProvider> {
        add(SharedCardQuoteProvider())
        add(ContactUserQuoteProvider())
        if (NudgeFlags.isEnabled()) {
            add(SecondaryQuoteProvider())
        }
        add(EncourageMufResolver())
        add(ChatUiHelper())
        add(RepostReplyTipProvider())
        add(QuotedTipProvider(sessionInfo.isGroupChat))
    }

    override val rules: List<app.ui.MessageRule> = buildList<MessageRule> {
        add(VideoQuoteProvider())
        add(TextQuoteProvider())
        val primaryProvider = SettingsManager2.getPrimaryProvider()
        // A null experiment value falls back to MixStudioConfigHolder.CONFIG, and
        // ShareQuoteProvider is added only when the resulting enabled field is non-zero.
        val shareConfig = primaryProvider.getExpValue(
            MixStudioUseFriendsIDExpConfig::class.java,
            MixStudioConfigHolder.CONFIG,
            "mix_studio_use_friends_id",
            true
        ) ?: MixStudioConfigHolder.CONFIG
        if (shareConfig.enabled != 0) {
            add(ShareQuoteProvider())
        }
        add(StickerQuoteProvider())
        add(RefStatusMessageResolver())
        add(ReactionQuoteProvider(statusViewModelLazy))
        add(QuotePreviewProvider(context, sessionInfo.isHighRiskConversation))
        // A setting value of exactly 1 adds the ContactSession and NewSession providers; any other
        // value adds RepostCardResolver and the two alternate providers, so the list never holds
        // both groups.
        if ((LazySettingHolder.lazyValue.value as Number).toInt() == 1) {
            add(ContactSessionQuoteProvider(context, statusViewModelLazy, sessionInfo.isHighRiskConversation))
            add(NewSessionQuoteProvider(context, statusViewModelLazy, sessionInfo.isHighRiskConversation))
        } else {
            add(RepostCardResolver())
            add(AlternateQuoteProvider(context, statusViewModelLazy, sessionInfo.isHighRiskConversation))
            add(AlternateQuoteProvider2(context, statusViewModelLazy, sessionInfo.isHighRiskConversation))
        }
        sessionInfo.isHighRiskConversation
        add(FragmentQuoteProvider(fragment))
        add(LinkQuoteProvider(context, fragment))
        add(QuotedMessageComponent(fragment))
        add(GiphyStickerQuoteProvider())
        add(GifRefResolver())
        add(LocationQuoteProvider())
        add(QuotedAiGroupPhotoProvider(fragment, sessionInfo))
        add(QuotedPhotoProvider(fragment, sessionInfo))
        add(ProductQuoteProvider(fragment, sessionInfo))
        add(QuickLiveReactionQuoteProvider(fragment))
        add(VoteQuoteProvider(fragment))
        add(AudioQuoteProvider(fragment))
        add(EmojiQuoteProvider())
        add(RepostTextHelper(fragment))
        add(FileQuoteProvider(fragment))
        add(CommentQuoteProvider(fragment))
        add(QuotedMarkdownProvider(fragment))
        add(BusinessNativeCardQuoteProvider(fragment))
        if (RiskyKeywordsFlag.isEnabled()) {
            add(LiveQuoteProvider(fragment))
        }
        add(LightInteractionQuoteProvider())
        add(SearchQuoteProvider())
        add(CardQuoteProvider())
        add(ReplyFallbackTextProvider(context))
    }

    override fun resolveState(message: ChatMessage4): QuotedItemUIState {
        val lookup = ContentLookup(context)
        val evaluator = RuleEvaluator
        var state = evaluator.evaluate(this, message)
        val resolveTypeFn = ContentTypeResolver(this)

        // While the evaluated tag is still NoOpRefContent, content NoOpRefBadge yields
        // QuotedEmptyState and any content other than QuotedGoneState asks ContentTypeResolver.
        // Every other case gives null, which keeps the existing tag.
        val resolvedType = when (state.content) {
            QuotedGoneState -> null
            NoOpRefBadge -> if (state.tag is NoOpRefContent) QuotedEmptyState else null
            else -> if (state.tag is NoOpRefContent) resolveTypeFn(message) else null
        }

        // These two message types get no author; otherwise the quoted message's sender id is used,
        // or the message's own sender when reference info is absent.
        val replyAuthor = if (message.msgType == 40 || message.msgType == 1_817) {
            null
        } else {
            ContactServiceHolder.getInstance().scopedUserRepo
                .findContact(
                    message.referenceInfo?.sender?.toString() ?: message.sender.toString(),
                    null,
                    ""
                )
        }

        state = state.copy(
            sender = replyAuthor,
            isSelf = MessageHelper2.isSelfSent(message),
            tag = resolvedType ?: state.tag
        )

        // A ContentResult from ContentLookup replaces only the tag chosen above.
        return when (val content = lookup.resolveContent(message)) {
            is ContentResult -> state.copy(tag = content.value.tag)
            else -> state
        }
    }
}
