/*
 * Routes each emitted value to one of nine handlers picked by dispatchId, and reads the three
 * captured objects as different types for each handler. Handlers keep state in the captured
 * mutable holders (ValueBox, BooleanHolder), so later emissions to the same instance can be
 * compared with earlier ones. The handlers show, refresh or hide the typing recommendation sticker
 * panel, track sticker selection changes, pass typing state to listeners, build set-sticker page
 * items, block input while a flag is on, release pending hierarchy data on avatar status changes,
 * and time a PDP event handler. Because first, second and third are cast unchecked, a collector
 * built with the wrong objects for its dispatchId throws at its first emission.
 */
package Y

import X.AdServiceSingletons
import X.AimojiSuggestedEvent
import X.AvatarDuoRepository
import X.AvatarStatus
import X.BlockAllInputFilter
import X.BooleanHolder
import X.ChatCommonHierarchyData
import X.ChatNoticeShowReporter
import X.ChatParticipant
import X.ChatRoomState
import X.ChatTypeMapper
import X.CollectionUtils
import X.ConversationKey
import X.CrossModuleEventReporter
import X.EventBus3
import X.EventOperation
import X.FailedResult5
import X.FlowCollector2
import X.IMSocialAvatarNone
import X.IdentifierState
import X.ImLayoutChangeListener
import X.ListFlow
import X.ListUtils10
import X.LoadingResult
import X.PageState
import X.PanelSource
import X.PanelState17
import X.PdpEvent
import X.PdpEventCenter
import X.PdpEventStatus
import X.Result6
import X.SetStickersPageItem
import X.SetStickersPageParams
import X.StateHolder
import X.StickerBundle
import X.StickerEnterMethod
import X.StickerPanelHolder
import X.StickerPanelListener2
import X.StickerPanelSource
import X.StickerSetTab
import X.StickerTextItem
import X.TypingRecommendStickerBanner
import X.TypingRecommendationConfig
import X.TypingStateListener
import X.TypingStateNotifier
import X.ValueBox
import X.ViewUtils2

import android.text.InputFilter
import android.view.View
import android.widget.EditText

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.analytics.ReplyToStickerAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SetStickersPageCell
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Flow collector shared by several screens; [dispatchId] selects which handler
 * receives the emitted value and how the three captured objects are read.
 */
@Suppress("UNCHECKED_CAST")
open class StickerFlowCollector(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val dispatchId: Int,
) : FlowCollector2<Any?> {

    /**
     * Ids 0 to 8 each map to one handler, and any other id drops the value. Cases 0, 3 and 5 cast
     * the value itself, so a value of another type, or null, throws there.
     */
    override suspend fun emit(value: Any?) {
        // Dispatch to the handler for this collector's case
        when (dispatchId) {
            0 -> runWithTracing(value as PdpEvent)
            1 -> onPanelStateChanged(value)
            2 -> onStickerSelected(value)
            3 -> onTypingCountChanged(value as Int)
            4 -> onTypingChanged(value)
            5 -> onTypingStatusChanged(value as Boolean)
            6 -> onStickerSetPageLoaded(value)
            7 -> onInputFocusChanged(value)
            8 -> onAvatarStatusChanged(value)
            else -> {}
        }
    }

    /**
     * Case 1: first holds the last shown PanelState17, second holds whether the panel is visible,
     * and third is the panel assem. A visible state with stickers shows or refreshes the panel.
     * Anything else tears the panel down and resets both holders.
     */
    fun onPanelStateChanged(value: Any?): Any {
        val state = value as PanelState17
        val panelRef = first as ValueBox<Any?>
        val isVisible = second as BooleanHolder
        val assem = third as TypingRecommendationPanelAssem
        if (state.isVisible && !state.stickers.isEmpty()) {
            val previous = panelRef.element as PanelState17?
            // Same query as the shown panel needs no refresh, unless recent favorites must update after sending
            val refreshOmitted = state.query == previous?.query &&
                (state.stickerSource != PanelSource.RECENT_FAVORITE ||
                    !TypingRecommendationConfig.getConfig().updateDefaultListOnSend)
            // The labeled run lets a skipped refresh leave only the display and logging steps,
            // while still reaching the code after the block that stores the state and marks the
            // panel visible. For example, with the panel visible, a previous query "hi", a new
            // query "hi" and source RECOMMENDATION, refreshOmitted is true and nothing is redrawn.
            run panel@{
                if (isVisible.element) {
                    if (refreshOmitted) {
                        return@panel
                    }
                } else {
                    // A hidden panel gets its container made visible before any stickers are
                    // shown.
                    val layout = assem.panelContainer
                    if (layout != null) {
                        ViewUtils2.setVisibility(0, layout)
                    }
                }
                // isVisible has not changed since the check above, so this runs only for an
                // already visible panel: the old popup is dismissed and the previous state is
                // handed off before the stickers are replaced.
                if (isVisible.element) {
                    val popupDialog = assem.popupWindow
                    popupDialog?.dismiss()
                    assem.popupWindow = null
                    TypingRecommendationPanelAssem.handlePreviousState(panelRef.element as PanelState17?)
                }
                val stickerPanel: TypingRecommendStickerBanner? = assem.stickerPanel
                if (stickerPanel != null) {
                    val enterMethod = state.enterMethod
                    // The last argument is true only for the TYPING and RECENT_FAVORITE enter
                    // methods.
                    stickerPanel.showStickers(state.stickers, state.query, assem, assem,
                        enterMethod == StickerEnterMethod.TYPING || enterMethod == StickerEnterMethod.RECENT_FAVORITE)
                }
                // For sources other than RECOMMENDATION, the input text and source tag are cleared
                // here, so onRecommendationShown below receives null for both.
                if (state.stickerSource != PanelSource.RECOMMENDATION) {
                    assem.currentInputText = null
                    assem.sourceTag = null
                    assem.updateShownStickers(state.stickers)
                }
                val roomState = assem.roomState.value as ChatRoomState?
                if (roomState != null) {
                    val sessionInfo = roomState.sessionInfo
                    if (sessionInfo != null) {
                        // PHOTO_COMMENT entries log only the sticker-reply analytics. Every other
                        // enter method counts a refresh and reports the recommendation as shown.
                        if (state.enterMethod == StickerEnterMethod.PHOTO_COMMENT) {
                            ReplyToStickerAnalytics.logStickerReply(StickerPanelSource.QUOTE_VIDEO.value,
                                sessionInfo.conversationId, "comment_sticker",
                                ChatTypeMapper.mapChatType(sessionInfo.chatType), "share_video", state.awemeId)
                        } else {
                            ChatNoticeShowReporter.typingRecoRefreshCount += 1L
                            val selectedStickerIds = ListUtils10.join(assem.selectedStickerIds, ",", null, null, null, 62)
                            val suggestedEmojiViewModel = assem.suggestedEmojiViewModel.value as SuggestedEmojiViewModel
                            val currentInputText = assem.currentInputText
                            val hasGiphyStickers = assem.hasGiphyStickers
                            suggestedEmojiViewModel.onRecommendationShown(selectedStickerIds, currentInputText,
                                assem.sourceTag, state.recommendationSource, hasGiphyStickers)
                            // Double-checked lazy initialisation under the assem's lock: the first
                            // caller stores the provider's listener on the assem, and later
                            // emissions reuse it.
                            var stickerPanelListener = assem.stickerPanelListener
                            if (stickerPanelListener == null) {
                                synchronized(assem) {
                                    stickerPanelListener = assem.stickerPanelListener
                                    if (stickerPanelListener == null) {
                                        stickerPanelListener = AdServiceSingletons.provideFlashLogic() as StickerPanelListener2
                                        assem.stickerPanelListener = stickerPanelListener
                                    }
                                }
                            }
                            stickerPanelListener!!.onInputChanged(selectedStickerIds)
                        }
                    }
                }
            }
            // The state is stored even when the refresh was skipped, so the next comparison uses
            // the latest query.
            panelRef.element = state
            // isTyping is set to true only on the hidden-to-visible transition, not on every
            // refresh.
            if (!isVisible.element) {
                (assem.typingViewModel.value as TypingRecommendationPanelViewModel).isTyping.value = true
            }
            isVisible.element = true
        } else {
            // Teardown runs only when the panel was visible. Repeated hidden emissions just reset
            // the holders again.
            if (isVisible.element) {
                val popupDialog = assem.popupWindow
                popupDialog?.dismiss()
                assem.popupWindow = null
                TypingRecommendationPanelAssem.handlePreviousState(panelRef.element as PanelState17?)
                (assem.typingViewModel.value as TypingRecommendationPanelViewModel).isTyping.value = false
                (assem.suggestedEmojiViewModel.value as SuggestedEmojiViewModel).onDismiss()
            }
            isVisible.element = false
            panelRef.element = null
        }
        return Unit
    }

    /**
     * Case 2: first holds the current selection and second the previous one. A value equal to the
     * current one is ignored, so repeats post no events. Otherwise an AimojiSuggestedEvent is
     * posted whose second flag is true only for a move from a StickerPanelHolder to a
     * StickerBundle.
     */
    fun onStickerSelected(value: Any?): Any {
        val currentRef = first as ValueBox<Any?>
        if (currentRef.element == value) {
            return Unit
        }
        val previousRef = second as ValueBox<Any?>
        previousRef.element = currentRef.element
        currentRef.element = value
        val noneToAvatar = previousRef.element is StickerPanelHolder && value is StickerBundle
        EventBus3.post(AimojiSuggestedEvent(false, noneToAvatar, 1))
        val previous = previousRef.element
        // On a move from a holder or a bundle to IMSocialAvatarNone, the identifier state in the
        // view model held by third is checked. A second event is posted only for
        // AvatarStatus.DELETED. A null holder or state yields a null status, which posts nothing.
        if ((previous is StickerPanelHolder || previous is StickerBundle) && value is IMSocialAvatarNone) {
            val holder = (third as StickerPanelAssemViewModel).identifierState.value as StateHolder?
            val generationStatus: AvatarStatus? = (holder?.value as IdentifierState?)?.generationStatus
            if (generationStatus == AvatarStatus.DELETED) {
                EventBus3.post(AimojiSuggestedEvent(true, false, 2))
            }
        }
        return Unit
    }

    /**
     * Cases 3, 4 and 5 ignore the emitted value: any change just re-notifies all typing listeners.
     */
    fun onTypingCountChanged(count: Int): Any {
        notifyTypingListeners()
        return Unit
    }

    fun onTypingChanged(value: Any?): Any {
        notifyTypingListeners()
        return Unit
    }

    fun onTypingStatusChanged(isTyping: Boolean): Any {
        notifyTypingListeners()
        return Unit
    }

    private fun notifyTypingListeners() {
        // first is the notifier, second the conversation key and third the participant. Each
        // listener receives a single-element participant list plus the notifier's snapshot and
        // extras, and snapshot() is called again for every listener. Iterating a
        // CopyOnWriteArrayList walks a snapshot, so a listener added during the loop is not called
        // in this pass.
        val listeners: CopyOnWriteArrayList<TypingStateListener> = (first as TypingStateNotifier).listeners()
        val conversationKey = second as ConversationKey
        val participant = third as ChatParticipant
        val notifier = first as TypingStateNotifier
        for (listener in listeners) {
            listener.onTypingStateChanged(conversationKey, Collections.singletonList(participant),
                notifier.snapshot(), notifier.extras)
        }
    }

    /**
     * Case 6: first is the ListFlow, second the page cell and third the page params. A
     * LoadingResult sets LOADING, a FailedResult5 sets ERROR, and any other result sets NETWORK.
     */
    fun onStickerSetPageLoaded(value: Any?): Any {
        val result = value as Result6
        val listFlow = first as ListFlow
        if (result is LoadingResult) {
            listFlow.setState(PageState.LOADING)
        } else if (result is FailedResult5) {
            listFlow.setState(PageState.ERROR)
        } else {
            listFlow.setState(PageState.NETWORK)
        }
        if (result is FailedResult5) {
            val onLoadError = (second as SetStickersPageCell).pageViewModel().params().onLoadError
            if (onLoadError != null) {
                // The error callback receives the error's message, or the fixed fallback string
                // when the message is null.
                val message = result.error.message
                onLoadError.invoke(message ?: "set_sticker_load_failed")
            }
        }
        // Null data leaves items null, and setItems then receives null. Empty data gives an empty
        // list.
        val stickers = result.data as List<*>?
        var items: ArrayList<Any?>? = null
        if (stickers != null) {
            // For example, 3 stickers in a set named "Cats" give a StickerTextItem("Cats")
            // followed by 3 page items, 4 items in total.
            val pageItems = ArrayList<Any?>(CollectionUtils.sizeOrDefault(stickers, 10))
            for (sticker in stickers as List<SetSticker>) {
                val item = SetStickersPageItem()
                item.sticker = sticker
                pageItems.add(item)
            }
            items = ArrayList(pageItems)
        }
        val tab = (third as SetStickersPageParams).tab
        if (tab is StickerSetTab) {
            val setInfo = tab.setInfo
            if (setInfo != null) {
                val name = setInfo.name
                // The name header is inserted at index 0 only when there is data, so a null result
                // never gets a header.
                if (name != null && items != null) {
                    ListProtector.add(items, 0, StickerTextItem(name))
                }
            }
        }
        (first as ListFlow).setItems(items)
        return Unit
    }

    /**
     * Case 7: true saves the current filters and focus, then blocks all input. false restores the
     * saved filters and refocuses the field if it had focus. The saved values are written only on
     * true, so a false relies on an earlier true.
     */
    fun onInputFocusChanged(value: Any?): Any {
        val savedFilters = first as ValueBox<Any?>
        val editText = second as EditText
        val wasFocused = third as BooleanHolder
        if (value as Boolean) {
            savedFilters.element = editText.filters
            wasFocused.element = editText.isFocused
            editText.filters = arrayOf<InputFilter>(BlockAllInputFilter.INSTANCE)
        } else {
            editText.filters = savedFilters.element as Array<InputFilter>?
            if (wasFocused.element) {
                val view: View = editText
                // Focus is requested right away only when the view is laid out with no pending
                // layout. Otherwise a layout listener is attached to the view.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    view.requestFocus()
                } else {
                    view.addOnLayoutChangeListener(ImLayoutChangeListener(view, 9))
                }
            }
        }
        return Unit
    }

    /**
     * Case 8: first is the baseline status. A value that differs from it and is not
     * IMSocialAvatarNone releases the pending hierarchy data under the repository's key and clears
     * the holder. A value equal to the baseline, or None, leaves the holder as it is.
     */
    fun onAvatarStatusChanged(value: Any?): Any {
        if (value != first as IMSocialAvatarStatus? && value !is IMSocialAvatarNone) {
            val pendingRef = second as ValueBox<Any?>
            val hierarchyData = pendingRef.element as ChatCommonHierarchyData?
            if (hierarchyData != null) {
                hierarchyData.release((third as AvatarDuoRepository).key)
            }
            pendingRef.element = null
        }
        return Unit
    }

    /**
     * Case 0: first is passed as the reporting context, second is the suspend handler and third
     * the event center. TRANSMIT is reported, the handler runs, then COMPLETE is reported, each
     * with the milliseconds elapsed since the event's timestamp. If the event is 1000 ms old at
     * the first report, that report carries 1000. Any Exception is reported as ERROR in place of
     * COMPLETE and not rethrown.
     */
    suspend fun runWithTracing(event: PdpEvent): Any {
        try {
            CrossModuleEventReporter.report(event.name, event.type, PdpEventStatus.TRANSMIT, EventOperation.PUBLISH,
                first, null, null, System.currentTimeMillis() - event.timestamp)
            val block = second as suspend (PdpEvent) -> Any?
            block(event)
            CrossModuleEventReporter.report(event.name, event.type, PdpEventStatus.COMPLETE, EventOperation.PUBLISH,
                first, null, null, System.currentTimeMillis() - event.timestamp)
        } catch (e: Exception) {
            (third as PdpEventCenter).reportError(e, event.name, event.type, PdpEventStatus.ERROR,
                EventOperation.PUBLISH, first, costTime = System.currentTimeMillis() - event.timestamp)
        }
        return Unit
    }
}
