package app.ui

import lambdas.IndexedClickListener
import lambdas.IndexedRunnable

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerEditLayoutObserver
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS4S0000001_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class AddYoursStickerEditor(context: Context, container: FrameLayout, overlay: FrameLayout, lifecycleOwner: LifecycleOwner, val stateProvider: EditorStateHolder, val editorHost: EditorProvider, callbacks: StickerCallbacks, config: StickerConfig) : BaseStickerComponent<AddYoursStickerModel>(context, container, overlay, lifecycleOwner, callbacks, config) {
    var lastEditTime: Long = 0
    var stickerView: AddYoursStickerEditView? = null
    val componentDelegate = AddYoursComponentDelegate(this)
    var hasInitialized = false

    init {
        if (AddYoursStickerEditView.prefetchEnabled) {
            val state = stateProvider.abilityState
            if (state != null) {
                val topicRepo: AddYoursStickerTopicRepo? = state.topicRepo
                if (topicRepo != null) {
                    topicRepo.fetchCachedAYTopics(AFwS217S0000000_1.`get$arr$`(95))
                }
            }
        }
    }

    override fun stickerType(): StickerType {
        return StickerType.ADD_YOURS
    }

    override fun backPressListener(): BackPressListener? {
        return this.componentDelegate
    }

    override fun updateIndex(sticker: StickerModel?, index: Int): StickerModel? {
        sticker as AddYoursStickerModel
        val alpha: Float
        val baseSticker = sticker.baseStickerModel
        val state = this.stateProvider.abilityState
        // half transparent while the ability is active and interactive
        if (state == null || !state.isActive || this.stateProvider.abilityState?.isInteractive != true) {
            alpha = if (sticker.isCandidateState) 0.0f else 0.9f
        } else {
            alpha = 0.5f
        }
        val updatedBase = baseSticker.copy(
            baseSticker.id, index, baseSticker.type,
            baseSticker.left, baseSticker.top,
            baseSticker.centerX, baseSticker.centerY,
            baseSticker.width, baseSticker.height,
            baseSticker.containerLeft, baseSticker.containerTop,
            baseSticker.containerWidth, baseSticker.containerHeight,
            baseSticker.mediaWidth, baseSticker.mediaHeight,
            baseSticker.isEmbed, baseSticker.compilePath,
            baseSticker.centerXInVideo, baseSticker.centerYInVideo,
            baseSticker.widthInVideo, baseSticker.heightInVideo,
            baseSticker.translateX, baseSticker.translateY,
            baseSticker.scale, baseSticker.rotation,
            baseSticker.startTime, baseSticker.endTime,
            baseSticker.isManuallyClipped, baseSticker.uiStartTime,
            baseSticker.uiEndTime, baseSticker.visible,
            alpha, baseSticker.highlightState,
            baseSticker.stickerSource, baseSticker.keyframes,
            baseSticker.enableNLEChange,
        )
        return sticker.copy(updatedBase, visible = false)
    }

    override fun createController(sticker: StickerModel?, callback: StickerEventListener?, lifecycleOwner: LifecycleOwner?): BaseStickerView<StickerModel?> {
        sticker as AddYoursStickerModel
        val baseSticker = sticker.baseStickerModel
        val state = sticker.copy(
            baseSticker.copy(
                baseSticker.id, baseSticker.zIndex, baseSticker.type,
                baseSticker.left, baseSticker.top,
                baseSticker.centerX, baseSticker.centerY,
                baseSticker.width, baseSticker.height,
                baseSticker.containerLeft, baseSticker.containerTop,
                baseSticker.containerWidth, baseSticker.containerHeight,
                baseSticker.mediaWidth, baseSticker.mediaHeight,
                baseSticker.isEmbed, baseSticker.compilePath,
                baseSticker.centerXInVideo, baseSticker.centerYInVideo,
                baseSticker.widthInVideo, baseSticker.heightInVideo,
                baseSticker.translateX, baseSticker.translateY,
                baseSticker.scale, baseSticker.rotation,
                baseSticker.startTime, baseSticker.endTime,
                baseSticker.isManuallyClipped, baseSticker.uiStartTime,
                baseSticker.uiEndTime, true,
                baseSticker.alpha, baseSticker.highlightState,
                baseSticker.stickerSource, baseSticker.keyframes,
                baseSticker.enableNLEChange,
            ),
            visible = true,
        )
        return AddYoursSticker(
            this.context,
            state,
            this.hostView,
            this.stateProvider,
            callback,
            lifecycleOwner,
            this.stickerStore,
        ) as BaseStickerView<StickerModel?>
    }

    override fun onStickerEvent(hitResult: HitResult?, event: StickerContainer?, callback: StickerCallback?, source: String, onDismiss: Function1<HitResult?, Unit?>) {
        val model: BaseStickerModel
        var state: StickerModel? = hitResult?.sticker
        if (state == null) {
            val left = this.hostView.left
            val top = this.hostView.top
            val width = this.hostView.width
            val height = this.hostView.height
            // only the container bounds are set, everything else keeps its default
            model = BaseStickerModel(containerLeft = left, containerTop = top, containerWidth = width, containerHeight = height)
            state = AddYoursStickerModel(model, null, null, null, true, false,
                false, null, source, 0, 14.0f, 0, null, null, false,
                false, null, false, null, null, true, null)
        }
        val addYoursModel = state as AddYoursStickerModel
        if (StickerSources.isStickerPage(source)) {
            addYoursModel.baseStickerModel.stickerSource = "2"
        }
        val sv = this.stickerView
        if (sv == null) {
            val editView = AddYoursStickerEditView(this.context, this.stickerStore)
            this.stickerView = editView
            val params = ViewGroup.LayoutParams(-1, -1)
            this.container.addView(editView, params)
            editView.addYoursModel = addYoursModel.copy(addYoursModel.baseStickerModel.copy())
            // editable state at full scale and opacity
            val initialState = addYoursModel.copy(
                addYoursModel.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                visible = false, editable = true, clickable = true,
            )
            editView.stateContainer = StateHolder(initialState)
            // the same sticker, not editable and not clickable
            val centerState = addYoursModel.copy(
                addYoursModel.baseStickerModel.copy(scale = 1.0f, alpha = 1.0f),
                visible = false, editable = false, clickable = false,
            )
            editView.modelHolder = StateHolder(centerState)
            editView.dismissCallback = AwS535S0100000_8(this, 2)
            editView.editOwner = this.lifecycleOwner
            ViewUtils.inflateInto(R.layout.j4, ViewUtils.getLayoutInflater(editView.context), editView)
            editView.contentLayout = editView.findViewById(R.id.a8t)
            val spacerView = editView.findViewById<View>(R.id.xbt)
            val layoutParams = spacerView.layoutParams
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
                marginParams.topMargin = ScreenUtils.getStatusBarHeight(spacerView.context)
            }
            editView.topSpacer = spacerView
            val titleView = editView.findViewById<TuxTextView>(R.id.zky)
            ViewUtils.setClickListener(titleView, IndexedClickListener(editView, 7))
            editView.titleView = titleView
            editView.overlayLayout = editView.findViewById(R.id.vh2)
            val buttonModel = editView.buildButtonModel()
            val stickerView = AddYoursStickerView(editView.context, buttonModel)
            stickerView.bind(editView.editOwner, editView.modelHolder)
            editView.stickerPreview = stickerView
            editView.addView(stickerView)
            val container = editView.abilityContainer
            container.addAbility(PlaybackController(editView.overlayLayout, editView.abilityContainer))
            val s = container.abilityState
            if (s != null && s.isActive && container.abilityState?.isReady == true) {
                container.addAbility(AddYoursAutoCompleteItem(editView.findViewById<ContextHostView>(R.id.a8r), editView.abilityContainer))
            } else {
                container.addAbility(HotTopicViewModel(editView.findViewById<ViewGroup>(R.id.a8s), editView.abilityContainer))
            }
            ViewUtils.setOnAttachListener(editView.contentLayout, IndexedClickListener(editView, 6))
            val editState = editView.stateContainer.getState(AddYoursStateKeys.editState)
            editState.observeWithState(editView.editOwner, Lifecycle.State.STARTED, AwS570S0100000_8(editView, 8))
            this.lifecycleOwner.lifecycle.addObserver(AddYoursStickerEditLayoutObserver(this))
        } else {
            sv.addYoursModel = addYoursModel.copy(addYoursModel.baseStickerModel.copy())
            sv.stateContainer.updateValue(AwS570S0100000_8(addYoursModel, 12), true)
            sv.modelHolder.updateValue(AwS570S0100000_8(addYoursModel, 13), true)
            val controller = sv.abilityContainer.findAbility(PlaybackController::class) as PlaybackController?
            if (controller != null) {
                controller.stickerState.stickerModelLiveData.updateValue(AwS4S0000001_8(1.0f, 2), true)
                controller.fitTextToWidth()
            }
        }
        callback?.onStickerReady(addYoursModel)
        this.stickerView?.stickerEditListener = AddYoursStickerCallback(callback, this, onDismiss, hitResult)
        this.stickerView?.let {
            val oldVisibility = it.visibility
            it.visibility = 0
            VisibilityAnimator.animateVisibility(oldVisibility, 0, it)
            val topicText = it.addYoursModel?.topicText
            // without a topic the sticker starts collapsed
            if (topicText == null || topicText.length == 0) {
                it.addYoursStickerView!!.scaleX = 0.0f
                it.addYoursStickerView!!.scaleY = 0.0f
                it.stateContainer.updateValue(AFwS230S0000000_8.`get$arr$`(4), true)
                it.modelHolder.updateValue(AFwS230S0000000_8.`get$arr$`(5), true)
            }
            it.abilityContainer.initAbilities()
            HandlerHook.viewPostDelay(it, IndexedRunnable(it, 1), 300L)
        }
    }
}
