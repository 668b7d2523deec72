/*
 * Routes values from many different flows through one collector: the integer kind fixed at
 * construction picks a branch of emit, and that branch casts both the incoming value and the
 * stored target to the types it expects. It then updates the target's state, calls its methods or
 * forwards to another collector. The target is the only state the branches share. A wrong pairing
 * of kind and target, or a value of an unexpected type, fails with a cast exception at the first
 * cast. Kind 3 delegates to collectBulletinResult, and kinds 1 and 19 first call
 * buildConversationChangeMessage.
 */
package Y

import app.ui.AbilityRegistry
import app.ui.AiChatInputComponent
import app.ui.AnimatedDiffRequest
import app.ui.ConversationEntry2
import app.ui.ConversationError
import app.ui.ConversationStatusUtils
import app.ui.DebugSettings2
import app.ui.DefaultWidgetStatus
import app.ui.EmptyOutcome
import app.ui.ErrorOutcome
import app.ui.FlowCollector
import app.ui.FollowerLogger
import app.ui.InputDataMode
import app.ui.InputTextEvent
import app.ui.ReadReceiptFetcher
import app.ui.ToolbarItemKey
import app.ui.ToolbarItemModel
import app.ui.ToolbarPresenter
import com.bytedance.tts.pigeon.paas.components.base.PigeonIMLogicComponent
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.PigeonConversationComponent
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageListComponent
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerUserCardWidgetContainer
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbility
import com.ss.android.ugc.aweme.mention.assem.ChatRoomMentionPanelAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse
import com.ss.android.ugc.aweme.notification.v2.NotificationFragmentV2
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationUserCardWidgetContainer
import toolbar.ToolbarItem
import unnamed.FetchResult

/** Flow collector whose behaviour is chosen by [kind]; each branch handles values for one kind of [target]. */
class MultiStateCollector(
    /** Selects which branch of [emit] handles the values. */
    val kind: Int,
    /** Object the selected branch works on. */
    var target: Any,
) : FlowCollector<Any?> {
    /**
     * Suspends only in the branches that reach another emit (kinds 3, 5, 7 and 10); every other
     * branch runs straight through and returns.
     */
    override suspend fun emit(value: Any?) {
        // There is no else branch, so a kind outside 0 to 19 ignores every value.
        when (kind) {
            0 -> {
                // True resets the component's login state and false refreshes it; a null value
                // fails the Boolean cast rather than choosing either path.
                if (value as Boolean) {
                    (target as PigeonIMLogicComponent).resetLoginState()
                } else {
                    (target as PigeonIMLogicComponent).refreshLoginState()
                }
            }
            // Publishes the state of the changed conversation to the message list.
            1 -> {
                // Runs before the null check because the helper accepts a null entry.
                buildConversationChangeMessage(value as ConversationEntry2?)
                // A null entry reports CONVERSATION_NOT_FOUND, and the early return keeps the
                // later steps from reading a missing conversation.
                if (value == null) {
                    (target as PigeonMessageListComponent).stateLiveData.value =
                        ErrorOutcome(ConversationError.CONVERSATION_NOT_FOUND)
                    return
                }
                // An inactive conversation reports ILLEGAL_STATUS and leaves hasMoreMessages
                // unchanged, so a later active update still compares against the older flag.
                if (!ConversationStatusUtils.isActiveConversation(value.conversation)) {
                    (target as PigeonMessageListComponent).stateLiveData.value =
                        ErrorOutcome(ConversationError.ILLEGAL_STATUS)
                } else {
                    (target as PigeonMessageListComponent).stateLiveData.value = EmptyOutcome
                    // The conversation had more messages before and has none now.
                    val shouldLoadMore =
                        (target as PigeonMessageListComponent).hasMoreMessages == true &&
                                !value.conversation.hasMore()
                    // Example: the stored flag is true and the new conversation's hasMore() is
                    // false, so loadMessages(1, true) runs once. The flag is then set to false, so
                    // an identical next update does not reload. A stored flag of null or false
                    // never triggers the load.
                    if (shouldLoadMore) {
                        (target as PigeonMessageListComponent).loadMessages(1, true)
                    }
                    (target as PigeonMessageListComponent).hasMoreMessages =
                        value.conversation.hasMore()
                }
            }
            2 -> {
                // Only true runs the hook; false does nothing.
                if (value as Boolean) {
                    (target as IMMessagePowerListAssem).onCreateHook.value?.let {
                        // The hook is read from onCreateHook at this moment, and either a missing
                        // holder or a missing hook skips the call; it receives the assem and its
                        // powerList.
                        it.hook?.invoke(target as IMMessagePowerListAssem,
                            (target as IMMessagePowerListAssem).powerList)
                    }
                }
            }
            3 -> {
                // The result type is not checked at runtime, so a wrong payload only fails later
                // inside the view model.
                collectBulletinResult(value as FetchResult<Pair<Long, BulletinListResponse>>)
            }
            4 -> {
                // Only 1 marks the widget as ready; 0 or any other number clears readiness.
                val isShow = (value as Number).toInt()
                // Logged before the update, so the line shows readiness and both statuses as they
                // were before this value was applied.
                FollowerLogger.logFollowerEvent(
                    "FollowerUserCardWidgetContainer, before, follower isToEnd: $isShow, " +
                            "canShow = " + (target as FollowerUserCardWidgetContainer).isWidgetReady +
                            ", widgetStatus: " + (target as FollowerUserCardWidgetContainer).computeStatus() +
                            ", super.widgetStatus: " +
                            FollowerUserCardWidgetContainer.superWidgetStatus(target as FollowerUserCardWidgetContainer)
                )
                val container = target as FollowerUserCardWidgetContainer
                container.isWidgetReady = isShow == 1
                // The parent is notified only when superWidgetStatus reports completed after
                // isWidgetReady has been set; otherwise the new readiness is only stored.
                if (FollowerUserCardWidgetContainer.superWidgetStatus(container).isCompleted()) {
                    (target as FollowerUserCardWidgetContainer).notifyParent(target as FollowerUserCardWidgetContainer)
                }
            }
            // Passes every value except -1 on to the downstream collector.
            5 -> {
                // Example: 0 and 1 pass through and -1 is dropped. A Double such as -1.5 truncates
                // to -1 and is dropped too. The original value, not the converted Int, is
                // forwarded.
                if ((value as Number).toInt() != -1) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                // Both elements of the pair must be InboxWidgetStatus or the casts fail.
                val cardStatus = value as Pair<*, *>
                val first = cardStatus.first as InboxWidgetStatus
                val second = cardStatus.second as InboxWidgetStatus
                FollowerLogger.logFollowerEvent(
                    "FollowerWidgetContainer, user card status: $cardStatus"
                )
                // The two checks are independent: a hidden second status collapses the notice and
                // a shown first status sets isRecommendConnect, and both can happen for one pair;
                // neither is undone here.
                if (second.isHide()) {
                    (target as FollowerWidgetContainer).expandNotice(false)
                }
                if (first.isShow()) {
                    (target as FollowerWidgetContainer).isRecommendConnect = true
                }
            }
            // Passes the pair on unless its first element is the default status.
            7 -> {
                // The comparison uses equals against DefaultWidgetStatus, and the whole pair is
                // forwarded, not just its first element.
                if ((value as Pair<*, *>).first != DefaultWidgetStatus) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            // Shows and filters the mention panel for the matching event, otherwise clears its callback.
            8 -> {
                val mentionableCodable = target as ChatRoomMentionPanelAssem
                // Any DebugSettings2 value takes this path; its contents are not read.
                if (value is DebugSettings2) {
                    val draftVM = mentionableCodable.draftVM.value
                    // The panel is inflated only while none exists and the draft's readFlag is
                    // true; readFlag.value must be a non-null Boolean or the cast fails.
                    val needWindow = (draftVM.readFlag.value as Boolean) &&
                            mentionableCodable.mentionPanel == null
                    if (needWindow) {
                        mentionableCodable.mentionPanel = mentionableCodable.inflateMentionPanel()
                    }
                    val panel = mentionableCodable.mentionPanel
                    // If the flag was false and no panel existed yet, the event has no effect.
                    if (panel != null) {
                        // The input view is found through this assem's ability scope; when no
                        // ability or input view is found, the branch returns without filtering or
                        // hiding.
                        val scope = AbilityRegistry.getScope(mentionableCodable)
                        val input = AbilityRegistry.getAbility(
                            scope,
                            ChatRoomMentionInputAbility::class.java,
                            null
                        )?.inputView
                            ?: return
                        // A non-null query filters the panel's mentions with it.
                        if (input.query != null) {
                            panel.filterMentions(input.query!!)
                        } else if (input == null) {
                            return
                        }
                        // When showPanel is false the panel is hidden even if it was just
                        // filtered; the hide is posted through the panel instead of being called
                        // directly.
                        if (!input.showPanel) {
                            mentionableCodable.mentionPanel
                                ?.post { mentionableCodable.hidePanel() }
                        }
                    }
                } else {
                    mentionableCodable.mentionPanel?.post(null)
                }
            }
            9 -> {
                // Only an empty string resets the filter; null and non-empty text are ignored.
                val filterText = value as String?
                if (filterText != null && filterText.length == 0) {
                    val panel = (target as ChatRoomMentionPanelAssem).mentionPanel
                    if (panel != null) {
                        // The empty-string filter is posted through the panel, and a missing panel
                        // skips it.
                        panel.post { panel.filterMentions("") }
                    }
                }
            }
            // Passes only the event's text on to the downstream collector.
            10 -> {
                (target as FlowCollector<Any?>).emit((value as InputTextEvent).text)
            }
            11 -> {
                val postData = value as Boolean
                // The status is logged before notificationIsEnd is updated, so the log shows the
                // earlier status.
                NotificationFragmentV2.log(
                    "NotificationUserCardWidgetContainer",
                    "getEndStatusFlow() widgetStatus = ${(target as NotificationUserCardWidgetContainer).computeStatus()}, notificationIsEnd = $postData"
                )
                (target as NotificationUserCardWidgetContainer).notificationIsEnd = postData
                // computeStatus is read again after the assignment, so the enable check sees the
                // new notificationIsEnd. When it is enabled, the card expands and a freshly
                // computed status is passed to updateStatus.
                if ((target as NotificationUserCardWidgetContainer).computeStatus()
                        .isEnable()
                ) {
                    (target as NotificationUserCardWidgetContainer).expandCard()
                    (target as NotificationUserCardWidgetContainer).updateStatus(
                        (target as NotificationUserCardWidgetContainer).computeStatus()
                    )
                }
            }
            // Applies the selected prompt to the input, or clears it when there is none.
            12 -> {
                val dynamicChat = value as AIChatGenPrompt?
                (target as AiChatInputComponent).recordReinforceClick()
                // recordReinforceClick has already run for every value, including null. A prompt
                // counts as present only when both it and its promptId are non-null.
                if (dynamicChat != null && dynamicChat.promptId != null) {
                    // A pending session id overwrites the prompt's text and is then cleared, so it
                    // applies to one prompt only.
                    val sessionId = (target as AiChatInputComponent).pendingSessionId
                    if (sessionId != null) {
                        dynamicChat.promptText = sessionId
                        (target as AiChatInputComponent).pendingSessionId = null
                    }
                    val chatInput = target as AiChatInputComponent
                    // The prompt is stored on the input state before setInputData replaces the
                    // input text with promptText, which is the session id when one was pending.
                    chatInput.inputState.prompt = dynamicChat
                    chatInput.setInputData(
                        dynamicChat!!.promptText,
                        null,
                        InputDataMode.REPLACE
                    )
                } else {
                    // With no usable prompt, both the stored prompt and the input data are
                    // cleared.
                    val chatInput = target as AiChatInputComponent
                    chatInput.inputState.prompt = null
                    chatInput.removeInputData()
                }
            }
            // Wraps each toolbar entry in a list item and hands the new list to the presenter.
            13 -> {
                // Each element must be a ToolbarItemModel and keeps its list position as index.
                // The key combines the item's group and config key, and the other arguments are
                // fixed defaults.
                val toolbarItems = (value as List<*>).mapIndexed { index, element ->
                    val item = element as ToolbarItemModel
                    ToolbarItem(
                        -1, -1, ToolbarItemKey(item.group, item.config.key), 0, 0,
                        false, false, false, false, null,
                        "never use this model directly", null, 0, null, null,
                        false, false, 0, item, index, 0.0f,
                    )
                }
                val presenter = target as ToolbarPresenter
                // The presenter already holds the new list when itemsSubject receives the diff
                // request.
                presenter.items = toolbarItems
                presenter.itemsSubject.onNext(AnimatedDiffRequest(toolbarItems))
            }
            14 -> {
                // Only true resets the messages; the assem's view model is cast to
                // IIMessageListViewModel on each use.
                if (value as Boolean) {
                    ((target as IMMessagePowerListAssem).messageListViewModel.value as IIMessageListViewModel)
                        .resetMessages()
                }
            }
            // Appends the list as given, without checking element types.
            15 -> {
                ((target as IMMessagePowerListAssem).messageListViewModel.value as IIMessageListViewModel)
                    .appendMessages(value as List<*>)
            }
            // Submits the list through submitCells instead of appending it.
            16 -> {
                ((target as IMMessagePowerListAssem).messageListViewModel.value as IIMessageListViewModel)
                    .submitCells(value as List<*>)
            }
            // Kinds 17 and 18 both pass the pair to the fetcher and differ only in which batch
            // method they call.
            17 -> {
                (target as ReadReceiptFetcher).batchFetch(value as Pair<*, *>)
            }
            18 -> {
                (target as ReadReceiptFetcher).batchFetchAlt(value as Pair<*, *>)
            }
            19 -> {
                // The entry, null included, is published to conversationLiveData without the
                // status checks that kind 1 applies.
                buildConversationChangeMessage(value as ConversationEntry2?)
                (target as PigeonConversationComponent).conversationLiveData.value = value
            }
        }
    }

    /**
     * Passes the fetch result to the view model's handler and emits what it returns.
     * bulletinEmitter is read on each call, so if it is replaced, later results go to the new
     * emitter.
     */
    suspend fun collectBulletinResult(result: FetchResult<Pair<Long, BulletinListResponse>>) {
        val bulletins = (target as BulletinListViewModel).handleBulletinResult(result)
        (target as BulletinListViewModel).bulletinEmitter.value.emit(bulletins)
    }

    // The message is built but not used.
    private fun buildConversationChangeMessage(entry: ConversationEntry2?): String =
        "conversation change ${entry?.conversation?.lastShowMessage?.content} ${entry?.conversation?.lastMessageIndex}"
}
