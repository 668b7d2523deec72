/*
 * Routes values from seven different flow subscriptions through one emit method, with `$tag`
 * choosing the branch and the four generic fields cast to a different meaning in each branch. Tags
 * 0 to 2 each store one of three inputs (avatar creation status, task key, sticker set data) in
 * its own ValueBox. Each then calls updateAvatarState with that new value plus the latest values
 * held in the other two boxes, so the manager always sees the combined state of three streams. Tag
 * 3 refreshes Aimoji message rows when the social avatar status changes, and tag 4 drives the
 * typing sticker suggestion banner and its auto-dismiss job. Tag 5 attaches or detaches a view,
 * and tag 6 forwards avatar status to the reaction panel.
 */
package Y

import X.AbilityRegistry
import X.BooleanHolder
import X.ChatMessage4
import X.Conversation
import X.CoroutineContextHolder
import X.CoroutineLauncher6
import X.DeferredValue2
import X.EmptyList2
import X.FakeMsgBuilder
import X.HashUtils2
import X.HostActivity
import X.IMEmojiAnalyticsHolder
import X.IMSocialAvatarNone
import X.IMStickerSetData
import X.InputSizeState
import X.KeywordSuggestionPresenter
import X.ListUtils17
import X.OnUpdateMessageEvent
import X.ReactionSelectionPanel
import X.RecommendStickerVMState
import X.RtlUtils4
import X.ServiceLocator15
import X.SocialAvatarCreationStatus
import X.SocialAvatarStatusManager
import X.StickerConverter
import X.StickerSuggestionState
import X.TaskKey
import X.TypingRecommendExperiments
import X.TypingRecommendStickerBanner
import X.TypingRecommendationAutoDismiss
import X.ValueBox
import X.ViewUtils5
import X._02e8

import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus

import java.util.Collections

/**
 * Collector shared by several subscribers; `$tag` selects which one handles the emitted value.
 */
class MessageListAimojiCollector(
    @JvmField var `f$state`: Any?,
    @JvmField var `f$owner`: Any?,
    @JvmField var `f$viewModel`: Any?,
    @JvmField var `f$ability`: Any?,
    @JvmField val `$tag`: Int,
) : _02e8<Any?> {
    /**
     * A `$tag` outside 0 to 6 matches no branch, so the value is dropped without any effect.
     */
    override suspend fun emit(value: Any?) {
        when (`$tag`) {
            // For tag 0, f$state is the box for creation status, f$viewModel holds the task key
            // and f$ability holds the sticker set, read in that argument order.
            0 -> {
                (`f$state` as ValueBox<Any?>).element = value as SocialAvatarCreationStatus
                (`f$owner` as SocialAvatarStatusManager).updateAvatarState(value as SocialAvatarCreationStatus, (`f$viewModel` as ValueBox<*>).element as TaskKey, (`f$ability` as ValueBox<*>).element as IMStickerSetData)
            }
            // For tag 1, the roles shift: f$state is the task key box, f$viewModel holds the
            // creation status and f$ability holds the sticker set.
            1 -> {
                (`f$state` as ValueBox<Any?>).element = value as TaskKey
                (`f$owner` as SocialAvatarStatusManager).updateAvatarState((`f$viewModel` as ValueBox<*>).element as SocialAvatarCreationStatus, value as TaskKey, (`f$ability` as ValueBox<*>).element as IMStickerSetData)
            }
            // For tag 2, f$state is the sticker set box, f$viewModel holds the creation status and
            // f$ability holds the task key.
            2 -> {
                (`f$state` as ValueBox<Any?>).element = value as IMStickerSetData
                (`f$owner` as SocialAvatarStatusManager).updateAvatarState((`f$viewModel` as ValueBox<*>).element as SocialAvatarCreationStatus, (`f$ability` as ValueBox<*>).element as TaskKey, value as IMStickerSetData)
            }
            3 -> {
                // An emitted status equal to the last stored one returns early, so a repeated
                // status posts no events and sends no fake message.
                if ((`f$state` as ValueBox<Any?>).element == value) return
                (`f$state` as ValueBox<Any?>).element = value
                // Any status other than IMSocialAvatarNone counts as open; for IMSocialAvatarNone
                // only the final setup event below is posted.
                val open = value !is IMSocialAvatarNone
                val raw = `f$owner` as UIContentAssem
                // Both abilities come from deferred values and may be null: a null list ability
                // gives an empty list, and a null event ability skips every post.
                val ability = (`f$viewModel` as DeferredValue2<*>).value as MessagePowerListAbility?
                val eventAbility = (`f$ability` as DeferredValue2<*>).value as ChatroomEventAbility?
                if (open) {
                    // 刷新 Aimoji 状态
                    val messages = ability?.getMessages() ?: EmptyList2
                    // The size is read once before the loop, and items are fetched by index
                    // through ListProtector.
                    val size = messages.size
                    var index = 0
                    while (index < size) {
                        val message = ListProtector.get(messages, index) as ChatMessage4
                        // Only messages whose local cache entry 508 is true are touched. The flag
                        // is cleared first, so a later status change does not post the same
                        // message again.
                        if (message.getLocalCache(508) == true) {
                            message.putLocalCache(508, false)
                            // Each flagged message is posted in its own update event. With three
                            // messages where only the second is flagged, exactly one event
                            // carrying that message is posted.
                            eventAbility?.postEvent(OnUpdateMessageEvent(Conversation("aimoji refresh"), Collections.singletonList(message)))
                        }
                        index++
                    }
                    // The fake-message ability is looked up in the scope of the owning assem; when
                    // none is registered, no fake message is sent.
                    val fakeAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(raw), ChatRoomFakeMsgOperatorAbility::class.java, null)
                    if (fakeAbility != null) {
                        val builder = FakeMsgBuilder()
                        builder.setMsgType(11)
                        // The uuid is fixed, so every open status sends a fake message under the
                        // same identifier.
                        builder.uuid = "uuid-aimoji-sticker-panel-inline"
                        fakeAbility.sendFakeMessage(builder, null)
                    }
                }
                // This setup event with an empty message list is posted for every new status,
                // whether open or not.
                eventAbility?.postEvent(OnUpdateMessageEvent(Conversation("aimoji setup by MessageListAssem"), EmptyList2))
            }
            4 -> {
                val currentState = value as RecommendStickerVMState
                // Auto-dismiss needs three things: a positive configured time, an empty suggestion
                // list, and a query text different from the one in the f$state snapshot. A time of
                // 0 turns it off entirely.
                val dismissTimeMs = TypingRecommendExperiments.ctrOptConfig.value.autoDismissTimeMs
                if (dismissTimeMs > 0L && currentState.stickerDataList.isEmpty() && currentState.queryInputText != (`f$state` as StickerSuggestionState).queryText) {
                    val job = (`f$owner` as KeywordSuggestionPresenter).suggestionJob
                    // A new dismiss job is launched only when there is none or the previous one
                    // has finished, so two timers never run at once.
                    if (job == null || !job.isActive) {
                        val presenter = `f$owner` as KeywordSuggestionPresenter
                        val banner = `f$ability` as TypingRecommendStickerBanner
                        // The launched job replaces suggestionJob, so a later panel update can
                        // cancel it.
                        presenter.suggestionJob = CoroutineLauncher6.launchJob(`f$viewModel` as CoroutineContextHolder, null, null, TypingRecommendationAutoDismiss(banner, presenter, null), 3)
                    }
                }
                if (!currentState.stickerDataList.isEmpty()) {
                    val panelData = (`f$owner` as KeywordSuggestionPresenter).currentPanelData
                    // A non-empty list updates the panel only when its query differs from the
                    // current panel's query.
                    if (currentState.queryInputText != panelData?.queryText) {
                        val presenter2 = `f$owner` as KeywordSuggestionPresenter
                        // A missing panel counts as timestamp 0. If the panel holds 100, a state
                        // stamped 90 is ignored and one stamped 120 replaces it.
                        if (currentState.timestamp > (presenter2.currentPanelData?.timestamp ?: 0L)) {
                            // The pending dismiss job is cancelled and the open sticker menu is
                            // closed before the panel content changes.
                            presenter2.suggestionJob?.cancel(null)
                            presenter2.stickerMenu?.dismiss()
                            presenter2.stickerMenu = null
                            val analytics = IMEmojiAnalyticsHolder.getInstance()
                            if (analytics != null) {
                                // The report reads currentPanelData as it stands before the
                                // assignment below replaces it. A missing panel reports empty text
                                // and null lists.
                                val reported = presenter2.currentPanelData
                                analytics.reportSuggestionShow(
                                    reported?.reportText ?: "",
                                    reported?.stickerList?.mapNotNull { StickerConverter.toReportId(it as StickerItem) },
                                    presenter2.currentPanelData?.stickerList?.map { "${StickerConverter.toReportType(it as StickerItem)}" },
                                    ServiceLocator15.shared.currentValue()
                                )
                            }
                            // The new panel snapshot copies every field from the incoming
                            // view-model state.
                            val state = StickerSuggestionState(currentState.originText, currentState.stickerDataList, currentState.queryInputText, currentState.keyword, currentState.timestamp, currentState.extra)
                            presenter2.currentPanelData = state
                            // The session key and label are both derived from the new query text.
                            presenter2.sessionKey = HashUtils2.keyOf(state.queryText)
                            presenter2.sessionLabel = HashUtils2.labelOf(state.queryText)
                            val filterIsInstance = currentState.stickerDataList.filterIsInstance(IMGiphyInfo::class.java)
                            // hasGiphy is true only when at least one IMGiphyInfo item has source
                            // 3.
                            presenter2.hasGiphy = !filterIsInstance.isEmpty() && filterIsInstance.any { it.source == 3 }
                            presenter2.shownStickerIds.clear()
                            // shownStickerIds is rebuilt from at most the first 10 stickers, and
                            // items whose id converts to null are left out.
                            presenter2.shownStickerIds.addAll(ListUtils17.firstItems(state.stickerList, 10).mapNotNull { StickerConverter.toStickerId(it as StickerItem) })
                            val banner = `f$ability` as TypingRecommendStickerBanner
                            // The panel is refreshed before the banner receives the new stickers.
                            presenter2.refreshPanel()
                            banner.showStickers(currentState.stickerDataList, currentState.keyword, presenter2, presenter2, true)
                        }
                    }
                }
            }
            5 -> {
                // When hiding, the view is removed from the parent only if the BooleanHolder is
                // set; otherwise a false value does nothing.
                if (!(value as Boolean)) {
                    if ((`f$state` as BooleanHolder).element) {
                        ViewUtils5.removeFromParent((`f$viewModel` as DeferredValue2<*>).value as View, `f$owner` as ViewGroup)
                    }
                } else {
                    (`f$owner` as ViewGroup).addView((`f$viewModel` as DeferredValue2<*>).value as View)
                    // After the view is added, heightWithPanel from the input size state is passed
                    // as the fourth margin value, and the other three stay null.
                    RtlUtils4.updateMargins((`f$viewModel` as DeferredValue2<*>).value as View, null, null, null, Integer.valueOf(((`f$ability` as AssemVMLazy<*>).value.state as InputSizeState).heightWithPanel), false, 23)
                }
            }
            // Tag 6 has no logic of its own and only forwards the status along with the list,
            // flipper and activity it holds.
            6 -> {
                (`f$state` as ReactionSelectionPanel).updateStickerPanel(value as IMSocialAvatarStatus, `f$owner` as RecyclerView, `f$viewModel` as ViewFlipper, `f$ability` as HostActivity)
            }
        }
    }
}
