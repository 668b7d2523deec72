/*
 * Routes one View.OnLongClickListener to one of 25 long-press behaviours, picked by the kind
 * passed at construction, and casts target to the host type that kind expects. The cast happens on
 * every click, so a kind paired with the wrong target type fails with a ClassCastException only
 * when the user long-presses. The branches fall into three groups: some build a menu of message
 * actions, some forward the press to a card container's performLongClick, and some delegate to a
 * handler or menu method on the host. The Boolean returned tells Android whether the long click
 * was consumed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.components.flowmarkdown.assem.CommerceAgentNewMarkdownAssem
import com.ss.android.ugc.aweme.repostfeed.ui.RepostEmptyPageAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration.TakoAnswerVideoGenerationAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.assem.TakoNewMarkdownAssem
import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.topic.review.list.TopicReviewCell
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell

/**
 * Shared long-click listener; [kind] selects which host type [target] is and how it reacts.
 */
open class MultiLongClickListener(
    var target: Any,
    val kind: Int,
) : View.OnLongClickListener {

    /**
     * Final, so subclasses cannot change the dispatch. Any kind outside 0 to 24 falls to else and
     * returns false, which leaves the event unconsumed.
     */
    final override fun onLongClick(view: View): Boolean {
        return when (kind) {
            0 -> {
                // A null context or a missing activity skips the routing, but the branch still
                // returns true, so the press counts as consumed either way.
                val context = (target as RepostEmptyPageAssem).context
                if (context != null) {
                    val activity = TuxDialogHelper.findActivity(context)
                    if (activity != null) ShareServiceHolder.routeTo(activity, "REPOST_FEED")
                }
                true
            }
            // Returns whatever the host's handler returns. A result that is not a Boolean throws a
            // ClassCastException at the cast.
            1 -> {
                (target as TakoNewImageAssem).layoutHandler.invoke(view) as Boolean
            }
            2 -> {
                (target as TakoAnswerImageListItemAssem).longPressHandler.invoke(view) as Boolean
            }
            // The steps run in a fixed order. The preview handler goes first, and if it reports
            // handled, nothing else runs. Otherwise only messages in a non-standard state get the
            // action menu. The branch returns true on every path.
            3 -> {
                val assem = target as TakoAnswerMixAssem
                // Captured before any menu work so the video-group check below uses the touch that
                // started this press.
                val isClickOnVideoGroup = assem.isTouchOnVideoGroup()
                if (MessageActionHelper.handleLongPressPreview(
                        FragmentUtils2.getHostActivity(assem),
                        view,
                        AbilityRegistry.getScope(assem),
                        (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message,
                        assem.getContainer2()?.clickX ?: 0f,
                        assem.getContainer2()?.clickY ?: 0f
                    )
                ) {
                } else if (MessageUtils.isNonStandardState((ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message)) {
                    // The menu is skipped only when both hold: the touch is on the video group and
                    // mode two is active. For example, a video-group touch with mode two off still
                    // shows the full menu.
                    if (!isClickOnVideoGroup || !LongPressMenuConfig.isModeTwo()) {
                        val scope = AbilityRegistry.getScope(assem)
                        val message = (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message
                        val isModeThreeOrFour = LongPressMenuConfig.isModeThreeOrFour()
                        // Items are appended in the order of the add calls below, so reordering
                        // the calls reorders the list handed to the menu.
                        val actions = ArrayList<LongPressMenuItem>()
                        MessageActionHelper.addLikeAction(view, scope, message, "long_press", actions)
                        MessageActionHelper.addDislikeAction(view, scope, message, "long_press", actions)
                        // Without a markdown view the copied text comes from the answer content.
                        val markdownView = assem.markdownView
                        val text = if (markdownView != null) {
                            MarkdownTextUtils.getText(markdownView) ?: ""
                        } else {
                            AnswerTextUtils.toPlainText((assem.itemState?.item as BaseChatItem).content)
                        }
                        MessageActionHelper.addCopyAction(actions, view, text, message, scope)
                        // The last argument is the inverse of isClickInside, so a press outside
                        // the clickable area passes true.
                        MessageActionHelper.addSelectTextAction(actions, assem.markdownView, message, scope, !assem.isClickInside())
                        MessageActionHelper.addShareAction(view, scope, message, "long_press", actions)
                        // The two arms differ only in order. In mode three or four, regenerate is
                        // added before report; otherwise report comes first.
                        if (isModeThreeOrFour) {
                            MessageActionHelper.addRegenerateAction(
                                actions,
                                assem.context,
                                message,
                                MessageUtils.buildActionContext(message, AbilityRegistry.getAbility(scope, IMessageAbility::class.java, null)),
                                scope
                            )
                            MessageActionHelper.addReportAction(actions, view, message, scope, false)
                        } else {
                            MessageActionHelper.addReportAction(actions, view, message, scope, false)
                            MessageActionHelper.addRegenerateAction(
                                actions,
                                assem.context,
                                message,
                                MessageUtils.buildActionContext(message, AbilityRegistry.getAbility(scope, IMessageAbility::class.java, null)),
                                scope
                            )
                        }
                        // The finished list goes to showActionMenu and then to
                        // handleAiMessageClick with the container's click coordinates. Both
                        // coordinates fall back to 0f when there is no container.
                        MessageActionHelper.showActionMenu(scope, actions)
                        MessageActionHelper.handleAiMessageClick(
                            view,
                            scope,
                            message,
                            actions,
                            assem.getContainer2()?.clickX ?: 0f,
                            assem.getContainer2()?.clickY ?: 0f,
                            false,
                            !assem.isClickInside()
                        )
                    }
                }
                true
            }
            // Unlike kinds 3 and 5, there is no preview step. Only a message in a non-standard
            // state reaches handleAiMessageClick, and the branch returns true either way.
            4 -> {
                val assem = target as TakoAnswerVideoGenerationAssem
                if (!MessageUtils.isNonStandardState((ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message)) {
                } else {
                    // The same anchor view is passed both to the click handler and to
                    // createLongPressMenu, so the menu and the click refer to one view.
                    val anchor = view
                    MessageActionHelper.handleAiMessageClick(
                        anchor,
                        AbilityRegistry.getScope(assem),
                        (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message,
                        assem.createLongPressMenu(
                            anchor,
                            AbilityRegistry.getScope(assem),
                            (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message
                        ),
                        assem.getBubbleView().clickX,
                        assem.getBubbleView().clickY
                    )
                }
                true
            }
            // Follows the same order as kind 3 (preview first, then non-standard state only). The
            // menu comes from the host's createLongPressMenu, and the coordinates come from the
            // bubble view, defaulting to 0f.
            5 -> {
                val assem = target as TakoAnswerBaseAssem
                val c = view
                if (MessageActionHelper.handleLongPressPreview(
                        FragmentUtils2.getHostActivity(assem),
                        c,
                        AbilityRegistry.getScope(assem),
                        (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message,
                        assem.getBubbleView()?.clickX ?: 0f,
                        assem.getBubbleView()?.clickY ?: 0f
                    )
                ) {
                } else if (MessageUtils.isNonStandardState((ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message)) {
                    MessageActionHelper.handleAiMessageClick(
                        c,
                        AbilityRegistry.getScope(assem),
                        (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message,
                        assem.createLongPressMenu(c, AbilityRegistry.getScope(assem), (ItemParamsProvider.getItemParams(assem) as BaseChatItem).messageWrapper.message),
                        assem.getBubbleView()?.clickX ?: 0f,
                        assem.getBubbleView()?.clickY ?: 0f
                    )
                }
                true
            }
            // Returns false only when the card container is missing or not long-clickable. Once
            // the container qualifies, the branch returns true even if the message is null and no
            // menu is shown.
            6 -> {
                val assem = target as TakoDeepThinkAssem
                // The card ability is looked up once here for the container and again below for
                // the message.
                val container = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(assem), TakoCardAbility::class.java, null
                )?.getContainer()
                if (container != null && container.isLongClickable) {
                    val message = AbilityRegistry.getAbility(
                        AbilityRegistry.getScope(assem), TakoCardAbility::class.java, null
                    )?.getMessage()
                    if (message != null) {
                        // The container, not the pressed view, is the anchor for the preview and
                        // for the menu.
                        if (MessageActionHelper.handleLongPressPreview(
                                FragmentUtils2.getHostActivity(assem),
                                container,
                                AbilityRegistry.getScope(assem),
                                message,
                                assem.inputView?.clickX ?: 0f,
                                assem.inputView?.clickY ?: 0f
                            )
                        ) {
                        } else if (MessageUtils.isNonStandardState(message)) {
                            val anchor = container
                            val scope = AbilityRegistry.getScope(assem)
                            val isModeThreeOrFour = LongPressMenuConfig.isModeThreeOrFour()
                            // The list is built the same way as in kind 3. The copy text and the
                            // select-text view come from inputView instead of a markdown view.
                            val abbs = ArrayList<LongPressMenuItem>()
                            MessageActionHelper.addLikeAction(anchor, scope, message, "long_press", abbs)
                            MessageActionHelper.addDislikeAction(anchor, scope, message, "long_press", abbs)
                            // Without a bound text view the copied text is the deep-think content.
                            val inputView = assem.inputView
                            val text = if (inputView != null) {
                                MarkdownTextUtils.getText(inputView) ?: ""
                            } else {
                                message.mixFeed?.thinkContent ?: ""
                            }
                            MessageActionHelper.addCopyAction(abbs, anchor, text, message, scope)
                            // The last argument is always false here, whereas kind 3 derives it
                            // from isClickInside.
                            MessageActionHelper.addSelectTextAction(abbs, assem.inputView, message, scope, false)
                            MessageActionHelper.addShareAction(anchor, scope, message, "long_press", abbs)
                            // As in kind 3, mode three or four puts regenerate before report, and
                            // other modes reverse that order.
                            if (isModeThreeOrFour) {
                                MessageActionHelper.addRegenerateAction(
                                    abbs,
                                    assem.context,
                                    message,
                                    MessageUtils.buildActionContext(message, AbilityRegistry.getAbility(scope, IMessageAbility::class.java, null)),
                                    scope
                                )
                                MessageActionHelper.addReportAction(abbs, anchor, message, scope, false)
                            } else {
                                MessageActionHelper.addReportAction(abbs, anchor, message, scope, false)
                                MessageActionHelper.addRegenerateAction(
                                    abbs,
                                    assem.context,
                                    message,
                                    MessageUtils.buildActionContext(message, AbilityRegistry.getAbility(scope, IMessageAbility::class.java, null)),
                                    scope
                                )
                            }
                            // Coordinates come from inputView and fall back to 0f when it is null.
                            MessageActionHelper.showActionMenu(scope, abbs)
                            MessageActionHelper.handleAiMessageClick(
                                anchor,
                                AbilityRegistry.getScope(assem),
                                message,
                                abbs,
                                assem.inputView?.clickX ?: 0f,
                                assem.inputView?.clickY ?: 0f
                            )
                        }
                    }
                    true
                } else {
                    false
                }
            }
            // Forwards the press to the card container. It returns false when the container is
            // absent or not long-clickable, which lets the system treat the press as unconsumed.
            7 -> {
                val container = (target as TakoNewMarkdownAssem).getCardAbility()?.getContainer()
                if (container == null || !container.isLongClickable) {
                    false
                } else {
                    container.performLongClick()
                    true
                }
            }
            8 -> {
                // Passes the last recorded touch position to the item's own callback. The branch
                // returns true even when that callback is null.
                val imageItemView = target as ImageItemView
                imageItemView.onLongClickListener?.invoke(imageItemView.lastTouchX, imageItemView.lastTouchY)
                true
            }
            // Forwards to the container without checking isLongClickable and returns true even
            // when no ability or container is found.
            9 -> {
                val assem = target as TakoLynxAssem
                AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(assem), TakoCardAbility::class.java, null
                )?.getContainer()?.performLongClick()
                true
            }
            // Same contract as kind 1: the handler's result, cast to Boolean, is the return value.
            10 -> {
                (target as TakoVideoGenerationCoverAssem).longPressHandler.invoke(view) as Boolean
            }
            // Kinds 11 and 12 behave the same: they show the cell's menu and report the press as
            // consumed.
            11 -> {
                (target as CommentRepostPanelCell).showLongPressMenu()
                true
            }
            12 -> {
                (target as CommentRepostPanelCell).showLongPressMenu()
                true
            }
            // Returns false when either the item or its upvote is null. Otherwise the result comes
            // from the interceptor.
            13 -> {
                val item = (target as UpvoteItemViewHolder).item
                val upvote = item?.upvote
                if (upvote == null) {
                    false
                } else {
                    val interceptor = (target as UpvoteItemViewHolder).interceptor
                    // Comparing with true maps a missing interceptor (a null result) to false.
                    val result = interceptor?.invoke(upvote) == true
                    result
                }
            }
            // The && short-circuits, so onItemLongPress is called only with a non-null upvote, and
            // a null item gives false.
            14 -> {
                val cell = target as UpvotePanelListCell
                val item = cell.getItem() as UpvotePanelListItem?
                val upvote = item?.upvote
                val result = upvote != null && cell.onItemLongPress(upvote)
                result
            }
            // The panel method's own return value decides whether the press is consumed.
            15 -> {
                (target as BaseRepostCell).showLongPressPanel()
            }
            // Kinds 16 and 17 forward to the card container found through vScope. They return true
            // even when the scope or the container is null.
            16 -> {
                val scope = (target as ContainerSugItem).vScope
                if (scope != null) {
                    AbilityRegistry.getAbility(
                        scope, TakoCardAbility::class.java, null
                    )?.getContainer()?.performLongClick()
                }
                true
            }
            17 -> {
                val scope = (target as MixCardSugItem).vScope
                if (scope != null) {
                    AbilityRegistry.getAbility(
                        scope, TakoCardAbility::class.java, null
                    )?.getContainer()?.performLongClick()
                }
                true
            }
            // Acts only when all of these hold: no intercept predicate returns true, the reference
            // ask info is not a valid edit, the input text is empty, and the input does not have
            // focus. For example, any typed text makes the branch return false.
            18 -> {
                val takoInputView = target as TakoInputView
                var consumed = false
                if (takoInputView.clickConfig.interceptPredicate?.invoke() != true &&
                    !AskInfoConverter.isEditAskValid(takoInputView.takoReferenceAskInfo)
                ) {
                    // Only whether the string read from the input view is empty matters here.
                    val isEmpty = TextUtils6.readTakoEditText(
                        takoInputView.inputView,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6gRXNGEdNA8bI9SKSxWjF8rAy", null)
                    ).toString().isEmpty()
                    val isUnfocused = !takoInputView.inputView.hasFocus()
                    if (isEmpty && isUnfocused) {
                        // The long-press action receives pendingTouchEvent, while kind 19 passes
                        // pendingClickEvent.
                        takoInputView.clickConfig.onLongPressAction?.invoke(takoInputView.pendingTouchEvent)
                        // The flag is set after the action runs and only on this path, so it
                        // records that this long press was consumed.
                        takoInputView.longPressConsumed = true
                        consumed = true
                    }
                }
                consumed
            }
            // Unlike kind 18, there are no text or focus checks. Only the intercept predicate can
            // refuse the press, and an accepted press sets wasFocused.
            19 -> {
                if ((target as TakoInputView).clickConfig.interceptPredicate?.invoke() == true) {
                    false
                } else {
                    (target as TakoInputView).clickConfig.onLongPressAction?.invoke((target as TakoInputView).pendingClickEvent)
                    (target as TakoInputView).wasFocused = true
                    true
                }
            }
            // Forwards to the card container without a long-clickable check and returns true even
            // when no container exists.
            20 -> {
                (target as TakoUserAssem).getCardAbility()?.getContainer()?.performLongClick()
                true
            }
            21 -> {
                // Same pattern as kind 7, with the container reached through abilityLazy.value:
                // false unless a long-clickable container exists.
                val container = (target as CommerceAgentNewMarkdownAssem).abilityLazy.value?.getContainer()
                if (container == null || !container.isLongClickable) {
                    false
                } else {
                    container.performLongClick()
                    true
                }
            }
            // Kinds 22 and 23 behave the same: they show the cell's menu and return true.
            22 -> {
                (target as TopicReviewCell).showLongPressMenu()
                true
            }
            23 -> {
                (target as TopicReviewCell).showLongPressMenu()
                true
            }
            24 -> {
                // Same forwarding rule as kinds 7 and 21, with the container read from
                // lazyState.value.
                val container = (target as NimbleTextTemplate).lazyState.value?.getContainer()
                if (container == null || !container.isLongClickable) {
                    false
                } else {
                    container.performLongClick()
                    true
                }
            }
            else -> false
        }
    }
}
