/*
 * Builds the short text shown for a chat message from the message and its parsed content: inbox
 * and in-app push previews, chat-view hints, reply-reference hints, subtitles and descriptions.
 * getMessageHint is the main dispatcher. It switches on the concrete content class, and for most
 * share types it picks one of two string resources: one for the inbox or a push, the other for the
 * chat view. getTip and getPreviewText both route to the companion's getContentHint, which gives
 * one shorter reference-style text per content class. getActions classifies story and post replies
 * and reactions, so push hints for text messages can say what was replied to. Many branches look
 * up plugin services through pluggableSpiForReal and skip that step when the lookup yields null.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.BrandInvitationContent
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.GroupSystemContent
import com.ss.android.ugc.aweme.im.message.content.SayHelloContent
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveEventContent
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent
import com.ss.android.ugc.aweme.im.message.content.ShareProductContent
import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent
import com.ss.android.ugc.aweme.im.message.content.ShareSearchContent
import com.ss.android.ugc.aweme.im.message.content.ShareStoryContent
import com.ss.android.ugc.aweme.im.message.content.ShareSubscribeInviteContent
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import com.ss.android.ugc.aweme.im.message.content.ShareWebContent
import com.ss.android.ugc.aweme.im.message.content.SystemCardContent
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.orParseJsonContent
import com.ss.android.ugc.aweme.im.message.content.utils.ISystemContentParserUtil
import com.ss.android.ugc.aweme.im.messagelist.api.notice.protocol.ISystemNoticeActionClickProtocol
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.im.saas.host.api.live.IMLiveService
import com.ss.android.ugc.aweme.im.saas.host.api.postmode.IMPostModeService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NudgeOrStreakType
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.isFakeMessage
import com.ss.android.ugc.aweme.im.service.risky.IDMRiskyKeywordsService
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds no fields. Every method works only from its arguments and service lookups, so a single
 * instance can be shared across callers.
 */
class MessageHintProvider : MessageReplyRenderer {

    /**
     * Parses the message's own content and passes the same message as the fallback provider. The
     * GIF branch of getContentHint therefore reads nudge and streak state from h itself.
     */
    override fun getTip(context: Context, h: ChatMessage4): String? {
        return getContentHint(context.resources, h, h.orParseJsonContent) {
            h
        }
    }

    /**
     * Returns the same text that getMessageHint falls back to for an unrecognised content class.
     */
    override fun getDefaultHint(): String? {
        return SmartReplyHintProvider.buildHintText()
    }

    override fun isHintVisible(h: ChatMessage4) =
        !h.isRecalled && h.msgType != 15 && !h.isFakeMessage() && TemplateParser.isParsable(h)

    /**
     * isInbox and isPush together choose between paired resources. name is used only by the
     * comment, live-event and GIF branches. tag is checked only in the ShareLiveContent branch.
     * The return type is CharSequence so the SystemContent branch can return a
     * SpannableStringBuilder carrying clickable spans.
     */
    override fun getMessageHint(
        resources: Resources, content: BaseContent?, isInbox: Boolean,
        isPush: Boolean, name: String?, h: ChatMessage4?,
        tag: String?
    ): CharSequence {
        // Kotlin's when takes the first matching is-check. ShareStoryContent is passed to
        // getPostModeHint as a ShareAwemeContent, so it is a subtype of it. If the
        // ShareAwemeContent branch were moved above the ShareStoryContent branch, story shares
        // would never reach their own branch.
        return when (content) {
            is TextContent -> {
                // The story-chat override applies only outside pushes. Push hints for text skip
                // straight to the risky-keyword checks.
                if (!isPush) {
                    val storyFeature = StoryFeature.defaultStoryFeature
                    if (storyFeature != null && storyFeature.isStoryChat(h)) {
                        // selfSent is false when h is null, so a missing message gets the
                        // receiver-side strings.
                        val selfSent = h != null && h.isSelfSent()
                        // Uses the same t5q/t5p pair as getSubtitle when story reactions are
                        // allowed, and the h85/h86 pair otherwise. In both pairs the first string
                        // is for messages the user sent.
                        return if (h.isStoryReactionAllowed()) {
                            resources.getString(if (selfSent) R.string.t5q else R.string.t5p)
                        } else {
                            resources.getString(if (selfSent) R.string.h85 else R.string.h86)
                        }
                    }
                }
                if (h != null) {
                    // For conversations where isConversationOfType is true, the risky check runs
                    // only when RiskyKeywordsFlag is on. A flagged message gets gu9 in a push and
                    // gj_ in the chat view or inbox.
                    if (h.isConversationOfType() && RiskyKeywordsFlag.isEnabled()) {
                        val riskyService = pluggableSpiForReal(IDMRiskyKeywordsService::class.java)
                        if (riskyService?.checkRisky(h, false) == true) {
                            return if (isPush) resources.getString(R.string.gu9) else resources.getString(R.string.gj_)
                        }
                    }
                    // For every other conversation the check ignores the flag and always yields
                    // gu9. A missing service, or a false result from checkRisky, returns nothing
                    // here and lets evaluation continue.
                    if (!h.isConversationOfType()) {
                        val riskyService = pluggableSpiForReal(IDMRiskyKeywordsService::class.java)
                        if (riskyService?.checkRisky(h, false) == true) {
                            return resources.getString(R.string.gu9)
                        }
                    }
                    // Reply and reaction prompts are built only for pushes of messages the user
                    // did not send.
                    if (isPush && !h.isSelfSent()) {
                        val (source, actionType, hasRefMessage) = getActions(h)
                        // getActions returns both UNKNOWN values only together, so this condition
                        // in effect tests whether any scene rule matched.
                        if (source != ReferenceSource.UNKNOWN && actionType != DmActionType.UNKNOWN) {
                            val text = content.text
                            // Picks the four-string set for the source. The UNKNOWN arm cannot be
                            // reached after the check above, but it keeps the when exhaustive.
                            val ids = when (source) {
                                ReferenceSource.THOUGHT -> PromptIds(R.string.gah, R.string.gai, R.string.gac, R.string.gab)
                                ReferenceSource.STORY -> PromptIds(R.string.gaf, R.string.gag, R.string.gaa, R.string.ga_)
                                ReferenceSource.POST -> PromptIds(R.string.gad, R.string.gae, R.string.ga9, R.string.ga8)
                                ReferenceSource.UNKNOWN -> null
                            }
                            ids?.let {
                                val hint = when (actionType) {
                                    // The variant that carries the text needs both hasRefMessage
                                    // and non-null text. Example: scene "post_reply" with text
                                    // "nice" gives the POST set and REPLY, and formats
                                    // replyHintWithText with "nice". With null text it uses
                                    // replyHint.
                                    DmActionType.REPLY -> if (hasRefMessage && text != null) {
                                        resources.getString(it.replyHintWithText, text)
                                    } else {
                                        resources.getString(it.replyHint)
                                    }
                                    DmActionType.REACTION -> if (hasRefMessage && text != null) {
                                        resources.getString(it.reactionHintWithText, text)
                                    } else {
                                        resources.getString(it.reactionHint)
                                    }
                                    DmActionType.UNKNOWN -> null
                                }
                                // hint is null only for the UNKNOWN action. In that case control
                                // falls through to the anonymous-text and plain-text handling
                                // below.
                                if (hint != null) return hint
                            }
                        }
                    }
                }
                // The anonymous service may rewrite the text. A missing conversation id or null
                // text is passed as an empty string. A non-null result is returned as is;
                // otherwise the raw text is used, or an empty string when it is null.
                val anonymousService = pluggableSpiForReal(IIMAnonymousService::class.java)
                if (anonymousService != null) {
                    val anonymousUrl = anonymousService.resolveAnonymousText(
                        h?.conversationId ?: "",
                        content,
                        content.text ?: ""
                    )
                    if (anonymousUrl != null) return anonymousUrl
                }
                return content.text ?: ""
            }
            is ShareSearchContent -> {
                // Inbox and push previews use one resource and the chat view uses another.
                // ShareSubscribeInviteContent and ShareWebContent reuse this same emt/rvp pair.
                if (isInbox || isPush) resources.getString(R.string.emt) else resources.getString(R.string.rvp)
            }
            is ShareMusicContent -> {
                if (isInbox || isPush) resources.getString(R.string.emx) else resources.getString(R.string.rvt)
            }
            is GroupInviteCardContent -> {
                if (isInbox || isPush) resources.getString(R.string.emr) else resources.getString(R.string.rvn)
            }
            is GroupSystemContent -> {
                // The explicit return leaves the function at once, where the neighbouring branches
                // yield a value. The result is empty when the group chat API is unavailable.
                return IMGroupChatApi.init()?.formatSystemMessage(content) ?: ""
            }
            is ShareProductContent -> {
                if (isInbox || isPush) resources.getString(R.string.hv7) else resources.getString(R.string.hv6)
            }
            is ShareQnAContent -> {
                // The question name is formatted into both variants. ShareChallengeContent below
                // does the same with pushDetail.
                if (isInbox || isPush) resources.getString(R.string.qse, content.questionName) else resources.getString(R.string.qsd, content.questionName)
            }
            is ShareChallengeContent -> {
                if (isInbox || isPush) resources.getString(R.string.ems, content.pushDetail) else resources.getString(R.string.rvo, content.pushDetail)
            }
            is ShareSubscribeInviteContent -> {
                if (isInbox || isPush) resources.getString(R.string.emt) else resources.getString(R.string.rvp)
            }
            is BrandInvitationContent -> {
                // Ignores isInbox and isPush, and reads the string through ViewHelper3 instead of
                // the supplied resources.
                ViewHelper3.getStringOrEmpty(R.string.tpa)
            }
            is CommentContent -> {
                // In the inbox or a push, the commenter is named with gup only when the message
                // exists, isConversationOfType holds and a name is given. Otherwise the generic
                // jo7 is used. The chat view always gets h7s.
                if (isInbox || isPush) {
                    if (h != null && h.isConversationOfType() && name != null) {
                        resources.getString(R.string.gup, name)
                    } else {
                        resources.getString(R.string.jo7)
                    }
                } else {
                    resources.getString(R.string.h7s)
                }
            }
            is ShareUserContent -> {
                if (isInbox || isPush) resources.getString(R.string.emw, content.name) else resources.getString(R.string.rvs, content.name)
            }
            is ShareEffectContent -> {
                if (isInbox || isPush) resources.getString(R.string.emp, content.title) else resources.getString(R.string.rvl, content.title)
            }
            is ShareCompilationContent -> {
                if (isInbox || isPush) resources.getString(R.string.n2w, content.title) else resources.getString(R.string.n2x, content.title)
            }
            is ShareLiveEventContent -> {
                // Only the inbox and push variant takes the name. The chat view uses iqd without
                // arguments.
                if (isInbox || isPush) resources.getString(R.string.iqe, name) else resources.getString(R.string.iqd)
            }
            is ShareWebContent -> {
                if (isInbox || isPush) resources.getString(R.string.emt) else resources.getString(R.string.rvp)
            }
            is SayHelloContent -> {
                // Formats through ViewUtils5.formatString with the nickname, not through getString
                // arguments.
                ViewUtils5.formatString(resources.getString(R.string.jwq), content.nickname)
            }
            is SystemCardContent -> {
                // When extract passes ConversationIdUtils.isValidId, extract itself is shown.
                // Otherwise the hint is the nested title text, which is empty if any link in
                // textInfo?.title?.title is null.
                val extract = content.extract
                if (ConversationIdUtils.isValidId(extract)) extract.orEmpty()
                else StringBuilder().apply {
                    append(content.textInfo?.title?.title.orEmpty())
                }.toString()
            }
            is ShareLiveContent -> {
                // For the inbox and pushes the order is: a guest invite uses the live service's
                // title, a "play_together_invite" intent uses the invite text, an anonymous
                // conversation uses emu, and anything else uses the server preview. In the chat
                // view only the play-together intent is special; everything else gets rvq.
                when {
                    isInbox || isPush -> {
                        when {
                            ShareLiveInviteUtils.isGuestInvite(content) -> {
                                // Gives an empty string when IMLiveService.get() returns null or
                                // has no title.
                                IMLiveService.get()?.getLiveTitle("pm_mt_multi_invite_joinfriendasguest") ?: ""
                            }
                            content.shareLiveIntent == "play_together_invite" -> {
                                ShareLiveInviteUtils.getInviteText(content, h, false)
                            }
                            else -> {
                                val isAnonymousConversation = pluggableSpiForReal(IIMAnonymousService::class.java)
                                    ?.isAnonymous(h?.conversationId ?: "") ?: false
                                if (isAnonymousConversation) {
                                    resources.getString(R.string.emu)
                                } else {
                                    val previewHint = content.messageConfig?.previewHint
                                    // Only tag "reshow_unread_conv" selects
                                    // defaultInappPushPreview. Any other tag, including null,
                                    // selects inappPushPreview.
                                    val preview = if (tag == "reshow_unread_conv") {
                                        previewHint?.defaultInappPushPreview
                                    } else {
                                        previewHint?.inappPushPreview
                                    }
                                    val previewText = preview?.text
                                    // A missing or empty preview text falls back to emu, the same
                                    // string used for anonymous conversations.
                                    if (!previewText.isNullOrEmpty()) previewText else resources.getString(R.string.emu)
                                }
                            }
                        }
                    }
                    content.shareLiveIntent == "play_together_invite" -> {
                        ShareLiveInviteUtils.getInviteText(content, h, false)
                    }
                    else -> {
                        resources.getString(R.string.rvq)
                    }
                }
            }
            is GifContent -> {
                // The streak path needs a non-null message for which shouldShowStreak is true.
                // Otherwise the decision rests only on the GIF's own type.
                val nudgeService = IMServiceProvider.getIMService(false).imNudgeAndStreakService
                if (h != null && nudgeService.shouldShowStreak(h)) {
                    val isInbox = isInbox
                    // Server streak text is used only when NudgeFlags.isStreakEnabled() is on and
                    // the service returns a non-empty string. An empty result becomes null and
                    // falls to the formatted resource below.
                    val streakText = if (NudgeFlags.isStreakEnabled()) {
                        val result = nudgeService.getStreakMessage(h, isInbox)
                        if (result.isNotEmpty()) result else null
                    } else null
                    if (streakText != null) {
                        streakText
                    } else {
                        val conv = ImSettingsHelper.getConversationById(h.conversationId).conversation
                        // In group chats the conversation's core name wins. Other chats, or a
                        // group with no core name, use the name argument, or an empty string when
                        // it is null.
                        val displayName = if (conv != null && conv.isGroupChat()) {
                            conv.coreInfo?.name ?: name.orEmpty()
                        } else {
                            name.orEmpty()
                        }
                        // The resource id comes from NudgeOrStreakType.getType(h, isPush), so push
                        // and in-app hints may use different templates, each formatted with
                        // displayName.
                        resources.getString(
                            NudgeOrStreakType.Companion.getType(h, isPush).wrapMsgHintId,
                            displayName
                        )
                    }
                } else {
                    // Type values 500, 501, 504 and 505 choose the dqa/dqb strings, and every
                    // other type chooses emq/rvm. For example, type 502 in the inbox gives emq.
                    val isStreakAlert = content.type == 500 ||
                        content.type == 501 ||
                        content.type == 504 ||
                        content.type == 505
                    if (isPush || isInbox) {
                        resources.getString(if (isStreakAlert) R.string.dqa else R.string.emq)
                    } else {
                        resources.getString(if (isStreakAlert) R.string.dqb else R.string.rvm)
                    }
                }
            }
            is SystemContent -> {
                // The scene-specific tip is read with key "inner_push_tips" for pushes and
                // "inbox_tips" otherwise. When it is missing or empty, the generic tips are used,
                // and when those are also empty the result becomes fallbackTips.
                var tip = content.sceneTips?.get(if (isPush) "inner_push_tips" else "inbox_tips").orEmpty()
                if (tip.isEmpty()) {
                    tip = content.tips.orEmpty()
                }
                val template = content.template
                // With both a tip and a non-empty template, the tip is parsed into spans. With no
                // template, the plain tip is returned unchanged.
                if (tip.isNotEmpty()) {
                    if (template != null && template.isNotEmpty()) {
                        // The protocols are resolved once per call, before parsing. Each click
                        // then forwards to every registered protocol in list order.
                        val systemNoticeProtocols = ProtocolRegistry.resolveProtocolList(
                            GScope.LL,
                            ISystemNoticeActionClickProtocol::class.java
                        )
                        val parser = pluggableSpiForReal(ISystemContentParserUtil::class.java)
                        // The parser gets three callbacks: a click handler that forwards to the
                        // protocols, a no-op, and a shown handler that reports to
                        // GroupMessageHelper. When the parser service is missing, the default pair
                        // (false, null) sends the result to fallbackTips.
                        val (success, builder) = parser?.parse(
                            h?.scene,
                            tip,
                            template,
                            { _, iBean, view ->
                                systemNoticeProtocols.forEach { protocol ->
                                    protocol.handleSystemNoticeActionClick(h, iBean, view)
                                }
                            },
                            { _, _ -> },
                            { _, view ->
                                GroupMessageHelper.handleChatOptionItemShowed(h, view)
                            }
                        ) ?: Pair<Boolean, SpannableStringBuilder?>(false, null)
                        // A parse that reports success but returns no builder is treated as a
                        // failure and also yields fallbackTips.
                        if (success && builder != null) {
                            builder
                        } else {
                            content.fallbackTips.orEmpty()
                        }
                    } else {
                        tip
                    }
                } else content.fallbackTips.orEmpty()
            }
            is ShareStoryContent -> {
                // With the story feature enabled, the checks run in order: a story mention or
                // backwards mention gives h87/h88, a highlight scene gives t0t/t0s, and anything
                // else gives yuh/yug. With the feature disabled or absent, the story is treated
                // like any shared aweme.
                if (StoryFeature.defaultStoryFeature?.isStoryEnabled() == true) {
                    when {
                        ShareAwemeContent.Companion.isStoryMention(h) ||
                            ShareAwemeContent.Companion.isStoryToStoryBackwardsMention(h) -> {
                            if (isInbox || isPush) resources.getString(R.string.h87) else resources.getString(R.string.h88)
                        }
                        h?.scene == "share_highlight_story" || h?.scene == "share_highlight_story_collection" -> {
                            if (isInbox || isPush) resources.getString(R.string.t0t) else resources.getString(R.string.t0s)
                        }
                        else -> {
                            if (isInbox || isPush) resources.getString(R.string.yuh) else resources.getString(R.string.yug)
                        }
                    }
                } else {
                    getPostModeHint(resources, content, isInbox, isPush, h)
                }
            }
            is ShareAwemeContent -> {
                getPostModeHint(resources, content, isInbox, isPush, h)
            }
            else -> {
                // Reports the unrecognised class and returns the same text as getDefaultHint.
                ErrorReporter22.reportError("Unknown content type")
                SmartReplyHintProvider.buildHintText()
            }
        }
    }

    /**
     * selfSent is computed once and reused by both the story check and the template texts.
     */
    override fun getSubtitle(isInbox: Boolean, resources: Resources, h: ChatMessage4?): String? {
        val selfSent = h.isSelfSent()
        // Outside the inbox, an allowed story reaction uses the same t5q/t5p strings as
        // getMessageHint.
        if (!isInbox && h.isStoryReactionAllowed()) {
            return resources.getString(if (selfSent) R.string.t5q else R.string.t5p)
        }
        // Returns an empty string when the template cannot be parsed or has no preview hint
        // component.
        val component = TemplateParser.parseTemplate(h)?.previewHintComponent ?: return ""
        return if (selfSent) {
            component.senderPreviewText.text
        } else if (isInbox) {
            // In the inbox, receivers prefer the in-app push preview and fall back to the receiver
            // preview. In the chat view, receivers always get the receiver preview.
            component.inAppPushPreviewText?.text ?: component.receiverPreviewText.text
        } else {
            component.receiverPreviewText.text
        }
    }

    // Classifies a story/post reply or reaction by the message scene and whether the referenced aweme is a story of type 45.
    override fun getActions(h: ChatMessage4?): ValueTriple<ReferenceSource, DmActionType, Boolean> {
        // The four blocks run in order, THOUGHT before STORY, and the first match returns. The
        // JSON content is checked when it parses; otherwise the template's attachment component is
        // checked. Example: scene "post_reply" with a referenced aweme of type 45 flagged as a
        // story returns THOUGHT with REPLY.
        when {
            h != null && (h.scene == "story_reply" || h.scene == "post_reply") -> {
                val content: BaseContent? = h.orParseJsonContent
                if (content != null) {
                    if (content.refVideo?.refVideoAwemeType == 45 &&
                        content.refVideo?.refVideoIsStory == true
                    ) {
                        return ValueTriple(ReferenceSource.THOUGHT, DmActionType.REPLY, true)
                    }
                } else {
                    val v3Content = TemplateParser.parseTemplate(h)
                    if (v3Content?.attachmentComponent?.awemeType == 45 &&
                        v3Content?.attachmentComponent?.isStory == true
                    ) {
                        return ValueTriple(ReferenceSource.THOUGHT, DmActionType.REPLY, true)
                    }
                }
            }
        }
        when {
            // Mirrors the block above for the two reaction scenes and returns REACTION.
            h != null && (h.scene == "story_reaction" || h.scene == "post_reaction") -> {
                val content: BaseContent? = h.orParseJsonContent
                if (content != null) {
                    if (content.refVideo?.refVideoAwemeType == 45 &&
                        content.refVideo?.refVideoIsStory == true
                    ) {
                        return ValueTriple(ReferenceSource.THOUGHT, DmActionType.REACTION, true)
                    }
                } else {
                    val v3Content = TemplateParser.parseTemplate(h)
                    if (v3Content?.attachmentComponent?.awemeType == 45 &&
                        v3Content?.attachmentComponent?.isStory == true
                    ) {
                        return ValueTriple(ReferenceSource.THOUGHT, DmActionType.REACTION, true)
                    }
                }
            }
        }
        when {
            // STORY applies only to the "story_reply" scene. It needs a referenced type other than
            // 45 together with the story flag set. A null refVideo passes the != 45 test, but then
            // fails the story-flag test, so it never matches.
            h != null && h.scene == "story_reply" -> {
                val content: BaseContent? = h.orParseJsonContent
                if (content != null) {
                    if (content.refVideo?.refVideoAwemeType != 45 &&
                        content.refVideo?.refVideoIsStory == true
                    ) {
                        return ValueTriple(ReferenceSource.STORY, DmActionType.REPLY, true)
                    }
                } else {
                    val v3Content = TemplateParser.parseTemplate(h)
                    if (v3Content?.attachmentComponent?.awemeType != 45 &&
                        v3Content?.attachmentComponent?.isStory == true
                    ) {
                        return ValueTriple(ReferenceSource.STORY, DmActionType.REPLY, true)
                    }
                }
            }
        }
        when {
            // Mirrors the STORY reply rule for the "story_reaction" scene.
            h != null && h.scene == "story_reaction" -> {
                val content: BaseContent? = h.orParseJsonContent
                if (content != null) {
                    if (content.refVideo?.refVideoAwemeType != 45 &&
                        content.refVideo?.refVideoIsStory == true
                    ) {
                        return ValueTriple(ReferenceSource.STORY, DmActionType.REACTION, true)
                    }
                } else {
                    val v3Content = TemplateParser.parseTemplate(h)
                    if (v3Content?.attachmentComponent?.awemeType != 45 &&
                        v3Content?.attachmentComponent?.isStory == true
                    ) {
                        return ValueTriple(ReferenceSource.STORY, DmActionType.REACTION, true)
                    }
                }
            }
        }
        // Post scenes that matched none of the rules above still get POST. A "story_reply"
        // referencing a type-45 aweme not flagged as a story matches nothing and ends here as
        // UNKNOWN with hasRefMessage false. A null message also ends here.
        return when {
            h?.scene == "post_reply" -> {
                ValueTriple(ReferenceSource.POST, DmActionType.REPLY, true)
            }
            h?.scene == "post_reaction" -> {
                ValueTriple(ReferenceSource.POST, DmActionType.REACTION, true)
            }
            else -> {
                ValueTriple(ReferenceSource.UNKNOWN, DmActionType.UNKNOWN, false)
            }
        }
    }

    /**
     * Only text messages get a description. customName selects gvx, which takes the name and the
     * text; otherwise gvy takes only the text. A missing service or a null anonymous result
     * formats an empty string in place of the text.
     */
    override fun getDescription(context: Context, h: ChatMessage4, customName: String?, content: BaseContent?): String? {
        return when (content) {
            is TextContent -> {
                val anonymousService = pluggableSpiForReal(IIMAnonymousService::class.java)
                val anonymousUrl = anonymousService?.resolveAnonymousText(
                    h.conversationId,
                    content,
                    content.text ?: ""
                )
                if (customName != null) {
                    context.getString(R.string.gvx, customName, anonymousUrl?.toString() ?: "")
                } else {
                    context.getString(R.string.gvy, anonymousUrl?.toString() ?: "")
                }
            }
            else -> null
        }
    }

    /**
     * Same as getTip, except the caller supplies the content and the message used for the GIF
     * nudge state.
     */
    override fun getPreviewText(context: Context, h: ChatMessage4, content: BaseContent?, fallbackProvider: () -> ChatMessage4): String {
        return getContentHint(context.resources, h, content, fallbackProvider)
    }

    companion object {
        // fallbackProvider supplies the message whose nudge/streak state decides the GIF hint.
        @JvmStatic
        fun getContentHint(resources: Resources, h: ChatMessage4, content: BaseContent?, fallbackProvider: () -> ChatMessage4): String {
            // Gives one reference-style string per content class, with no inbox or push split. As
            // in getMessageHint, ShareStoryContent must stay above ShareAwemeContent.
            return when (content) {
                is TextContent -> {
                    val anonymousService = pluggableSpiForReal(IIMAnonymousService::class.java)
                    val anonymousUrl = anonymousService?.resolveAnonymousText(
                        h.conversationId ?: "",
                        content,
                        content.text
                    )
                    // Preference order: the anonymous rewrite, then the raw text, then gjp when
                    // the text is null.
                    anonymousUrl?.toString()
                        ?: content.text
                        ?: resources.getString(R.string.gjp)
                }
                is ShareSearchContent -> {
                    // ShareWebContent reuses jyh. ShareSubscribeInviteContent and
                    // BrandInvitationContent share jvy.
                    resources.getString(R.string.jyh, content.title ?: "")
                }
                is ShareMusicContent -> {
                    resources.getString(R.string.jw3, content.musicName)
                }
                is GroupInviteCardContent -> {
                    resources.getString(R.string.jvw)
                }
                is GroupSystemContent -> {
                    IMGroupChatApi.init()?.formatSystemMessage(content) ?: ""
                }
                is ShareProductContent -> {
                    resources.getString(R.string.hv8)
                }
                is ShareQnAContent -> {
                    resources.getString(R.string.jw2, content.questionName)
                }
                is ShareChallengeContent -> {
                    resources.getString(R.string.jvx, content.title)
                }
                is ShareSubscribeInviteContent -> {
                    resources.getString(R.string.jvy)
                }
                is BrandInvitationContent -> {
                    resources.getString(R.string.jvy)
                }
                is CommentContent -> {
                    resources.getString(R.string.jo4, content.authorName)
                }
                is ShareUserContent -> {
                    resources.getString(R.string.jw1)
                }
                is ShareEffectContent -> {
                    resources.getString(R.string.jvu, content.title)
                }
                is ShareCompilationContent -> {
                    resources.getString(R.string.jw0, content.title)
                }
                is ShareLiveEventContent -> {
                    resources.getString(R.string.jvt)
                }
                is SayHelloContent -> {
                    resources.getString(R.string.jwq, content.nickname)
                }
                is ShareLiveContent -> {
                    resources.getString(R.string.jvz)
                }
                is ShareWebContent -> {
                    resources.getString(R.string.jyh, content.title)
                }
                is ShareStoryContent -> {
                    if (StoryFeature.defaultStoryFeature?.isStoryEnabled() == true) {
                        resources.getString(R.string.jw5)
                    } else {
                        resources.getString(R.string.jw6)
                    }
                }
                is ShareAwemeContent -> {
                    resources.getString(R.string.jw6)
                }
                is GifContent -> {
                    // fallbackProvider is invoked only in this branch, so other content types
                    // never call it.
                    val message = fallbackProvider()
                    val nudgeService = IMServiceProvider.getIMService(false).imNudgeAndStreakService
                    when {
                        // Precedence: an expired streak or a showable nudge gives gz7, and a
                        // dismissed or visible nudge gives h8q. Both strings are read through the
                        // nudge service's getString. Only when neither holds does the GIF's type
                        // decide.
                        nudgeService.isStreakExpired(message) || nudgeService.canShowNudge(message) ->
                            nudgeService.getString(R.string.gz7)
                        nudgeService.isNudgeDismissed(message) || nudgeService.isNudgeVisible(message) ->
                            nudgeService.getString(R.string.h8q)
                        else -> {
                            // Example: type 502 with no nudge or streak state gives jvv. Every
                            // other type gives jw4.
                            val resId = if (content.type == 502) {
                                R.string.jvv
                            } else {
                                R.string.jw4
                            }
                            resources.getString(resId)
                        }
                    }
                }
                else -> {
                    // Reports the unrecognised class and returns gjp, the same text used for a
                    // null TextContent.
                    ErrorReporter22.reportError("Unknown content type hint for RefInfoContent")
                    resources.getString(R.string.gjp)
                }
            }
        }

        /**
         * The inbox and push branch and the chat-view branch have the same shape but separate
         * strings. Post mode active with content type 810 overrides everything else. Otherwise the
         * first true check among mention, tag, and mention-and-tag wins, and the generic share
         * string is the default.
         */
        @JvmStatic
        fun getPostModeHint(resources: Resources, content: ShareAwemeContent, isInbox: Boolean, isPush: Boolean, h: ChatMessage4?): String {
            return if (isInbox || isPush) {
                if (IMPostModeService.get()?.isPostModeActive() == true &&
                    content.type == 810
                ) {
                    resources.getString(R.string.emv)
                } else {
                    when {
                        ShareAwemeContent.Companion.isVideoMention(h) -> resources.getString(R.string.gvr)
                        ShareAwemeContent.Companion.isVideoTag(h) -> resources.getString(R.string.gvv)
                        ShareAwemeContent.Companion.isVideoMentionAndTag(h) -> resources.getString(R.string.gvt)
                        else -> resources.getString(R.string.emy)
                    }
                }
            } else {
                if (IMPostModeService.get()?.isPostModeActive() == true &&
                    content.type == 810
                ) {
                    resources.getString(R.string.rvr)
                } else {
                    when {
                        ShareAwemeContent.Companion.isVideoMention(h) -> resources.getString(R.string.gvs)
                        ShareAwemeContent.Companion.isVideoTag(h) -> resources.getString(R.string.gvw)
                        ShareAwemeContent.Companion.isVideoMentionAndTag(h) -> resources.getString(R.string.gvu)
                        else -> resources.getString(R.string.rvu)
                    }
                }
            }
        }
    }
}
