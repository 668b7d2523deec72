package Y

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.AlertDialogBuilder
import app.AlertDialogWrapper
import app.AnimatedValue
import app.AnimationSpecs
import app.AppContextHolder4
import app.AsyncImageParams
import app.BooleanRef
import app.CloseAction2
import app.CollectionHelpers
import app.CollectionUtils
import app.ComponentFragments
import app.ui.CountdownInfo4
import app.CountdownUseCase
import app.CoverImageList
import app.CreateStatus
import app.Delays
import app.DetailAbilities
import app.DialogActionBinder
import app.DialogUtils5
import app.DismissAction
import app.DismissAnchor
import app.DismissDialogTask
import app.EditType
import app.EmptyItemList
import app.EventError
import app.EventLogger
import app.EventParams
import app.EventReset
import app.EventStop
import app.EventWarning
import app.ExitImmersiveResult
import app.ExposureTracker
import app.ui.FlowCollector
import app.FragmentCollectionListBinding
import app.FragmentCreationSheetBinding
import app.FrameClocks
import app.GeneratingPageTask
import app.HighlightEditEvent
import app.HintOwner
import app.InputPanelHelper
import app.IntState
import app.LandingMessage
import app.ListBuilderUtils
import app.ListState
import app.MainDispatcherHolder
import app.MutableValue
import app.NoWhenBranchException
import app.ui.Offset
import app.OffsetAnimationTask
import app.PagerController
import app.PreviewGestureState
import app.RefreshResult
import app.ResultHolder
import app.SelectTabEvent
import app.ui.SheetBinder
import app.SheetStatus
import app.StoryHighlightsState
import app.SwipeProgress
import app.TaskLauncher
import app.TaskScope
import app.TaskScopes
import app.ToastBuilder3
import app.TripleValue
import app.ViewUtils2
import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightsListItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAssem
import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left.StoryHighlightsCoverComponent
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCreationSheetFragment
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightListForAwemeResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS563S0100000_1

/**
 * Internal flow collectors for merged consumers whose logic fits a collector's emit().
 */
class EmitCollector(
    @JvmField var p0: Any?,
    @JvmField var p1: Any?,
    @JvmField val op: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (op) {
            0 -> {
                val packed = (value as Offset).packedValue
                val animatedOffset = p0 as AnimatedValue<Offset, *>
                val current = animatedOffset.currentValue().packedValue
                // 9205357640488583168L (0x7fc000007fc00000) marks an unspecified offset
                if ((current and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((current and 0xffffffffL).toInt()) != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    TaskLauncher.launch(p1 as TaskScope, null, null, OffsetAnimationTask(animatedOffset, packed, null), 3)
                } else {
                    animatedOffset.snapTo(Offset(packed))
                }
            }
            1 -> {
                val down = p0 as FlowCollector<Any?>
                if (!(p1 as ExposureTracker).state.range.stopped) {
                    down.emit(value)
                }
            }
            2 -> {
                val range = (p0 as ExposureTracker).state.range
                val listState = p1 as ListState
                val first = listState.firstVisibleIndex()
                val lastVisible = CollectionHelpers.lastOrNull(listState.layoutInfo().visibleItems())
                val last = if (lastVisible != null) lastVisible.index else listState.firstVisibleIndex()
                listState.firstVisibleOffset()
                range.minIndex = Math.min(first, range.minIndex)
                range.maxIndex = Math.max(last, range.maxIndex)
            }
            3 -> {
                val progress = value as SwipeProgress
                ViewUtils2.setViewAlpha(p0 as View, progress.fraction)
                if (progress.currentAnchor === progress.targetAnchor) {
                    TaskScopes.cancel(p1 as TaskScope, null)
                }
            }
            4 -> {
                val progress = value as SwipeProgress
                val d = p0 as IMUnifiedQuickInputDialogFragment
                val room = p1 as View
                if (!d.dismissAction.isForceDismiss && d.blockSwipeDismiss || progress.anchor !is DismissAnchor) {
                    d.sheetState.value = SheetStatus.OPEN
                    ViewUtils2.setViewAlpha(room, 1.0f)
                } else {
                    val action = d.dismissAction
                    if (action == DismissAction.ACTION_UNKNOWN) {
                        d.dismissAction = DismissAction.ACTION_BACK_PRESSED
                    }
                    d.sheetState.value = SheetStatus.DISMISSING
                    ViewUtils2.setViewAlpha(room, 1 - progress.fraction)
                    if (progress.currentAnchor === progress.targetAnchor) {
                        val lifecycleScope: LifecycleCoroutineScope = d.viewLifecycleOwner.lifecycleScope
                        TaskLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, DismissDialogTask(d, null), 2)
                    }
                }
            }
            5 -> {
                val v = (value as Number).toInt()
                if (v > 0) {
                    InputPanelHelper.viewModelOf(p1 as AssemVMLazy<*>).updateHint(null)
                } else {
                    val comments = InputPanelHelper.hintOf(p0 as HintOwner)
                    InputPanelHelper.viewModelOf(p1 as AssemVMLazy<*>).updateHint(comments)
                }
            }
            6 -> {
                val open = value as Boolean
                if (open) {
                    val pics = InputPanelHelper.hintOf(p0 as HintOwner)
                    InputPanelHelper.viewModelOf(p1 as AssemVMLazy<*>).updateHint(pics)
                }
            }
            7 -> {
                val flag = InputPanelHelper.viewModelOf(p1 as AssemVMLazy<*>)
                if (flag.activeState.value as Boolean) {
                    val pics = InputPanelHelper.hintOf(p0 as HintOwner)
                    InputPanelHelper.viewModelOf(p1 as AssemVMLazy<*>).updateHint(pics)
                }
            }
            8 -> {
                val idx = (value as Number).toInt()
                (p1 as IntState).setIntValue(idx)
                val tabs = (p0 as SocialMediaPickerViewModel).currentTabs()
                val tab = tabs?.let { CollectionHelpers.getOrNull(idx, it) }
                if (tab != null) {
                    (p0 as SocialMediaPickerViewModel).onEvent(SelectTabEvent(tab))
                }
            }
            9 -> {
                val list = (p0 as SocialMediaPickerViewModel).currentTabs()
                var idx = if (list != null) (list as List<Any?>).indexOf(value) else 0
                val pager = p1 as PagerController
                if (pager.currentPage() != idx) {
                    pager.animateScrollToPage(idx, 0.0f, AnimationSpecs.spring(0.0f, 0.0f, null, 7))
                }
            }
            10 -> {
                val y = value as Pair<*, *>
                val amp = (y.first as Number).toFloat()
                val pair = y.second
                (p1 as MutableValue<Any?>).value = amp
                (p0 as MutableValue<Any?>).value = pair
            }
            11 -> {
                if (value == StoryHighlightsState) {
                    TaskLauncher.launch(
                        TaskScopes.create(MainDispatcherHolder.dispatcher), null, null,
                        GeneratingPageTask(p0 as View, p1 as MixStudioGeneratingPageAssem, null), 3
                    )
                }
            }
            12 -> {
                onReleaseResult(value as ResultHolder<Boolean>)
            }
            13 -> {
                onDragStateChanged(value as Boolean)
            }
            14 -> {
                val triple = value as TripleValue<*, *, *>
                if ((triple.first as List<*>).contains("")) {
                    val term = p0 as Function2<Any?, Any?, Unit>
                    term(triple.second, triple.third)
                } else {
                    val text = p1 as Function1<Any?, Unit>
                    text(triple.first)
                }
            }
            15 -> {
                val ev = value as ExitImmersiveResult
                when (ev) {
                    ExitImmersiveResult.NEED_EXIT_IMMERSIVE_FEED -> {
                        val f: Fragment? = ComponentFragments.fragmentOf(p0 as StoryHighlightsCoverComponent)
                        if (f != null) {
                            val d: IDetailBaseAbility? = DetailAbilities.of(f)
                            d?.requestExit(-1, "click")
                        }
                        (p1 as IStoryHighlightsMyDataManager).resetCache()
                    }
                    ExitImmersiveResult.EXIT_HANDLED -> {}
                    else -> throw NoWhenBranchException()
                }
            }
            16 -> {
                val ev = value as HighlightEditEvent
                val act = p0 as Activity
                val vm = p1 as StoryHighlightsCreationVM
                if (ev is EventWarning) {
                    val res = when (ev.type) {
                        EditType.CREATE -> R.string.t1g
                        EditType.UPDATE -> R.string.t1i
                        EditType.DELETE -> R.string.t1h
                        else -> throw NoWhenBranchException()
                    }
                    ToastBuilder3(act).apply {
                        setTitle(res)
                        setPositive(true)
                    }.show()
                    if (ev.type == EditType.CREATE) {
                        vm.onCreateFinished(null, true)
                    }
                    act.finish()
                } else if (ev is EventError) {
                    val res = when (ev.type) {
                        EditType.CREATE -> R.string.t1l
                        EditType.UPDATE, EditType.DELETE -> R.string.t1k
                        else -> throw NoWhenBranchException()
                    }
                    ToastBuilder3(act).apply {
                        setTitle(res)
                        setPositive(true)
                    }.show()
                    if (ev.type == EditType.CREATE) {
                        vm.onCreateFinished(null, false)
                    }
                } else if (ev != EventReset && ev != EventStop) {
                    throw NoWhenBranchException()
                }
            }
            17 -> {
                val ev = value as HighlightEditEvent
                if (ev is EventWarning) {
                    val res = when (ev.type) {
                        EditType.CREATE -> R.string.t1g
                        EditType.UPDATE -> R.string.t1i
                        EditType.DELETE -> R.string.t1h
                        else -> throw NoWhenBranchException()
                    }
                    ToastBuilder3(p0 as Activity).apply {
                        setTitle(res)
                        setPositive(true)
                    }.show()
                    when (ev.type) {
                        EditType.CREATE -> (p1 as StoryHighlightsCreationVM).onCreateFinished(ev.collection, true)
                        EditType.DELETE -> {
                            val m = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
                            m?.notifyCollectionDeleted()
                        }
                        else -> {}
                    }
                    (p0 as Activity).finish()
                } else if (ev is EventError) {
                    val res = when (ev.type) {
                        EditType.CREATE -> R.string.t1l
                        EditType.UPDATE, EditType.DELETE -> R.string.t1k
                        else -> throw NoWhenBranchException()
                    }
                    ToastBuilder3(p0 as Activity).apply {
                        setTitle(res)
                        setPositive(true)
                    }.show()
                    if (ev.type == EditType.CREATE) {
                        (p1 as StoryHighlightsCreationVM).onCreateFinished(null, false)
                    }
                } else if (ev != EventReset && ev != EventStop) {
                    throw NoWhenBranchException()
                }
            }
            18 -> {
                val ev = value as RefreshResult
                when (ev) {
                    RefreshResult.NEED_REFRESH -> {
                        ProfilePlatformViewModel.refreshProfile(
                            (p0 as I18nMyProfileFragment).profileViewModel(), null, 1037, null,
                            "storyHighlightsProfileRefresh", false, 21
                        )
                        (p1 as IStoryHighlightsMyDataManager).markRefreshed()
                    }
                    RefreshResult.ALREADY_REFRESHED -> {}
                    else -> throw NoWhenBranchException()
                }
            }
            19 -> {
                val sec = (value as Number).toLong()
                val state = p0 as CountdownUseCase
                val banner = p1 as CohostPanelBanner.CountdownInfo
                state.countdownState.value = CountdownInfo4(sec, banner.descText)
            }
            20 -> {
                val res = value as StoryHighlightListForAwemeResponse
                val b = p0 as FragmentCollectionListBinding
                if (res.collections.isEmpty()) {
                    ViewUtils2.setStatusVisibility(b.emptyView, 0)
                    b.emptyView.show()
                    ViewUtils2.setVisibility(b.collectionList, 8)
                } else {
                    ViewUtils2.setStatusVisibility(b.emptyView, 8)
                    ViewUtils2.setVisibility(b.collectionList, 0)
                    (p1 as StoryHighlightsCollectionListSheetFragment).highlightsAdapter?.let { adapter ->
                        val colls = res.collections
                        val included = res.includedInCollectionIds
                        val pk = ListBuilderUtils.create()
                        pk.add(HighlightsListItem.NewListItem)
                        val list = ArrayList<HighlightsListItem>(CollectionUtils.sizeOrDefault(colls, 10))
                        for (c in colls) {
                            list.add(HighlightsListItem.CollectionListItem(c, included.contains(c.collectionId)))
                        }
                        pk.addAll(list)
                        adapter.submitItems(ListBuilderUtils.build(pk))
                    }
                }
            }
            21 -> {
                val state = value as CreateStatus
                val b = p0 as FragmentCreationSheetBinding
                when (state) {
                    CreateStatus.NONE -> {
                        b.createButton.setEnabled(true)
                        b.createButton.setLoading(false)
                    }
                    CreateStatus.LOADING -> {
                        b.createButton.setEnabled(false)
                        b.createButton.setLoading(true)
                    }
                    CreateStatus.SUCCESS -> {
                        val f = p1 as StoryHighlightsCreationSheetFragment
                        val context: Context? = f.context
                        context?.let { ctx ->
                            val desc = ViewUtils2.format(
                                f.getString(R.string.t0i),
                                *arrayOf<Any?>(f.sheetViewModel().collectionName.value)
                            )
                            val label = StoryHighlightsCoverView(f.requireContext())
                            label.uiState.value = AsyncImageParams(
                                urlList = CoverImageList((f.coverUrls.value as ArrayList<*>?) ?: EmptyItemList),
                                iconSize = AppContextHolder4.resolveAttr(R.attr.zb),
                                alpha = 0.5f
                            )
                            AlertDialogWrapper(AlertDialogBuilder(ctx).apply {
                                setTitle(R.string.t0l)
                                setMessage(desc)
                                SheetBinder.setContentView(this, label, AFwS225S0000000_5.`get$arr$`(411))
                                DialogActionBinder.setPositiveButton(this, AwS563S0100000_1(f, 336))
                                setNegativeButton(AFwS217S0000000_1.`get$arr$`(228))
                                setOnDismiss(AwS563S0100000_1(f, 337))
                            }).show()
                            val vm: StoryHighlightsImmersiveSheetVM = f.sheetViewModel()
                            val params = EventParams()
                            params.put("enter_from", vm.enterFrom)
                            params.put("story_highlight_id", vm.highlightId)
                            EventLogger.log("ttsocial_story_highlight_create_popup_show", params.map)
                        }
                        b.createButton.setLoading(false)
                        (p1 as StoryHighlightsCreationSheetFragment).sheetViewModel().createStatus.value = CreateStatus.NONE
                        TuxSheet._pnsPageId
                        DialogUtils5.dismiss(p1 as StoryHighlightsCreationSheetFragment, CloseAction2)
                    }
                    CreateStatus.ERROR -> {
                        ToastBuilder3(p1 as StoryHighlightsCreationSheetFragment).apply { setTitle(R.string.t1l) }.show()
                        b.createButton.setLoading(false)
                        (p1 as StoryHighlightsCreationSheetFragment).sheetViewModel().createStatus.value = CreateStatus.NONE
                    }
                    else -> throw NoWhenBranchException()
                }
            }
            22 -> {
                (p0 as BooleanRef).element = false
                (p1 as FlowCollector<Any?>).emit(value)
            }
            23 -> {
                val message = value as LandingMessage
                val first = p0 as BooleanRef
                if (first.element) {
                    first.element = false
                    return
                }
                val assem = p1 as BusinessLandingMsgAssem
                assem.withStateSafe(assem.landingViewModel(), AwS369S0200000_10(message, p1 as BusinessLandingMsgAssem, 127))
            }
        }
    }

    /**
     * Settles the preview after a release: focuses the current item, animates the drag progress back,
     * resets every item and waits two frames before resetting the gesture state.
     */
    suspend fun onReleaseResult(result: ResultHolder<Boolean>) {
        if (!result.value || result.handled) {
            return
        }
        val state = p0 as PreviewGestureState
        val item: TakoContentPreviewItem? = CollectionHelpers.getOrNull(state.currentIndex(), state.pageData().items)
        if (item != null) {
            val id = item.contentId()
            if (id != null) {
                state.focusedItemId.value = id
                state.focusedImage.value = state.controller?.imageFor(id)
                state.focusedMeta.value = state.controller?.metaFor(id)
            }
        }
        state.dragProgress.animateTo(0.0f, AnimationSpecs.tween(300, 0, null, 6))
        result.markHandled()
        val assem = p1 as TakoContentPreviewAssem
        for (preview in state.pageData().items) {
            assem.previewController()?.resetItem(preview.contentId(), true)
        }
        FrameClocks.awaitFrame(AFwS217S0000000_1.`get$arr$`(90))
        FrameClocks.awaitFrame(AFwS217S0000000_1.`get$arr$`(91))
        assem.gestureViewModel().resetState()
    }

    /**
     * Handles the end of a drag: short drags snap back at once, longer ones keep the exit position,
     * animate back and clear it after a short delay.
     */
    suspend fun onDragStateChanged(dragging: Boolean) {
        val state = p0 as PreviewGestureState
        if (dragging || state.dragDistance() == 0.0f) {
            return
        }
        if (!(Math.abs(state.dragDistance()) > 200.0f)) {
            state.dragAnchor.value = null
            state.updateTranslationX(0.0f)
            state.updateTranslationY(0.0f)
            state.updateScale(1.0f)
            state.isDragging.value = false
            state.exitOffset.value = null
            state.exitScale.value = null
            state.exitTarget.value = null
            return
        }
        val x = state.translationX.value
        val y = state.translationY.value
        // x goes into the high and y into the low 32 bits
        state.exitOffset.value = Offset((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32))
        state.exitScale.value = state.scale.value
        val item: TakoContentPreviewItem? = CollectionHelpers.getOrNull(state.currentIndex(), state.pageData().items)
        if (item != null) {
            val id = item.contentId()
            if (id != null) {
                state.focusedItemId.value = id
                state.focusedImage.value = state.controller?.imageFor(id)
                state.focusedMeta.value = state.controller?.metaFor(id)
            }
        }
        state.updateTranslationX(0.0f)
        state.updateTranslationY(0.0f)
        state.updateScale(1.0f)
        state.dragProgress.animateTo(0.0f, AnimationSpecs.tween(300, 0, null, 6))
        state.isDragging.value = false
        val assem = p1 as TakoContentPreviewAssem
        for (preview in state.pageData().items) {
            assem.previewController()?.resetItem(preview.contentId(), true)
        }
        Delays.delay(50L)
        state.exitOffset.value = null
        state.exitScale.value = null
        state.exitTarget.value = null
        assem.gestureViewModel().resetState()
    }
}
