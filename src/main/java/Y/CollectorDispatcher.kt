/*
 * Routes every value collected from a flow to one of seventy handlers, chosen by the integer kind
 * fixed at construction; kinds outside 0 to 69 drop the value. Each handler casts the untyped
 * target and value to the types it expects, so a mismatched kind, target or value fails at the
 * first emission rather than at construction. Some handlers act as flow operators: they filter,
 * map or forward values into another FlowCollector held as target. Others write view-model or UI
 * state, show toasts and banners, or navigate. The suspending ones either hand work to a
 * dispatcher or coroutine helper, or emit downstream. Target is the only state the branches share,
 * and the shown code reads it but never reassigns it.
 */
package Y

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.AbilityHost
import app.ui.AbilityHostUtils
import app.ui.AbilityResolver
import app.ui.AwemeUtils
import app.ui.BitmapPreviewTarget
import app.ui.BooleanFlowSource
import app.ui.BottomOffsetCoroutine
import app.ui.CarouselDownloadState
import app.ui.CarouselErrorHolder
import app.ui.CarouselItem2
import app.ui.CarouselReporter
import app.ui.CarouselState
import app.ui.CarouselStateDone
import app.ui.CarouselStateError
import app.ui.CarouselStateLoading
import app.ui.CarouselStatus
import app.ui.CarouselUiState
import app.ui.CloseAction2
import app.ui.CoroutineLauncher4
import app.ui.CreatorItem
import app.ui.CreatorsMapFetch
import app.ui.DeferredValue2
import app.ui.DelayHelper
import app.ui.DetailAbilityUtils
import app.ui.DialogHostComponent
import app.ui.DispatcherRegistry
import app.ui.EffectSelectState
import app.ui.EffectState
import app.ui.EffectStateInitializer
import app.ui.EffectStateInitializerB
import app.ui.EffectStateLoaded
import app.ui.EnabledStateHolder
import app.ui.EventError
import app.ui.EventReset
import app.ui.EventStop
import app.ui.EventWarning
import app.ui.ExtraInputData
import app.ui.FlowCollector
import app.ui.FollowCreatorsFilter
import app.ui.FollowCreatorsFollowed
import app.ui.FollowCreatorsLoaded
import app.ui.FollowCreatorsPage
import app.ui.FollowCreatorsState
import app.ui.FragmentUtils
import app.ui.FullScreenBooleanCoroutine
import app.ui.FullScreenFlagCoroutine
import app.ui.FullScreenHolder
import app.ui.HighlightAddResult
import app.ui.HighlightsUploadPolicyEvent
import app.ui.HighlightsViewState
import app.ui.HostActivity
import app.ui.IdleState
import app.ui.IntValueHolder
import app.ui.IoDispatcher
import app.ui.ItemParamsProvider
import app.ui.ListUtils10
import app.ui.LogTag5
import app.ui.Logger6
import app.ui.MutableIntState
import app.ui.MutableValueState
import app.ui.ObjectRef
import app.ui.OpenTrendingBase
import app.ui.OpenTrendingEvent
import app.ui.OpenTrendingReset
import app.ui.PageChangeJob
import app.ui.PagerUiState
import app.ui.PanelState
import app.ui.ParamsChangeEvent
import app.ui.PlayState2
import app.ui.PlayerChannelHolder2
import app.ui.PlayerOverlayObserverContinuation
import app.ui.RefreshTrigger
import app.ui.RequestResult2
import app.ui.ResourceUtils3
import app.ui.SearchAggregationRequestJob
import app.ui.SectionVisibilityCoroutine
import app.ui.SeekbarAnimatorCoroutine
import app.ui.SeekbarProgressCoroutine
import app.ui.SeekbarVisibilityCoroutine
import app.ui.SelectedEffectEntry
import app.ui.ServiceLocator5
import app.ui.ShareHelper
import app.ui.SheetDismissAction
import app.ui.SheetHelper5
import app.ui.StringBuilderUtils
import app.ui.SuggestUsersLoadFailed
import app.ui.SuggestUsersLoadSuccess
import app.ui.SuggestUsersLoading
import app.ui.SuggestUsersState
import app.ui.SuggestedReplyLoadJob
import app.ui.TabState
import app.ui.TimestampObserver
import app.ui.TimestampUpdateJob
import app.ui.ToastBuilder3
import app.ui.TrendingCreatorsEvent
import app.ui.TrendingCreatorsMapper
import app.ui.TypingAnalyticsLocator
import app.ui.UiEvent
import app.ui.UserProfileState
import app.ui.ViewUtils2
import com.bytedance.android.live.liveinteract.multilive.social.model.SuggestGuestsResp
import com.bytedance.android.livesdk.broadcast.preview.widget.MultiPreviewInviteGuestWidget
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.ExtraInputContentProcessAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem.EditShareTopOptionAssem
import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryHighlightsFeedViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteAbility
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.feed.BaseStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsMyCollectionComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselViewModel
import com.ss.android.ugc.tiktok.lite.R
import panel.PanelHost

/**
 * Flow collector whose behaviour is chosen by [kind]; each branch acts on [target].
 */
class CollectorDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Selects the handler on every call instead of storing it; the handler's return value is
     * discarded, and a kind with no matching branch ends the call without side effects.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emit0(value)
            1 -> emit1(value)
            2 -> emit2(value)
            3 -> emit3(value)
            4 -> emit4(value)
            5 -> emit5(value)
            6 -> emit6(value)
            7 -> emit7(value)
            8 -> emit8(value)
            9 -> emit9(value)
            10 -> emit10(value)
            11 -> emit11(value)
            12 -> emit12(value)
            13 -> emit13(value)
            14 -> emit14(value)
            15 -> emit15(value)
            16 -> emit16(value)
            17 -> emit17(value)
            18 -> emit18(value)
            19 -> emit19(value)
            20 -> emit20(value)
            21 -> emit21(value)
            22 -> emit22(value)
            23 -> emit23(value)
            24 -> emit24(value)
            25 -> emit25(value)
            26 -> emit26(value)
            27 -> emit27(value)
            28 -> emit28(value)
            29 -> emit29(value)
            30 -> emit30(value)
            31 -> emit31(value)
            32 -> emit32(value)
            33 -> emit33(value)
            34 -> emit34(value)
            35 -> emit35(value)
            36 -> emit36(value)
            37 -> emit37(value)
            38 -> emit38(value)
            39 -> emit39(value)
            40 -> emit40(value)
            41 -> emit41(value)
            42 -> emit42(value)
            43 -> emit43(value)
            44 -> emit44(value)
            45 -> emit45(value)
            46 -> emit46(value)
            47 -> emit47(value)
            48 -> emit48(value)
            49 -> emit49(value)
            50 -> emit50(value)
            51 -> emit51(value)
            52 -> emit52(value)
            53 -> emit53(value)
            54 -> emit54(value)
            55 -> emit55(value)
            56 -> emit56(value)
            57 -> emit57(value)
            58 -> emit58(value)
            59 -> emit59(value)
            60 -> emit60(value)
            61 -> emit61(value)
            62 -> emit62(value)
            63 -> emit63(value)
            64 -> emit64(value)
            65 -> emit65(value)
            66 -> emit66(value)
            67 -> emit67(value)
            68 -> emit68(value)
            69 -> emit69(value)
        }
    }

    /**
     * Filter step: a true value passes through to the downstream collector and false is dropped. A
     * null value makes the Boolean cast throw.
     */
    private suspend fun emit0(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        if (value as Boolean) {
            flow.emit(value)
        }
        return Unit
    }

    /**
     * Map step that discards the incoming value and forwards Unit, so downstream learns only that
     * an emission happened, not what it carried.
     */
    private suspend fun emit1(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        flow.emit(Unit)
        return Unit
    }

    /**
     * Behaves exactly like kind 1: the incoming value is ignored and Unit is forwarded.
     */
    private suspend fun emit2(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        flow.emit(Unit)
        return Unit
    }

    /**
     * The value must be numeric, but its amount is not used. Each emission asks the chatroom
     * ability to hide the highlights view.
     */
    private fun emit3(value: Any?): Any? {
        (value as Number).toInt()
        // The deferred holder is read on every emission, so an ability bound after this collector
        // started is still found; while the holder is empty the emission does nothing.
        val ability = (target as DeferredValue2).value as ChatroomEventAbility?
        if (ability != null) {
            ability.dispatchEvent(HighlightsViewState(false))
        }
        return Unit
    }

    /**
     * Keeps the option view that matches the current parameter mode at index 0 of topContainer.
     * Normal selects the first view, Landscape the second and Landscape1 the third.
     */
    private fun emit4(value: Any?): Any? {
        val event = value as ParamsChangeEvent
        val assem = target as EditShareTopOptionAssem
        when (event) {
            ParamsChangeEvent.ParamsNormal -> {
                // The view is swapped only when slot 0 holds a different view, so repeating the
                // same event does not churn the hierarchy. The old child is removed before the new
                // one is inserted at 0. When topContainer is null, the removal and the insertion
                // are both skipped.
                if (assem.topContainer?.getChildAt(0) != assem.firstOptionView.value) {
                    assem.topContainer?.let { ViewUtils2.removeViewAt(0, it) }
                    assem.topContainer?.addView(assem.firstOptionView.value as View, 0)
                }
                assem.onOptionViewShown()
            }
            ParamsChangeEvent.ParamsLandscape -> {
                if (assem.topContainer?.getChildAt(0) != assem.secondOptionView.value) {
                    assem.topContainer?.let { ViewUtils2.removeViewAt(0, it) }
                    assem.topContainer?.addView(assem.secondOptionView.value as View, 0)
                }
                assem.onOptionViewShown()
            }
            // Unlike the other two modes, this branch does not call onOptionViewShown after
            // placing the view.
            ParamsChangeEvent.ParamsLandscape1 -> {
                if (assem.topContainer?.getChildAt(0) != assem.thirdOptionView.value) {
                    assem.topContainer?.let { ViewUtils2.removeViewAt(0, it) }
                    assem.topContainer?.addView(assem.thirdOptionView.value as View, 0)
                }
            }
        }
        return Unit
    }

    /**
     * Reducer for the follow-creators screen. Each UiEvent is turned into a new
     * FollowCreatorsState, which is published with compare-and-set on uiState. Side effects inside
     * the loop, such as the tag map merge, the viewed ids and the page counter, run again on every
     * retry.
     */
    private fun emit5(value: Any?): Any? {
        val event = value as UiEvent?
        val viewModel = target as FollowCreatorsViewModel
        val currentState = viewModel.uiState
        // Retries until the state update is applied without a concurrent change.
        while (true) {
            // When no state has been published yet, the loop exits and the event is lost without
            // being applied.
            val oldValue = currentState.value as FollowCreatorsState? ?: break
            // Null events, and event types other than the three handled below, throw
            // NoWhenBranchMatchedException.
            val newValue = when (event) {
                is FollowCreatorsLoaded -> {
                    // Tag texts accumulate in the view model's map across loads; a later load
                    // overwrites an existing tag id with its new text.
                    event.tagIdTextMap?.let { map ->
                        viewModel.tagIdTextMap.putAll(map)
                        StringBuilderUtils.toStringAndRelease(
                            StringBuilderUtils.obtain().append("tagIdTextMap: ").append(viewModel.tagIdTextMap)
                        )
                    }
                    // While updates are locked, the merged creator groups go into the copy without
                    // being combined into the displayed list. Otherwise buildDisplayList merges
                    // them with the current creators, starting at currentIndex.
                    if (oldValue.isUpdateLocked) {
                        FollowCreatorsState.copy(
                            oldValue, null, 0,
                            FollowCreatorsViewModel.mergeCreatorResults(event.order, event.creatorGroups), null, 23
                        )
                    } else {
                        FollowCreatorsState.copy(
                            oldValue,
                            viewModel.buildDisplayList(
                                oldValue.currentIndex, oldValue.creators,
                                FollowCreatorsViewModel.mergeCreatorResults(event.order, event.creatorGroups)
                            ),
                            0, null, null, 30
                        )
                    }
                }
                is FollowCreatorsFollowed -> {
                    // Only the creator whose id matches the event gets the new follow status;
                    // every other item is kept as the same instance.
                    val updatedList = oldValue.creators.map { creator ->
                        if (event.creatorId == creator.id) {
                            CreatorItem.copy(creator, null, event.followStatus, 223)
                        } else {
                            creator
                        }
                    }
                    // The footer filter comes from the view model's selection set, not from the
                    // event. With no selected creators only Skip is enabled, and with at least one
                    // only Next is enabled.
                    FollowCreatorsState.copy(
                        oldValue, updatedList, 0, null,
                        if (viewModel.selectedCreatorIds.isEmpty()) FollowCreatorsFilter.ONLY_SKIP_ENABLED
                        else FollowCreatorsFilter.ONLY_NEXT_ENABLED, 14
                    )
                }
                is FollowCreatorsPage -> {
                    // Moving forward marks every creator between the old and new index as viewed.
                    // For example, previous index 2, new index 5 and 10 creators give subList(2,
                    // 5), so ids at positions 2, 3 and 4 are added; a new index of 12 is clamped
                    // to end at 10.
                    val curIndex = event.index
                    val preIndex = oldValue.currentIndex
                    if (curIndex > preIndex) {
                        val list = (viewModel.uiState.value as FollowCreatorsState?)?.creators
                        if (list != null) {
                            val end = minOf(curIndex, list.size)
                            val start = maxOf(0, preIndex)
                            viewModel.viewedCreatorIds.addAll(
                                (viewModel.uiState.value as FollowCreatorsState).creators
                                    .subList(start, end).map { it.id }
                            )
                        }
                    }
                    // Only user-driven page changes increase manualPageChangeCount; programmatic
                    // ones leave it as it is.
                    if (!event.isProgrammatic) {
                        viewModel.manualPageChangeCount++
                    }
                    // The index never moves backwards: with currentIndex 4 and an event index of
                    // 2, the state keeps index 4. Pending creators are merged into the display at
                    // that index only when updates are not locked; otherwise only the index
                    // changes.
                    val sourceList = oldValue.pendingCreators
                    if (sourceList != null && !oldValue.isUpdateLocked) {
                        val i = maxOf(oldValue.currentIndex, event.index)
                        FollowCreatorsState.copy(
                            oldValue,
                            viewModel.buildDisplayList(i, oldValue.creators, sourceList),
                            i, null, null, 20
                        )
                    } else {
                        FollowCreatorsState.copy(
                            oldValue, null, maxOf(oldValue.currentIndex, event.index),
                            null, null, 29
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Succeeds only if uiState still holds oldValue; a concurrent writer forces another
            // pass that rebuilds newValue from the fresher state.
            if (currentState.compareAndSet(oldValue, newValue)) break
        }
        return Unit
    }

    /**
     * Expects Pair(position or null, isSlideUp). It launches PageChangeJob in the view model's
     * scope and returns without waiting, so the page change finishes after emit returns.
     */
    private fun emit6(value: Any?): Any? {
        val packed = value as Pair<*, *>
        val position = packed.first as Int?
        val isSlideUp = packed.second as Boolean
        val viewModel = target as FollowCreatorsViewModel
        CoroutineLauncher4.launch(
            viewModel.viewModelScope, null, null,
            PageChangeJob(viewModel, position, isSlideUp, null), 3
        )
        return Unit
    }

    /**
     * Converts a trending-creators page into a FollowCreatorsLoaded event, the type the kind 5
     * reducer handles. The variable list holds the tag-id text map and map holds the creator
     * groups, and both are passed in that order. When the event is null, the mappers still run on
     * a null page, but nothing is emitted.
     */
    private suspend fun emit7(value: Any?): Any? {
        val struct = value as TrendingCreatorsEvent?
        val size = struct?.page?.trendingCreatorsListStruct?.size
        // Logs the creator count, which reads as null when the page or its list is absent.
        StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("collect data size: ").append(size))
        val list = TrendingCreatorsMapper.toTagIdTextMap(struct?.page)
        val map = TrendingCreatorsMapper.toCreatorGroups(struct?.page)
        if (struct != null) {
            (target as FollowCreatorsViewModel).eventFlow.emit(
                FollowCreatorsLoaded(map, list, struct.order)
            )
        }
        return Unit
    }

    /**
     * Copies the emitted page index into the int holder; a non-numeric value throws on the cast.
     */
    private fun emit8(value: Any?): Any? {
        val pageIndex = (value as Number).toInt()
        (target as IntValueHolder).setIntValue(pageIndex)
        return Unit
    }

    /**
     * Caches the aweme under its container collection id and removes that id from the pending set.
     * A missing id becomes the empty string, so all id-less items share one cache slot and one
     * pending key.
     */
    private fun emit9(value: Any?): Any? {
        val aweme = value as Aweme
        val viewModel = target as StoryHighlightsFeedViewModel
        val collId = aweme.storyHighlightInfo
            ?.getContainerCollectionInfo()?.getCollectionId() ?: ""
        viewModel.awemeByCollectionId.put(collId, aweme)
        viewModel.pendingCollectionIds.remove(
            aweme.storyHighlightInfo?.getContainerCollectionInfo()?.getCollectionId() ?: ""
        )
        // Rebuilds the current-info object around the story's current position while keeping the
        // previous current story. The dispatch code falls back to 0 when no current info exists.
        val currentInfo = aweme.getUserStory()?.getCurrentInfo()
        aweme.getUserStory()?.setCurrentInfo(
            UserStoryCurrentInfo(
                aweme.getUserStory()?.getCurrentPosition()?.toInt(),
                currentInfo?.getCurrentStory(),
                currentInfo?.getDispatchCode() ?: 0
            )
        )
        // The author is taken from the first story in the user story, so an aweme with no stories
        // ends up with a null author.
        aweme.setAuthor(
            aweme.getUserStory()?.getStories()
                ?.let { ListUtils10.firstOrNull(it) }?.getAuthor()
        )
        // Observers are notified only after the cache, the current info and the author have all
        // been updated, so they see the finished aweme.
        viewModel.notifyUserStoryChanged(aweme.getUserStory(), "ON_STORY_HIGHLIGHTS_DATA_CHANGED")
        return Unit
    }

    /**
     * A non-empty list clears the cached aweme details unless the manager is in editable mode. An
     * empty list never clears them.
     */
    private fun emit10(value: Any?): Any? {
        val awemeList = value as List<*>
        val manager = target as StoryHighlightsMyDataManager
        if (!awemeList.isEmpty() && !manager.isEditable()) {
            manager.clearAwemeDetails()
        }
        return Unit
    }

    /**
     * Mirrors an externally reported page position into the pager's observable current page.
     */
    private fun emit11(value: Any?): Any? {
        val position = (value as Number).toInt()
        ((target as PagerUiState).currentPage as MutableIntState).setIntValue(position)
        return Unit
    }

    /**
     * Expects Pair(wasPlaying, isUserInitiated). Only user-initiated events change playback state,
     * and they set it to the opposite of wasPlaying. For example, (true, true) sets isPlaying to
     * false, and (true, false) leaves it untouched.
     */
    private fun emit12(value: Any?): Any? {
        val packed = value as Pair<*, *>
        val wasPlaying = packed.first as Boolean
        val isUserInitiated = packed.second as Boolean
        if (isUserInitiated) {
            ((target as PagerUiState).isPlaying as MutableValueState<Any?>).value = !wasPlaying
        }
        return Unit
    }

    /**
     * Stores the emitted profile state in the view-model state; a null emission clears it.
     */
    private fun emit13(value: Any?): Any? {
        val userProfileState = value as UserProfileState?
        (target as EditProfileAITheaterViewModel).setState { copy(profileState = userProfileState) }
        return Unit
    }

    /**
     * The value is ignored. Each emission dismisses the loading dialog if it is showing while the
     * lifecycle is below RESUMED, so the dialog does not remain once the screen has left the
     * foreground.
     */
    private fun emit14(value: Any?): Any? {
        val component = target as DialogHostComponent
        if (!component.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val dialog = component.loadingDialog
            if (dialog != null && dialog.isShowing()) {
                component.loadingDialog?.dismiss()
            }
        }
        return Unit
    }

    /**
     * True makes the bottom component visible and false hides it.
     */
    private fun emit15(value: Any?): Any? {
        val isEmpty = value as Boolean
        val component = target as FullWidthCarouselBottomComponent
        if (isEmpty) {
            component.setUiState { copy(isVisible = true) }
        } else {
            component.setUiState { copy(isVisible = false) }
        }
        return Unit
    }

    /**
     * A SelectedEffectEntry updates the effect info, scroll position, favorite flag and selection
     * callback. Any other value, including null, falls through to the last line, which clears
     * currentEffect.
     */
    private fun emit16(value: Any?): Any? {
        val event = value as EffectSelectState?
        val component = target as FullWidthCarouselBottomComponent
        var selectedEffect: Effect? = null
        when (event) {
            is SelectedEffectEntry -> {
                component.selectedEntry = event
                component.updateEffectInfo(component.buildEffectInfo(event.effect))
                // The programmatic scroll to the entry's index is skipped while isUserScrolling
                // reports true.
                if (!component.isUserScrolling()) {
                    component.scrollTo(event.index)
                }
                // The favorite status is looked up once by effect id. The same value is logged,
                // written into the UI state and passed to onEffectSelected, so the three always
                // agree.
                val isFav = component.getFavoriteManager().isFavorite(event.effect.getEffectId())
                Logger6.info(
                    LogTag5.DEFAULT, "FullWidthCarouselBottomComponent",
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.obtain().append("carouselEffectSelectFlow isFavorite = ").append(isFav)
                    )
                )
                component.setUiState { copy(isFavorite = isFav) }
                component.onEffectSelected(event.effect, isFav)
                selectedEffect = event.effect
            }
            else -> {}
        }
        // This runs for every emission, so a non-entry event resets currentEffect to null even
        // though the other fields set above stay as they are.
        component.currentEffect = selectedEffect
        return Unit
    }

    /**
     * The value is ignored; each emission triggers a carousel refresh.
     */
    private fun emit17(value: Any?): Any? {
        (target as FullWidthCarouselBottomComponent).refreshCarousel()
        return Unit
    }

    /**
     * A reset clears the carousel before clearing the selected effect. An OpenTrendingEvent is
     * handed to the view model. Any other value, null included, throws
     * NoWhenBranchMatchedException.
     */
    private fun emit18(value: Any?): Any? {
        val event = value as OpenTrendingBase?
        val viewModel = target as FullWidthCarouselViewModel
        if (event == OpenTrendingReset) {
            viewModel.resetCarousel()
            viewModel.clearSelectedEffect()
        } else {
            if (event !is OpenTrendingEvent) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.handleOpenTrending(event)
        }
        return Unit
    }

    /**
     * The value is ignored, and each emission reports a carousel scroll from the entry page to the
     * current page. An effect id becomes the empty string when its index is outside the item list
     * or the item has no effect. For example, pageIndex 3 with two items reports an empty id.
     */
    private fun emit19(value: Any?): Any? {
        val viewModel = target as FullWidthCarouselViewModel
        val pageIndex = (viewModel.currentPageIndex.value as Number).toInt()
        val enterFromIndex = (viewModel.enterFromIndex.value as Number).toInt()
        val ectCtx = viewModel.getShortVideoContext()
        val videoInfo = viewModel.carouselConfig.value.scene
        val i = viewModel.currentTabIndex()
        val id = (ListUtils10.getOrNull(
            pageIndex, viewModel.carouselItems.value
        ) as CarouselItem2?)?.effect?.getEffectId() ?: ""
        val id2 = (ListUtils10.getOrNull(
            enterFromIndex, viewModel.carouselItems.value
        ) as CarouselItem2?)?.effect?.getEffectId() ?: ""
        CarouselReporter.reportScroll(
            ectCtx, "full_width_scroll_carousel",
            videoInfo, i, pageIndex, enterFromIndex, id, id2
        )
        return Unit
    }

    /**
     * Writes the no-data flag into the current UI state, and a null value is stored as null.
     * Nothing is written while the view model has no current UI state.
     */
    private fun emit20(value: Any?): Any? {
        val isNoDataState = value as Boolean?
        val viewModel = target as FullWidthCarouselViewModel
        viewModel.currentUiState()?.let { state ->
            viewModel.uiStateFlow.value = CarouselUiState.copy(state, null, null, null, isNoDataState, 23)
        }
        return Unit
    }

    /**
     * A null effect clears the selection. A non-null effect is selected only when it is not
     * already the current one and the carousel has items, so repeated emissions of the same effect
     * cause no reselection.
     */
    private suspend fun emit21(value: Any?): Any? {
        val effect = value as Effect?
        val viewModel = target as FullWidthCarouselViewModel
        if (effect == null) {
            viewModel.clearSelectedEffect()
        } else if (!viewModel.isCurrentEffect(effect) && !(viewModel.carouselItems.value as List<*>).isEmpty()) {
            viewModel.selectEffect(effect, false)
        }
        return Unit
    }

    /**
     * Filter step on pairs: the whole pair is forwarded, not just its first element, and only when
     * its second element is true.
     */
    private suspend fun emit22(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        val packed = value as Pair<*, *>
        if (packed.second as Boolean) {
            flow.emit(value)
        }
        return Unit
    }

    /**
     * Map step that keeps only the first element of each pair.
     */
    private suspend fun emit23(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        flow.emit((value as Pair<*, *>).first)
        return Unit
    }

    /**
     * Expects Pair(status, isNoData) and converts it into a CarouselState. isNoData takes
     * priority, so (IdleState, true) yields Done. Otherwise IdleState yields Loading, an error
     * holder yields Error carrying its error, and TabState yields Done. Any other status,
     * including null, throws.
     */
    private fun emit24(value: Any?): Any? {
        val packed = value as Pair<*, *>
        val status = packed.first as CarouselStatus?
        val isNoData = packed.second as Boolean
        val viewModel = target as FullWidthCarouselViewModel
        val carouselState: CarouselState<Unit> = when {
            isNoData -> CarouselStateDone(Unit)
            status == IdleState -> CarouselStateLoading()
            status is CarouselErrorHolder -> CarouselStateError(status.error)
            status == TabState -> CarouselStateDone(Unit)
            else -> throw NoWhenBranchMatchedException()
        }
        Logger6.debug(
            LogTag5.DEFAULT, "OptimizationApplyOpportunity",
            "combineScrollWithDownloadObserve send carouselState status = $carouselState"
        )
        // In optimized-loading mode the state goes to the dedicated carouselStateFlow. Otherwise
        // it is copied into the UI state, and that write is skipped while no current UI state
        // exists.
        if (viewModel.isOptimizedLoading()) {
            viewModel.carouselStateFlow.value = carouselState
        } else {
            viewModel.currentUiState()?.let { state ->
                viewModel.uiStateFlow.value = CarouselUiState.copy(state, null, null, carouselState, false, 27)
            }
        }
        return Unit
    }

    /**
     * Expects Pair(isScrolling, progress) and converts progress to an int before handing both to
     * the view model.
     */
    private suspend fun emit25(value: Any?): Any? {
        val packed = value as Pair<*, *>
        val isScrolling = packed.first as Boolean
        val progress = (packed.second as Number).toInt()
        (target as FullWidthCarouselViewModel).onScrollProgress(isScrolling, progress, false)
        return Unit
    }

    /**
     * Forwards each settled page position to the view model.
     */
    private fun emit26(value: Any?): Any? {
        val position = (value as Number).toInt()
        (target as FullWidthCarouselViewModel).onPageSettled(position)
        return Unit
    }

    /**
     * Shows the typing indicator except on report pages and message requests. Because the checks
     * use "!= true", missing session info counts as neither, and the indicator is still updated.
     */
    private fun emit27(value: Any?): Any? {
        val isAnyoneTyping = value as Boolean
        val centerAssem = target as SingleTitleBarCenterAssem
        if (centerAssem.getSessionInfo()?.isReportPage() != true &&
            centerAssem.getSessionInfo()?.isMessageRequest() != true
        ) {
            centerAssem.getTitleBarViewModel().setState { copy(isTyping = isAnyoneTyping) }
            // The analytics report is sent only when typing starts and a reporter is registered.
            // The conversation id falls back to the empty string.
            if (isAnyoneTyping) {
                val impl = TypingAnalyticsLocator.get()
                if (impl != null) {
                    val convId = centerAssem.getSessionInfo()?.getConversationId() ?: ""
                    val user = ServiceLocator5.instance.getCurrentUserId()
                    impl.reportOnTypingIndicatorShown(1, "private", convId, -1, user)
                }
            }
        }
        return Unit
    }

    /**
     * Map step from a count to a flag: values above 0 emit true, and 0 or negative values emit
     * false.
     */
    private suspend fun emit28(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        flow.emit((value as Number).toInt() > 0)
        return Unit
    }

    /**
     * Only the bitmap in the pair's second slot is used. A null bitmap is passed on to the preview
     * as is.
     */
    private fun emit29(value: Any?): Any? {
        val bitmap = (value as Pair<*, *>).second as Bitmap?
        (target as BitmapPreviewTarget).updateBitmapInternal(bitmap)
        return Unit
    }

    /**
     * Filter step on pairs: the whole pair is forwarded only when its first element is true.
     */
    private suspend fun emit30(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        if ((value as Pair<*, *>).first as Boolean) {
            flow.emit(value)
        }
        return Unit
    }

    /**
     * Passes the boolean straight to the panel's visibility callback.
     */
    private fun emit31(value: Any?): Any? {
        val hideEmoji = value as Boolean
        ((target as PanelHost).getPanelState() as PanelState).onVisibilityChanged.invoke(hideEmoji)
        return Unit
    }

    /**
     * Behaves the same as kind 31: the boolean goes unchanged into the panel's visibility
     * callback.
     */
    private fun emit32(value: Any?): Any? {
        val isShow = value as Boolean
        ((target as PanelHost).getPanelState() as PanelState).onVisibilityChanged.invoke(isShow)
        return Unit
    }

    /**
     * Runs the search aggregation job with the target callback on the default dispatcher. emit
     * suspends until the job completes, so the next upstream value waits for it.
     */
    private suspend fun emit33(value: Any?): Any? {
        CoroutineLauncher4.withContext(
            DispatcherRegistry.instance.dispatchers().defaultDispatcher,
            SearchAggregationRequestJob(target as Function1<*, *>, value as RequestResult2<*>?, null)
        )
        return Unit
    }

    /**
     * Invokes the target function with each value, null included.
     */
    private fun emit34(value: Any?): Any? {
        (target as Function1<Any?, *>).invoke(value)
        return Unit
    }

    /**
     * Only true requests input focus; false does not clear focus.
     */
    private fun emit35(value: Any?): Any? {
        val hasFocus = value as Boolean
        if (hasFocus) {
            BottomInputAssem.requestInputFocus(target as BottomInputAssem)
        }
        return Unit
    }

    /**
     * Runs the timestamp update on the IO dispatcher and suspends until it completes. The value is
     * converted to a Long first.
     */
    private suspend fun emit36(value: Any?): Any? {
        CoroutineLauncher4.withContext(
            IoDispatcher.dispatcher,
            TimestampUpdateJob((value as Number).toLong(), target as TimestampObserver, null)
        )
        return Unit
    }

    /**
     * The compare-and-set on hasLoaded lets just one emission launch the suggested-reply load.
     * While the flag stays true, later message lists are ignored.
     */
    private fun emit37(value: Any?): Any? {
        val message = value as List<*>?
        val viewModel = target as SmartReplySuggestedReplyViewModel
        if (viewModel.hasLoaded.compareAndSet(false, true)) {
            CoroutineLauncher4.launch(
                viewModel.scope, null, null,
                SuggestedReplyLoadJob(viewModel, message, null), 3
            )
        }
        return Unit
    }

    /**
     * Shows the banner for a successful add to a highlight. If the component has no fragment or
     * activity, the handler returns before hiding the loading state.
     */
    private fun emit38(value: Any?): Any? {
        val collectionId = value as HighlightAddResult?
        if (collectionId != null) {
            val component = target as StoryHighlightsComponent
            val fragment = FragmentUtils.getFragment(component) ?: return Unit
            val host = fragment.requireActivity() ?: return Unit
            ShareHelper.show(
                host, collectionId.coverUrl, collectionId.title,
                ScreenUtils.getNavigationBarHeight(component.getContext_2())
            ) { component.onHighlightBannerClick(collectionId) }
            // Resetting addResultFlow to null consumes the result. The null emission that follows
            // is ignored by the null check above, so the banner appears once per result.
            component.getImmersiveSheetVM()?.hideLoading()
            component.getImmersiveSheetVM()?.let { it.addResultFlow.value = null }
        }
        return Unit
    }

    /**
     * Shows an error toast with the value inserted into a formatted string resource. Like kind 38,
     * it consumes the error by setting addErrorFlow back to null, which this handler then ignores.
     */
    private fun emit39(value: Any?): Any? {
        if (value != null) {
            val component = target as StoryHighlightsComponent
            val fragment = FragmentUtils.getFragment(component) ?: return Unit
            val host = fragment.requireActivity() ?: return Unit
            val dialog = ToastBuilder3(host)
            dialog.setText(ViewUtils2.format(ResourceUtils3.getString(R.string.t0q), *arrayOf<Any?>(value)))
            dialog.show()
            component.getImmersiveSheetVM()?.hideLoading()
            component.getImmersiveSheetVM()?.let { it.addErrorFlow.value = null }
        }
        return Unit
    }

    /**
     * The value is ignored. The compete ability, when the host provides one, is told about the new
     * item params before the component binds the same params itself.
     */
    private fun emit40(value: Any?): Any? {
        val component = target as StoryHighlightsComponent
        val ownerFragment = component.abilityHost.value as AbilityHost?
        if (ownerFragment != null) {
            AbilityResolver.find(ownerFragment, CompeteAbility::class.java, null)
                ?.onItemParamsChanged(ItemParamsProvider.getItemParams(component) as VideoItemParams)
        }
        component.bindItemParams(ItemParamsProvider.getItemParams(component) as VideoItemParams)
        return Unit
    }

    /**
     * The value is ignored. The current detail is closed before the main route is opened with the
     * user tab selected.
     */
    private fun emit41(value: Any?): Any? {
        val component = target as StoryHighlightsComponent
        val params = ItemParamsProvider.getItemParams(component) as VideoItemParams
        DetailAbilityUtils.find(params.fragment)?.closeDetail(-1, "click")
        val route = SmartRouter.buildRoute(FragmentUtils.getContext(component), "//main")
        route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER")
        // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP
        route.addFlags(67108864)
        route.addFlags(536870912)
        route.open()
        return Unit
    }

    /**
     * Adds the current item to a highlight collection. The handler returns without doing anything
     * when there is no context, no aweme in the result, no aid, no collection author type, no
     * author or no user story.
     */
    private fun emit42(value: Any?): Any? {
        val collection = value as HighlightAddResult?
        val component = target as StoryHighlightsComponent
        val context_2 = component.getContext_2() ?: return Unit
        if (collection != null) {
            val aweme = collection.aweme
            if (aweme != null) {
                val awemeId = (ItemParamsProvider.getItemParams(component) as VideoItemParams)
                    .getAweme().getAid() ?: return Unit
                val collectionAuthorType = collection.collectionAuthorType ?: return Unit
                val authorUser = (ItemParamsProvider.getItemParams(component) as VideoItemParams)
                    .getAweme().getAuthor() ?: return Unit
                val sharedVM = component.sharedViewModel.value as BaseStoryHighlightsFeedSharedVM
                val eventType = (ItemParamsProvider.getItemParams(component) as VideoItemParams).mEventType
                // The incoming aweme is changed in place before it is added: its story state is
                // reset, its author becomes the author of the item shown here, its type is set and
                // the story is flagged as a fake shell.
                val userStory = aweme.getUserStory()
                if (userStory != null) {
                    BaseStoryHighlightsFeedSharedVM.resetStoryState(userStory)
                    aweme.setAuthor(authorUser)
                    aweme.setAwemeType(40)
                    userStory.setFakeAwemeShell(true)
                    sharedVM.addToHighlight(
                        context_2, "page_key_add_to_highlight_toast",
                        listOf(aweme), collectionAuthorType, awemeId, eventType, "", null
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Seekbar progress updates are ignored while the user is dragging, so the drag position is not
     * overwritten by playback progress.
     */
    private suspend fun emit43(value: Any?): Any? {
        val position = (value as Number).toFloat()
        val holder = target as PlayerChannelHolder2
        if (!holder.getPlayerChannel().isDragging.value) {
            AwemeUtils.runInScope(SeekbarProgressCoroutine(holder, position, null))
        }
        return Unit
    }

    /**
     * Passes the section visibility flag to a coroutine for the full-screen holder.
     */
    private suspend fun emit44(value: Any?): Any? {
        val visible = value as Boolean
        AwemeUtils.runInScope(SectionVisibilityCoroutine(target as FullScreenHolder, null, visible))
        return Unit
    }

    /**
     * Passes the visibility flag to the seekbar animator coroutine.
     */
    private suspend fun emit45(value: Any?): Any? {
        val visible = value as Boolean
        AwemeUtils.runInScope(SeekbarAnimatorCoroutine(target as FullScreenHolder, null, visible))
        return Unit
    }

    /**
     * Passes the visibility flag to the seekbar visibility coroutine.
     */
    private suspend fun emit46(value: Any?): Any? {
        val visible = value as Boolean
        AwemeUtils.runInScope(SeekbarVisibilityCoroutine(target as FullScreenHolder, null, visible))
        return Unit
    }

    /**
     * Passes the play state, which may be null, to the player overlay observer for the holder.
     */
    private suspend fun emit47(value: Any?): Any? {
        AwemeUtils.runInScope(
            PlayerOverlayObserverContinuation(value as PlayState2?, target as FullScreenHolder, null)
        )
        return Unit
    }

    /**
     * The boolean reaches the holder's coroutine only when full screen is enabled; otherwise the
     * value is dropped.
     */
    private suspend fun emit48(value: Any?): Any? {
        val enabled = value as Boolean
        val holder = target as FullScreenHolder
        if (holder.isFullScreenEnabled()) {
            AwemeUtils.runInScope(FullScreenBooleanCoroutine(holder, null, enabled))
        }
        return Unit
    }

    /**
     * Only when full screen is enabled: the rect must then be non-null, and only its bottom edge
     * is passed on as the bottom offset.
     */
    private suspend fun emit49(value: Any?): Any? {
        val rect = value as Rect?
        val holder = target as FullScreenHolder
        if (holder.isFullScreenEnabled()) {
            val rectBottom = rect!!.bottom
            holder.getFullScreenContainer()?.getHeight()
            holder.getBodyContainer()?.getHeight()
            AwemeUtils.runInScope(BottomOffsetCoroutine(holder, rectBottom, null))
        }
        return Unit
    }

    /**
     * Passes the full-screen flag to a coroutine for the holder.
     */
    private suspend fun emit50(value: Any?): Any? {
        val enabled = value as Boolean
        AwemeUtils.runInScope(FullScreenFlagCoroutine(target as FullScreenHolder, null, enabled))
        return Unit
    }

    /**
     * Loading and failure both clear the avatar strip. Success shows up to three avatar
     * thumbnails, taking primary users first and then secondary users. For example, 2 primary and
     * 4 secondary users show both primaries and the first secondary. A null state throws.
     */
    private fun emit51(value: Any?): Any? {
        val state = value as SuggestUsersState?
        val inviteGuestWidget = target as MultiPreviewInviteGuestWidget
        when (state) {
            is SuggestUsersLoading -> {
                inviteGuestWidget.avatarView?.setAvatarImages(emptyList())
            }
            is SuggestUsersLoadFailed -> {
                inviteGuestWidget.avatarView?.setAvatarImages(emptyList())
            }
            is SuggestUsersLoadSuccess -> {
                val combined = ArrayList<Any?>()
                combined.addAll(state.primaryUsers)
                combined.addAll(state.secondaryUsers)
                val multiPvIc = inviteGuestWidget.avatarView
                if (multiPvIc != null) {
                    multiPvIc.setAvatarImages(
                        if (HostActivity.isNotEmpty(combined)) {
                            // Each entry must be a SuggestUser. A user without a user object
                            // contributes a null thumbnail that still takes one of the three
                            // slots.
                            val urls = combined.map {
                                (it as SuggestGuestsResp.ResponseData.SuggestUser).user?.getAvatarThumb()
                            }
                            ListUtils10.take(urls, 3)
                        } else {
                            emptyList()
                        }
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Mirrors each enabled flag into the holder's enabledFlow.
     */
    private fun emit52(value: Any?): Any? {
        val enabled = value as Boolean
        (target as EnabledStateHolder).enabledFlow.value = enabled
        return Unit
    }

    /**
     * Turns a set of sources into the list of their enabled flows and emits the list downstream.
     * The list order follows the set's iteration order.
     */
    private suspend fun emit53(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        val enabledFlows = (value as Set<*>)
            .map { (it as BooleanFlowSource).observeEnabled() }
        flow.emit(enabledFlows)
        return Unit
    }

    /**
     * Keeps only the latest value: each emission overwrites the reference, and a null value
     * overwrites it too.
     */
    private fun emit54(value: Any?): Any? {
        (target as ObjectRef<Any?>).element = value
        return Unit
    }

    /**
     * Collects every emitted value into the target collection. Whether duplicates or nulls are
     * kept depends on that collection.
     */
    private fun emit55(value: Any?): Any? {
        (target as MutableCollection<Any?>).add(value)
        return Unit
    }

    /**
     * Delegates to awaitDelayThenRefresh, so this kind's target must be a RefreshTrigger.
     */
    private suspend fun emit56(value: Any?): Any? {
        return awaitDelayThenRefresh(value as HighlightsUploadPolicyEvent?)
    }

    /**
     * Only true triggers a fetch of available awemes; false is ignored.
     */
    private suspend fun emit57(value: Any?): Any? {
        return if (value as Boolean) {
            (target as StoryHighlightsCreationVM).fetchAvailableAwemes()
            Unit
        } else {
            Unit
        }
    }

    /**
     * An EventReset shows a toast built from a plural resource with quantity 100. The other known
     * upload events are ignored, and any other value throws.
     */
    private fun emit58(value: Any?): Any? {
        val activity = target as Activity
        when (value) {
            EventReset -> {
                val dialog = ToastBuilder3(activity)
                dialog.setText(activity.resources.getQuantityString(R.plurals.r8, 100, "100"))
                dialog.show()
            }
            is EventWarning, is EventError, EventStop -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Map step from effect state to effect. EffectStateInitializer emits nothing,
     * EffectStateInitializerB emits null and EffectStateLoaded emits its effect. Any other value,
     * null included, throws.
     */
    private suspend fun emit59(value: Any?): Any? {
        val flow = target as FlowCollector<Any?>
        val state = value as EffectState?
        if (state != EffectStateInitializer) {
            if (state == EffectStateInitializerB) {
                flow.emit(null)
            } else {
                if (state !is EffectStateLoaded) {
                    throw NoWhenBranchMatchedException()
                }
                flow.emit(state.effect)
            }
        }
        return Unit
    }

    /**
     * Stores the latest download result and moves the status to TabState, the status that kind 24
     * converts to CarouselStateDone.
     */
    private fun emit60(value: Any?): Any? {
        val downloadState = target as CarouselDownloadState
        downloadState.latestResult.value = value
        downloadState.status.value = TabState
        return Unit
    }

    /**
     * Runs the creators-map fetch with the target callback on the IO dispatcher and suspends until
     * it completes.
     */
    private suspend fun emit61(value: Any?): Any? {
        CoroutineLauncher4.withContext(
            IoDispatcher.dispatcher, CreatorsMapFetch(target as Function1<*, *>, value as Map<*, *>?, null)
        )
        return Unit
    }

    /**
     * The value is ignored. The creation sheet is built, then shown inside the enclosing sheet
     * with a scale-and-alpha transition. If no enclosing sheet is found, the built fragment is not
     * shown.
     */
    private fun emit62(value: Any?): Any? {
        val listFragment = target as StoryHighlightsCollectionListSheetFragment
        val fragment = listFragment.createCreationSheet(false)
        val action = CloseAction2.SCALE_ALPHA
        SheetHelper5.findSheet(listFragment)?.navigateTo(fragment, false, action)
        return Unit
    }

    /**
     * Shows the success banner, hides the loading state and consumes the result by setting
     * collectionAddResultFlow to null, then dismisses the sheet last. The null emission that
     * follows is ignored by the check above.
     */
    private fun emit63(value: Any?): Any? {
        val collectionId = value as HighlightAddResult?
        if (collectionId != null) {
            val fragment = target as StoryHighlightsCollectionListSheetFragment
            val bottomMargin = ScreenUtils.getNavigationBarHeight(fragment.getContext())
            ShareHelper.show(
                fragment.requireActivity(), collectionId.coverUrl, collectionId.title,
                bottomMargin
            ) { fragment.onHighlightBannerClick(collectionId) }
            fragment.getSheetViewModel().hideLoading()
            fragment.getSheetViewModel().collectionAddResultFlow.value = null
            SheetHelper5.dismiss(fragment, SheetDismissAction)
        }
        return Unit
    }

    /**
     * The value is ignored. The toast is skipped when the fragment has no activity.
     */
    private fun emit64(value: Any?): Any? {
        val app = (target as StoryHighlightsCollectionListSheetFragment).getActivity() ?: return Unit
        val dialog = ToastBuilder3(app)
        dialog.setText(app.resources.getQuantityString(R.plurals.r8, 100, "100"))
        dialog.show()
        return Unit
    }

    /**
     * Pass-through: every value, null included, is forwarded unchanged downstream.
     */
    private suspend fun emit65(value: Any?): Any? {
        (target as FlowCollector<Any?>).emit(value)
        return Unit
    }

    /**
     * When the extra input text is null or empty, any auto-filled content is cleared through the
     * host's ability. A missing host or ability leaves it as it is.
     */
    private fun emit66(value: Any?): Any? {
        val extraText = (value as ExtraInputData).text
        if (extraText.isNullOrEmpty()) {
            val assem = target as ExtraInputContentProcessAssem
            val ownerAct = AbilityHostUtils.findHost(FragmentUtils.getContext(assem))
            if (ownerAct != null) {
                AbilityResolver.find(ownerAct, IAutoFilledInputContentAbility::class.java, null)
                    ?.clearAutoFilledContent()
            }
        }
        return Unit
    }

    /**
     * Submits the new collection list to the adapter.
     */
    private fun emit67(value: Any?): Any? {
        val collections = value as List<*>?
        val component = target as HeaderStoryHighlightsMyCollectionComponent
        component.collectionAdapter?.submitList(collections, true)
        // Posting delays the scroll to the first item until the view's message queue runs it,
        // after this emission has returned; without a RecyclerView no scroll is queued.
        component.recyclerView?.let { v ->
            v.post { component.scrollToFirstItem() }
        }
        return Unit
    }

    /**
     * The value is ignored; each emission shows a toast with a fixed string resource in the target
     * fragment.
     */
    private fun emit68(value: Any?): Any? {
        val dialog = ToastBuilder3(target as Fragment)
        dialog.setTextRes(R.string.t1h)
        dialog.show()
        return Unit
    }

    /**
     * Like kind 68 but with a different fixed string resource.
     */
    private fun emit69(value: Any?): Any? {
        val dialog = ToastBuilder3(target as Fragment)
        dialog.setTextRes(R.string.fdd)
        dialog.show()
        return Unit
    }

    /**
     * Ignores every upload policy event except [EventStop], which triggers a refresh after a short delay.
     */
    suspend fun awaitDelayThenRefresh(event: HighlightsUploadPolicyEvent?): Any? {
        // A null event or an unknown event type throws NoWhenBranchMatchedException.
        if (event !is EventWarning && event !is EventError && event != EventReset) {
            if (event != EventStop) {
                throw NoWhenBranchMatchedException()
            }
            // Waits 100 ms before asking the target to refresh. Because delay suspends, this
            // collector receives no further values until the refresh has been requested.
            DelayHelper.delay(100L)
            RefreshTrigger.refresh(target as RefreshTrigger)
        }
        return Unit
    }
}
