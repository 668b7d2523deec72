package app.ui

import app.observer.MainViewModelObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.track.TrackShowType
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlinx.coroutines.launch

/**
 * Editor panel scene for applying or cancelling effects, backed by [EffectResourcePanelState].
 */
class EffectPanelHost(hostActivity: HostActivity, diContainer: DiContainer?) :
  BaseEditorFragment<EffectResourcePanelState, EffectResourcePanelCallbacks>(diContainer) {

    var editView: EffectPanelView3? = null
    var videoAnimController: VideoAnimController? = null
    var needForceUpdate = false
    var needResetPlayer = false
    var pendingSelectedId: String? = null
    var effectViewModel: EffectPanelViewModel? = null
    var editorViewModel: EffectSearchService? = null
    var lastEditEffect: SelectedTabState? = null
    var selectedSlot: NLETrackSlot? = null

    val sceneContext: HostActivity = hostActivity
    val viewModelProvider: DiContainer? = diContainer

    val dependencyLazy = LazyFactory2.createLazy(AwS535S0100000_8(this, 437))

    val createdTimeMillis = System.currentTimeMillis()
    var editStartTimeMillis = System.currentTimeMillis()

    val selectionHandlerLazy = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(203))

    val editVideoModelLazy = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(202))

    val featureFlagLazy = LazyFactory2.createLazy(AwS535S0100000_8(this, 436))

    val videoAnimFactory = VideoAnimEffectFactory()
    val editCallback = EffectPanelPresenter2(this)

    fun applyEffectState() {
        pendingSelectedId = null
        when (getStateStore().state.entryConfig.effectType) {
            EffectType5.SEGMENT_EFFECT -> {
                val resId = EffectUtils4.resolveSegmentEffect(getEditor2()?.getCurrentSlot())?.first
                if (resId != getStateStore().state.entryConfig.selectedEffectId) {
                    if (resId == null) {
                        getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.DELETE.nameId) }
                    } else if (getStateStore().state.entryConfig.selectedEffectId == null) {
                        getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.ADD_VIDEO_EFFECT.nameId) }
                    } else {
                        getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.REPLACE_VIDEO_EFFECT.nameId) }
                    }
                }
            }

            EffectType5.GLOBAL_EFFECT -> {
                if ((getStateStore().state.forceRefresh || getEditor2()?.getCurrentSlot() == null) && needForceUpdate) {
                    getEditor2()?.getEventCenter()?.post(Unit, "force_update_effect_func_event", false)
                }

                if (needResetPlayer) {
                    getEditor2()?.getPlayer()?.let {
                        it.seekWithListener(getStateStore().state.entryConfig.startPoint, NoOpIntListener)
                    }
                }
                getEditor2()?.let { editor ->
                    TimelineQueries.getSortedEffectTracks(EditorUtils.modelOf(editor))?.let {
                        if (it.isEmpty()) {
                            val model = viewModelProvider?.let { EditModelChecker.resolve(it) }
                                ?.getItemHost()
                            if (model?.getBottomItems()?.map { item -> item.itemKey }
                                    ?.contains("bottom_item_effect_add_effects") != true) {
                                getCallbacks().onShowTrack(TrackShowType.NORMAL)
                            }
                        }
                    }
                }

                if (getStateStore().state.entryConfig.operationType == EditAction.ADD) {
                    if (selectedSlot != null) {
                        getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.ADD_VIDEO_EFFECT.nameId) }
                    }
                } else if (selectedSlot == null) {
                    getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.DELETE.nameId) }
                } else if (TimelineQueries.getSlotResourceName(selectedSlot!!) != getStateStore().state.entryConfig.selectedEffectId) {
                    getEditor2()?.let { TimelineSubscriptions.applyOperation(it, OperationType2.REPLACE_VIDEO_EFFECT.nameId) }
                }

                val slot = selectedSlot
                if (slot != null) {
                    getEditor2()?.getEventCenter()?.post(SelectSlotEvent(selectedSlot), "select_slot_event", false)
                    slot.setExtra("is_editorpro_effect", "1")
                    val duration = System.currentTimeMillis() - editStartTimeMillis
                    slot.setExtra(
                        "add_effect_duration",
                        (EventReporter12.getLongExtra(slot, "add_effect_duration") + duration).toString(),
                    )
                }
            }
        }
        getCallbacks().onConfirm()
    }

    fun cancelEffectState() {
        when (getStateStore().state.entryConfig.effectType) {
            EffectType5.SEGMENT_EFFECT -> {
                needResetPlayer = false
                getEditor2()?.getCurrentSlot()?.let { slot ->
                    val effects = ArrayList<NLEVideoEffect>()
                    for (effect in slot.LJJIIJZLJL()) {
                        if (!effect.getExtra("editor_pro_effect_category").isNullOrBlank()) {
                            effects.add(effect)
                        }
                    }

                    val effectNames = ArrayList<String>()
                    val videoEffects = effects.map { it.LIZJ() }
                    for (videoEffect in videoEffects) {
                        val resName = videoEffect?.LJ()?.LIZLLL()
                        if (resName != null) {
                            effectNames.add(resName)
                        }
                    }

                    val filters = ArrayList<NLEFilter>()
                    for (filter in slot.LJIJI()) {
                        if (!filter.getExtra("editor_pro_effect_category").isNullOrBlank()) {
                            filters.add(filter)
                        }
                    }

                    val filterNames = ArrayList<String>()
                    val filterList = filters.map { it.LIZJ() }
                    for (filter in filterList) {
                        val resName = filter?.LJI()?.LIZLLL()
                        if (resName != null) {
                            filterNames.add(resName)
                        }
                    }

                    for (filterName in ListUtils17.difference(filterNames, effectNames) as List<String>) {
                        getEditor2()?.getSlotOperations()?.replaceSlotNode(
                            slot,
                            EffectParam(filterName, "", "", "", -1L, -1L, false, 0, "{}", null, ""),
                            CommitMode.COMMIT,
                        )
                    }
                    slot.removeExtraWithKey("is_editorpro_effect")
                    getEditor2()?.getPlayer()?.pause(false)
                }
                getCallbacks().onClose(null)
            }
            EffectType5.GLOBAL_EFFECT -> {
                needResetPlayer = false
                val slot = selectedSlot
                if (slot != null && TimelineQueries.isVideoAnimTarget(slot)) {
                    // Remove the video animation from the slot, clean up the effect tracks and stop playback.
                    val targetSlot = selectedSlot
                    if (targetSlot != null) {
                        val controller = videoAnimController
                        if (controller != null) {
                            val controllerContext = controller.editorContext
                            val model: NLEModel? = if (controllerContext != null) {
                                EditorUtils.modelOf(controllerContext)
                            } else {
                                controller.model
                            }
                            if (model != null) {
                                val animSlot = VideoAnimSlots.findAnimSlot(model, targetSlot)
                                if (animSlot != null) {
                                    controller.animApplier.applyAnimation(
                                        RemoveAnimParam(animSlot, TimelineQueries.getAnimType(targetSlot) ?: ""),
                                        CommitMode.COMMIT,
                                    )
                                    TimelineUtils.ensureEmptyEffectTrack(model)
                                    TimelineUtils.removeEmptyTracks(model, TrackType.EFFECT, "")
                                    val engine = controller.createEditor()
                                    engine?.LIZJ()
                                    val nlePlayer = controller.editorContext?.getPlayerHolder()?.getNlePlayer()
                                        ?: controller.player
                                    nlePlayer?.pause()
                                }
                            }
                        }
                    }
                } else {
                    (selectionHandlerLazy.value as SlotSelectionHandler?)?.updateSlot(selectedSlot, true)
                }
                if (selectedSlot != null) {
                    getEditor2()?.let { editor ->
                        editor.getEventCenter().post(SelectSlotEvent(null), "select_slot_event", false)
                    }
                }
                selectedSlot = null
                getCallbacks().onClose(null)
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup? {
        val frameLayout = FrameLayout(requireSceneContext())
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            getStateStore().state.panelHeight,
        )

        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.bm
        val radius = 12
        backgroundBuilder.topLeftRadius = DpConverter2.toDp(radius)
        backgroundBuilder.topRightRadius = DpConverter2.toDp(radius)
        frameLayout.background = backgroundBuilder.build(requireSceneContext())

        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        needForceUpdate = false
        val lastEdit = lastEditEffect
        if (lastEdit != null) {
            (editVideoModelLazy.value as EditEffectVideoModel).getTabState().value = lastEdit
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        lastEditEffect = (editVideoModelLazy.value as EditEffectVideoModel).getTabState().value as SelectedTabState?
        editorViewModel = viewModelProvider!!.resolve(null, EffectSearchService::class.java)

        lifecycleScope.launch(block = InitFavoriteCoroutine(this))

        val publishModel: VideoPublishEditModel? = BaseEditorFragment.getPublishEditModel()
        val panelView = if (publishModel != null) {
            // Attach to the nearest enclosing EditorProScene, or to this scene if there is none.
            var parent: Scene = this
            while (parent !is EditorProScene) {
                val next = parent.mParentScene
                if (next == null) {
                    parent = this
                    break
                }
                parent = next
            }
            EffectPanelView3(
                publishModel,
                parent,
                requireSceneContext(),
                null,
                getStateStore().state.config,
                editCallback,
                null,
                ServiceLocator30.getInstance().getAccountService(),
                true,
                if (featureFlagLazy.value as Boolean) videoAnimFactory else null,
            )
        } else {
            null
        }
        editView = panelView
        if (panelView != null && view is ViewGroup) {
            view?.let { viewGroup -> viewGroup.addView(panelView) }
        }

        editStartTimeMillis = System.currentTimeMillis()
        if (getStateStore().state.entryConfig.effectType == EffectType5.GLOBAL_EFFECT &&
            getStateStore().state.entryConfig.operationType == EditAction.REPLACE
        ) {
            selectedSlot = getEditor2()?.getCurrentSlot()
        }
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
            .observe(this, MainViewModelObserver(this, 116))
        StateSubscriptions.bindState(this, getStateStore(), ApplyTrigger, AwS570S0100000_8(this, 420))
        StateSubscriptions.bindState(this, getStateStore(), CancelTrigger, AwS570S0100000_8(this, 413))
        StateSubscriptions.bindState(this, getStateStore(), SelectTrigger, AwS570S0100000_8(this, 414))
        StateSubscriptions.bindState(this, getStateStore(), ClearTrigger, AwS570S0100000_8(this, 415))
        StateSubscriptions.bindState(this, getStateStore(), RefreshTrigger, AwS570S0100000_8(this, 418))
        bindLifecycleState(
            getStateStore(),
            StartTrigger,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 419),
        )

        // Share one video animation controller through the edit model provider.
        val animEditor = getEditor2()
        if (animEditor != null && VideoAnimSupport.isSupported(EditorUtils.modelOf(animEditor))) {
            if (EditModelHolder.getEditModelProvider().videoAnimController == null) {
                EditModelHolder.getEditModelProvider().videoAnimController = VideoAnimController(
                    sceneContext,
                    null,
                    null,
                    null,
                    TransitionServiceAdapter(animEditor),
                    animEditor,
                    true,
                )
            }
            videoAnimController = EditModelHolder.getEditModelProvider().videoAnimController
        }

        if (featureFlagLazy.value as Boolean) {
            effectViewModel = viewModelProvider!!.resolve(null, EffectPanelViewModel::class.java)
        }
    }
}
