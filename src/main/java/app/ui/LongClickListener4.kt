/*
 * Handles long presses for several chat cards, list rows and template views, picking one of ten
 * behaviours by the integer tag it was built with and casting host and payload to the types that
 * behaviour needs. Most message cases first offer the message to
 * MessageActionHelper.handleLongPressPreview, passing the host's activity, ability scope and the
 * last touch point read from its container or bubble view. Only when that call returns false do
 * they build an action list and pass it to handleAiMessageClick, which places the menu at the
 * touch point. The listener keeps no state of its own, so coordinates and items are read fresh on
 * every press.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.nimblecard.model.Component
import com.ss.android.ugc.aweme.nimblecard.tako.model.Event
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.userlanding.TakoUserLandingCardAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.send.imagetext.TakoSendImageTextAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubConversationItemAssem
import com.ss.android.ugc.aweme.tako.nimblecard.NimbleCardAnswerAssem
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntitySugAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell

/**
 * Host and payload are untyped, so each tag fixes what they must be; a host or payload of the
 * wrong type makes the matching branch throw ClassCastException at the first cast.
 */
class LongClickListener4(
    private val host: Any,
    private val payload: Any?,
    private val tag: Int,
) : View.OnLongClickListener {

    /**
     * Returns true for tags 0 to 4, 8 and 9, so the press is consumed even when nothing was shown;
     * tags 5 to 7 return whatever the upvote cell reports; any other tag returns false, so the
     * press is not consumed.
     */
    override fun onLongClick(source: View): Boolean {
        return when (this.tag) {
            0 -> {
                val hostV = this.host as TakoSendBaseAssem
                val hostActivity = FragmentUtils2.findActivity(hostV)
                val message = (this.payload as TakoMessageItem).sourceCard.message
                val containerView = hostV.containerView
                // A missing container view gives a touch point of 0f, so the preview and the menu
                // are placed at the view origin and are not skipped.
                val clickX = containerView?.clickX ?: 0f
                val containerView2 = hostV.containerView
                val clickY = containerView2?.clickY ?: 0f
                // A true result means the preview took the press, and the action menu is then not
                // opened.
                if (!MessageActionHelper.handleLongPressPreview(
                        hostActivity,
                        source,
                        AbilityRegistry.getScope(hostV),
                        message,
                        clickX,
                        clickY,
                    )
                ) {
                    // In this branch the menu opens only for messages in a non-standard state;
                    // other messages get nothing beyond the preview attempt.
                    if ((this.payload as TakoMessageItem).sourceCard.message.isNonStandardState()) {
                        val scope = AbilityRegistry.getScope(hostV)
                        val message2 = (this.payload as TakoMessageItem).sourceCard.message
                        // The host builds the menu items for this message and scope, and
                        // handleAiMessageClick then shows them at the container's touch point.
                        val actions = hostV.buildActionList(source, AbilityRegistry.getScope(hostV), message2)
                        val containerView3 = hostV.containerView
                        val clickX2 = containerView3?.clickX ?: 0f
                        val containerView4 = hostV.containerView
                        MessageActionHelper.handleAiMessageClick(source, scope, message2, actions, clickX2, containerView4?.clickY ?: 0f)
                    }
                }
                // The press counts as handled whether the preview, the menu or neither ran.
                true
            }
            1 -> {
                val hostV = this.host as TakoUserLandingCardAssem
                val hostActivity = FragmentUtils2.findActivity(hostV)
                // The message for the preview comes from the wrapper, while the menu call below
                // reads the item's own message field.
                val message = (this.payload as UserLandingItem).messageWrapper.message
                val bubbleView = hostV.bubbleView
                val clickY2 = bubbleView?.clickY ?: 0f
                val bubbleView2 = hostV.bubbleView
                val clickX3 = bubbleView2?.clickX ?: 0f
                if (!MessageActionHelper.handleLongPressPreview(
                        hostActivity,
                        source,
                        AbilityRegistry.getScope(hostV),
                        message,
                        clickY2,
                        clickX3,
                    )
                ) {
                    // Unlike tags 0 and 2, this branch has no message-state check, so the menu
                    // opens whenever the preview declines the press.
                    val msg = (this.payload as UserLandingItem).message.message
                    val scope = AbilityRegistry.getScope(hostV)
                    val menu = hostV.createLongPressMenu(source, AbilityRegistry.getScope(hostV), (this.payload as UserLandingItem).messageWrapper.message)
                    val bubbleView3 = hostV.bubbleView
                    val clickY3 = bubbleView3?.clickY ?: 0f
                    val bubbleView4 = hostV.bubbleView
                    MessageActionHelper.handleAiMessageClick(source, scope, msg, menu, bubbleView4?.clickX ?: 0f, clickY3)
                }
                true
            }
            2 -> {
                val hostV = this.host as TakoSendImageTextAssem
                val hostActivity = FragmentUtils2.findActivity(hostV)
                // Same flow as tag 0, with the message taken from the image-text item's wrapper.
                val message = (this.payload as TakoSendImageTextItem).messageWrapper.message
                val containerView5 = hostV.containerView
                val clickX4 = containerView5?.clickX ?: 0f
                val containerView6 = hostV.containerView
                val clickY4 = containerView6?.clickY ?: 0f
                if (!MessageActionHelper.handleLongPressPreview(
                        hostActivity,
                        source,
                        AbilityRegistry.getScope(hostV),
                        message,
                        clickX4,
                        clickY4,
                    )
                ) {
                    // The menu is limited to non-standard-state messages, as in tag 0.
                    if ((this.payload as TakoSendImageTextItem).messageWrapper.message.isNonStandardState()) {
                        val scope = AbilityRegistry.getScope(hostV)
                        val message2 = (this.payload as TakoSendImageTextItem).messageWrapper.message
                        val actions = hostV.buildActionList(source, AbilityRegistry.getScope(hostV), message2)
                        val containerView7 = hostV.containerView
                        val clickX5 = containerView7?.clickX ?: 0f
                        val containerView8 = hostV.containerView
                        MessageActionHelper.handleAiMessageClick(source, scope, message2, actions, clickX5, containerView8?.clickY ?: 0f)
                    }
                }
                true
            }
            3 -> {
                val hostV = this.host as TakoSubConversationItemAssem
                // A null item makes the press a no-op that still returns true.
                val item = hostV.item
                if (item != null) {
                    // The callback is nullable and receives the payload view's context, the host's
                    // root view and the item's conversation.
                    item.onLongPress?.invoke(
                        (this.payload as View).context,
                        hostV.rootView,
                        item.conversation,
                    )
                }
                true
            }
            4 -> {
                val hostV = this.host as TakoEntitySugAssem
                val entityItem = hostV.currentEntity
                // Menu handling needs a current entity whose menu is not disabled; the report
                // further down runs even when the menu is skipped.
                if (entityItem != null && !entityItem.menuDisabled) {
                    // The entity's own scope takes priority, and the host's registry scope is used
                    // only when the entity has none.
                    val scope = entityItem.scope ?: AbilityRegistry.getScope(hostV)
                    val message = hostV.currentEntity?.message
                    val targetMessage = hostV.currentEntity?.message
                    val targetScope = hostV.currentEntity?.scope ?: AbilityRegistry.getScope(hostV)
                    val entityText = hostV.currentEntity?.entityText ?: ""
                    val isHighlight = hostV.currentEntity?.highlighted ?: false

                    // With a target message the menu holds exactly one entity-suggestion action,
                    // built lazily from the entity text and highlight flag; without one the list
                    // is empty.
                    val actions: List<Action2> = if (targetMessage != null) {
                        mutableListOf(
                            MessageActionHelper.buildAction {
                                MessageActionHelper.createEntitySugAction(source, targetScope, targetMessage, entityText, isHighlight)
                            },
                        )
                    } else {
                        emptyList()
                    }

                    // Here the touch point comes from the payload bubble view instead of the host,
                    // and an extra true flag is passed.
                    MessageActionHelper.handleAiMessageClick(source, scope, message, actions, (this.payload as BubbleView3).clickX, (this.payload as BubbleView3).clickY, true)
                }
                // Reporting needs the entity's own scope, with no registry fallback, plus a
                // context ability, a signal state and a latest signal; if any of these is null, no
                // report is sent.
                val takoEntityReportInfo = hostV.currentEntity
                if (takoEntityReportInfo != null) {
                    val scope2 = takoEntityReportInfo.scope
                    if (scope2 != null) {
                        val contextAbility = AbilityRegistry.getAbility(scope2, ITakoContextAbility::class.java, null)
                        if (contextAbility != null) {
                            val signalState = contextAbility.getSignalState()
                            if (signalState != null) {
                                val signalContext = signalState.latest()
                                if (signalContext != null) {
                                    // The word type label is highlighted_word when the entity is
                                    // highlighted and segmented_word otherwise.
                                    TikbotMobReporter.reportPanelReportShow(
                                        signalContext.enterFrom,
                                        signalContext.enterMethod,
                                        signalContext.processId,
                                        takoEntityReportInfo.entityId,
                                        if (takoEntityReportInfo.highlighted) "highlighted_word" else "segmented_word",
                                        takoEntityReportInfo.entityText,
                                    )
                                }
                            }
                        }
                    }
                }
                true
            }
            // Tags 5, 6 and 7 behave the same: the cell handles the payload's upvote and its
            // result becomes the return value.
            5 -> (this.host as UpvotePanelListCell).onItemLongPress((this.payload as UpvotePanelListItem).upvote)
            6 -> (this.host as UpvotePanelListCell).onItemLongPress((this.payload as UpvotePanelListItem).upvote)
            7 -> (this.host as UpvotePanelListCell).onItemLongPress((this.payload as UpvotePanelListItem).upvote)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val hostV = this.host as List<Event>
                // Here the host is the list of events to run and the payload is the template host
                // supplying the handler registry, props, params and callback.
                val nimbleTemplateHost = this.payload as NimbleTemplateHost
                for (event in hostV) {
                    // The first registered handler whose name equals the event name is used;
                    // events with no matching handler are skipped.
                    val handler = nimbleTemplateHost.templateContext.eventRegistry.handlers
                        .find { it.name == event.eventName } ?: continue
                    // A null condition lets the handler run unconditionally; a non-empty one is
                    // looked up as a prop, and the handler runs only if that prop is exactly
                    // Boolean true, so a prop of "true" as a string or null skips it.
                    val condition = event.condition
                    if (condition != null) {
                        // An empty condition never fires the handler
                        if (condition.length <= 0) continue
                        if (nimbleTemplateHost.getProp(condition) as? Boolean != true) continue
                    }
                    handler.handle(event.params, nimbleTemplateHost, nimbleTemplateHost.params, nimbleTemplateHost.callback)
                }
                // Returns true even if no event ran.
                true
            }
            9 -> {
                val hostV = this.host as NimbleCardAnswerAssem
                val hostActivity = FragmentUtils2.findActivity(hostV)
                // The message is read from the item the host's params provide, and that item must
                // be a BaseChatItem.
                val message = (ItemParamsProvider.getItem(hostV) as BaseChatItem).messageWrapper.message
                val bubble = hostV.bubbleView
                val clickX6 = bubble?.clickX ?: 0f
                val bubble2 = hostV.bubbleView
                val clickY5 = bubble2?.clickY ?: 0f
                if (!MessageActionHelper.handleLongPressPreview(
                        hostActivity,
                        source,
                        AbilityRegistry.getScope(hostV),
                        message,
                        clickX6,
                        clickY5,
                    )
                ) {
                    // As in tags 0 and 2, the menu is built only for non-standard-state messages.
                    if ((ItemParamsProvider.getItem(hostV) as BaseChatItem).messageWrapper.message.isNonStandardState()) {
                        val scope = AbilityRegistry.getScope(hostV)
                        val message2 = (ItemParamsProvider.getItem(hostV) as BaseChatItem).messageWrapper.message
                        val component = this.payload as Component?
                        val targetMessage = (ItemParamsProvider.getItem(hostV) as BaseChatItem).messageWrapper.message
                        val targetScope = AbilityRegistry.getScope(hostV)
                        // Actions are added in a fixed order: primary, secondary, copy, select
                        // text, share, then delete and report in the order set by
                        // LongPressMenuSettings, and last the finalize step.
                        val actions = ArrayList<Action2>()
                        MessageActionHelper.addPrimaryActions(source, targetScope, targetMessage, "long_press", actions)
                        MessageActionHelper.addSecondaryActions(source, targetScope, targetMessage, "long_press", actions)
                        val copyType = MessageAbilityType.COPY
                        // The COPY ability gates both the copy action and the select-text action
                        // below.
                        if (hostV.abilityMatcher.hasAbility(copyType.tag, component?.abilities)) {
                            val content = hostV.renderedContent
                            // Copy text prefers the plain text of the rendered content, using ""
                            // when extraction gives null, and falls back to the message's display
                            // text only when nothing is rendered.
                            val copyText = if (content != null) {
                                ContentTextExtractor.plainText(content) ?: ""
                            } else {
                                MessageTextUtils.displayText(targetMessage.getContent())
                            }
                            MessageActionHelper.addCopyAction(actions, source, copyText, targetMessage, targetScope)
                        }
                        if (hostV.abilityMatcher.hasAbility(copyType.tag, component?.abilities)) {
                            // Text selection is offered only once the answer is no longer
                            // streaming, by passing the negated streaming flag.
                            MessageActionHelper.addSelectTextAction(actions, hostV.renderedContent, targetMessage, targetScope, !hostV.isAnswerStreaming())
                        }
                        if (hostV.abilityMatcher.hasAbility(MessageAbilityType.SHARE.tag, component?.abilities)) {
                            MessageActionHelper.addShareAction(source, targetScope, targetMessage, "long_press", actions)
                        }
                        // This setting only swaps the order of delete and report; each one still
                        // needs its own ability.
                        if (LongPressMenuSettings.isDeleteFirst()) {
                            if (hostV.abilityMatcher.hasAbility(MessageAbilityType.DELETE.tag, component?.abilities)) {
                                MessageActionHelper.addDeleteAction(
                                    actions,
                                    hostV.context,
                                    targetMessage,
                                    targetMessage.canBeDeleted(AbilityRegistry.getAbility(targetScope, IMessageAbility::class.java, null)),
                                    targetScope,
                                )
                            }
                            if (hostV.abilityMatcher.hasAbility(MessageAbilityType.REPORT.tag, component?.abilities)) {
                                MessageActionHelper.addReportAction(actions, source, targetMessage, targetScope)
                            }
                        } else {
                            if (hostV.abilityMatcher.hasAbility(MessageAbilityType.REPORT.tag, component?.abilities)) {
                                MessageActionHelper.addReportAction(actions, source, targetMessage, targetScope)
                            }
                            if (hostV.abilityMatcher.hasAbility(MessageAbilityType.DELETE.tag, component?.abilities)) {
                                MessageActionHelper.addDeleteAction(
                                    actions,
                                    hostV.context,
                                    targetMessage,
                                    targetMessage.canBeDeleted(AbilityRegistry.getAbility(targetScope, IMessageAbility::class.java, null)),
                                    targetScope,
                                )
                            }
                        }
                        // Finalize runs after every action has been added, so it sees the full
                        // list before the menu opens.
                        MessageActionHelper.finalizeActions(targetScope, actions)
                        val bubble3 = hostV.bubbleView
                        val clickX7 = bubble3?.clickX ?: 0f
                        val bubble4 = hostV.bubbleView
                        MessageActionHelper.handleAiMessageClick(source, scope, message2, actions, clickX7, bubble4?.clickY ?: 0f)
                    }
                }
                true
            }
            else -> false
        }
    }
}
