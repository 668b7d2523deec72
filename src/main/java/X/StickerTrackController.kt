/*
 * Drives the timing editor for stickers on a video: it emphasizes one sticker, opens a bottom
 * panel with a frame strip and a range selector, and writes the chosen start and end back to that
 * sticker. Gesture callbacks (onAttach, updateEnd, updateStartEnd) and showStickerEditor select a
 * sticker, dispatch its id into stateMachine and call refreshVideoEditView to sync the panel. The
 * panel is built once, on the first showStickerEditor call, and later calls reuse it. resetEditing
 * is the common exit: it restores every sticker's gesture flags from originalModels and clears the
 * editing and playing flags. Hosts must call bindTimeline to receive selection and exit events;
 * until then those hooks do nothing.
 */
package X

import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.cover.VEMultiEditVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.duration.StickerDurationInitObserver
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import kotlin.math.ceil

/**
 * Both callback roles share one state holder, so gesture events and panel events always agree on
 * which sticker is being edited.
 */
class StickerTrackController(
    private val context: Context,
    private val layout: FrameLayout,
    private val owner: LifecycleOwner,
    private val di: ServiceLocator
) : StickerGestureCallback, StickerDurationCallback {

    /**
     * Resolved eagerly at construction, unlike the lazy collections below, so the locator must
     * already provide a StickerSession.
     */
    private val editorProvider: StickerSession = di.get<StickerSession>()
    private val stickerListenersLazy = LazyFactory2.createLazy { StickerServices.collectStickerListeners(di) }

    override val priority: Int = 100

    /**
     * Collected once at construction; every id lookup, highlight pass and emphasis snapshot in
     * this class searches this list.
     */
    private val hitResults = StickerServices.collectStickerItems(di)
    var editView: StickerDurationEditView? = null

    private val managerActionsLazy = LazyFactory2.createLazy { StickerServices.collectStickerActions(di) }

    /**
     * The state model is created on first access of stateMachine, which happens at the latest when
     * the editor opens.
     */
    private val stateLazy = LazyFactory2.createLazy { ObservableState3(StickerDurationEditModel()) }

    val stateMachine: ObservableState3<StickerDurationEditModel> by stateLazy
    val stickerItems: List<StickerListener2> by stickerListenersLazy

    override val modelState get() = stateMachine

    /**
     * Handed to the panel in showStickerEditor, which gives it a way to call resetEditing.
     */
    private val trackController = PlayBoundaryCallbacks({ false }, ::resetEditing)

    /**
     * No-op defaults until bindTimeline replaces them, so events before binding are dropped
     * quietly.
     */
    private var onDismiss: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onStickerSelected: () -> Unit = {}
    private var onStickerCreated: () -> Unit = {}
    private var onStickerCleared: () -> Unit = {}

    var selectJob: ScopeHolder? = null
    /**
     * Snapshot of each sticker's config keyed by id, taken on the first emphasis and restored then
     * cleared when emphasis is turned off.
     */
    private val originalModels = mutableMapOf<Int, StickerConfig>()
    private val savedPositions = mutableMapOf<Int, Pair<Float, Float>>()

    /**
     * Goes through the cancel button's click so a programmatic cancel runs the same listener as a
     * tap; nothing happens if the panel was never built.
     */
    override fun cancelEdit() {
        editView?.cancelButton?.performClick()
    }

    /**
     * Reattaches the gesture assist and restores flags while the state still holds the edited id;
     * stickerId itself is left in place, and only editing and playing are cleared.
     */
    fun resetEditing() {
        onStickerCleared()
        managerActionsLazy.value.attachStickerAssistToGestureDispatcher(true)
        setStickerEmphasis(stateMachine.state.stickerId, false)
        stateMachine.dispatch({ copy(editing = false) }, true)
        stateMachine.dispatch({ copy(playing = false) }, true)
        selectJob?.let { CoroutineScopeFactory2.cancel(it, null) }
        savedPositions.clear()
        hitResults.forEach { sticker ->
            sticker.setHighlight(StickerLayer.NORMAL, sticker.getAlpha())
        }
    }

    /**
     * prepareSticker runs before the id is dispatched, so a sticker with an invalid model already
     * spans the whole video when the panel reads it.
     */
    fun showStickerEditor(sticker: StickerItem2<out StickerModel>) {
        prepareSticker(sticker)
        stateMachine.dispatch({ copy(stickerId = sticker.getStickerId(), editing = true) }, true)
        setStickerEmphasis(sticker.getStickerId(), true)
        managerActionsLazy.value.attachStickerAssistToGestureDispatcher(false)

        // Everything inside this block, including the lifecycle observers, is set up exactly once
        // per controller.
        if (editView == null) {
            StickerDurationEditView(context).also { view ->
                editView = view
                // Full width and wrap-content height, pinned to the bottom of the host layout.
                layout.addView(view, FrameLayout.LayoutParams(-1, -2).apply {
                    gravity = Gravity.BOTTOM
                })
                view.durationModel = stateMachine
                view.lifecycleOwner = owner
                view.editorProvider = editorProvider
                view.trackController = trackController

                // Inflation must come before the four lookups below, which read child views of the
                // new layout.
                ViewUtils5.inflate(R.layout.ffj, ViewUtils5.layoutInflaterOf(view.context), view)
                view.titleView = view.findViewById<TuxTextView>(R.id.x11)
                view.playButton = view.findViewById<TuxIconView>(R.id.chd)
                view.saveButton = view.findViewById<ImageView>(R.id.t_q)
                view.cancelButton = view.findViewById<ImageView>(R.id.d04)

                // 初始化视频编辑相关组件
                (view.lifecycleOwner as? Scene)?.let { scene ->
                    val activity = SceneContextKt.getSceneActivity(scene)
                    // The frame strip is configured only when the owner is a Scene with an
                    // activity; the doOnLayout call below needs videoEditView to be set by now.
                    if (activity != null && view.videoEditView == null) {
                        val videoView = view.findViewById<PanelContainer>(R.id.video_edit_view)
                        view.videoEditView = videoView

                        view.multiVideoVideoModel = ViewModelProvider5.sceneProvider(view.lifecycleOwner as Scene)
                            .get(CutMultiVideoViewModel::class.java)
                        videoView.setCanEdit(false)
                        videoView.setMinVideoLength(100L)
                        videoView.setUseCustomMaxVideoLengthDirectly(true)

                        // With no editor host the limit is 0, and the same value is mirrored into
                        // the multi-video model.
                        val maxDuration = view.editorProvider.editorHost?.editorState?.maxVideoLength ?: 0
                        videoView.setMaxVideoLength(maxDuration)

                        view.multiVideoVideoModel.audioEnabled = view.editorProvider.textStickerView?.isVisible() ?: false
                        view.multiVideoVideoModel.maxDuration = maxDuration

                        val veEditor = view.editorProvider.editorHost?.editorState
                        videoView.setVeEditor(veEditor)
                        view.trackHelper = view.editorProvider.editorHost?.editorState?.let { editor ->
                            val frameWidth = videoView.frameWidth
                            val frameHeight = videoView.frameHeight
                            // Frames needed to cover the strip, rounded up; a 1080 px screen with
                            // 20 px margins and 100 px frames gives ceil(1040 / 100) = 11.
                            val frameCount = ceil(
                                (ViewVisibility4.getScreenWidth(view.context) - videoView.leftRightMargin * 2) / (frameWidth * 1.0f)
                            ).toInt()
                            val mode = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
                            // 根据编辑模式选择是否使用 VEMultiEditVideoCoverGeneratorImpl
                            if (view.editorProvider.isCoverMode()) {
                                CoverFrameProvider(
                                    VEMultiEditVideoCoverGeneratorImpl(
                                        editor,
                                        view.lifecycleOwner,
                                        frameCount,
                                        view.editorProvider.editorHost?.duration ?: 0,
                                        view.editorProvider.videoIndex,
                                        mode
                                    ),
                                    frameWidth,
                                    frameHeight,
                                    frameCount
                                )
                            } else {
                                CoverFrameProvider(
                                    VEVideoCoverGeneratorImpl(
                                        editor,
                                        view.lifecycleOwner,
                                        frameCount,
                                        mode,
                                        "sticker_select_time"
                                    ),
                                    frameWidth,
                                    frameHeight,
                                    frameCount
                                )
                            }
                        }

                        val provider = ViewModelProvider5.sceneProvider(view.lifecycleOwner as Scene)
                        // The frame provider must be set before loadVideos so the strip loads
                        // through it.
                        videoView.coverFrameProvider = view.trackHelper
                        videoView.useCustomFrames = false
                        videoView.loadVideos(
                            view.lifecycleOwner,
                            provider,
                            view.multiVideoVideoModel,
                            view.editorProvider.videoList
                        )
                        videoView.setEnableBoundaryText(true)
                        videoView.setPointerType(2)
                    }
                }

                // 等待布局完成后设置视频编辑范围
                view.videoEditView!!.doOnLayout {
                    view.onLayoutReady()
                }

                // Save writes the current range to the sticker before resetEditing clears editing
                // mode, then reports the exit through onCancel.
                ViewUtils5.bindClick(view.saveButton) {
                    updateStickerPosition(
                        stateMachine.state.stickerId,
                        stateMachine.state.startTime,
                        stateMachine.state.endTime,
                        true
                    )
                    resetEditing()
                    onCancel()
                }

                ViewUtils5.bindClick(view.cancelButton, DurationCancelClickListener(this))

                ViewUtils5.bindPlayClick(view.playButton) {
                    // Toggles playback; the observer below reapplies the sticker's range each time
                    // playing turns true.
                    stateMachine.dispatch({ copy(playing = !playing) }, true)
                }

                owner.lifecycle.addObserver(StickerDurationInitObserver(this))

                // Whenever the selected id changes, that sticker is moved to the current start and
                // end; the observer is active only while the owner is at least STARTED.
                stateMachine.select(StickerIdAccessor).observeWithState(owner, Lifecycle.State.STARTED) { stickerId ->
                    updateStickerPosition(stickerId, stateMachine.state.startTime, stateMachine.state.endTime, true)
                }

                stateMachine.select(PlayStatusAccessor).observeWithState(owner, Lifecycle.State.STARTED) { playing ->
                    if (playing) {
                        updateStickerPosition(
                            stateMachine.state.stickerId,
                            stateMachine.state.startTime,
                            stateMachine.state.endTime,
                            true
                        )
                    }
                }
            }
        }

        // Runs on every call: the clip list is rebuilt from the session's media, and the edit
        // state is 1 for two or more clips and 2 otherwise (3 clips give 1, a single clip gives
        // 2).
        editView!!.apply {
            val mediaList = editorProvider.mediaList
            val list = ClipConfig.createClips(mediaList, true)
            videoEditView!!.setEditState(if (list.size > 1) 1 else 2)
            videoEditView!!.loadClips(null, list)
            this@StickerTrackController.editorProvider.setLoading(false)

            // A negative id takes the created branch instead of the selected one.
            if (sticker.getStickerId() >= 0) {
                onStickerSelected()
            } else {
                onStickerCreated()
            }

            refreshVideoEditView()  // 刷新视频编辑视图

            // Pushes the sticker's own model back with the flag set.
            sticker.updateModel(sticker.getModel(), true)
        }
    }

    /**
     * Needs the panel and its strip, so it may run only after showStickerEditor has built them.
     */
    fun refreshVideoEditView() {
        val maxDuration = editorProvider.editorHost?.editorState?.maxVideoLength ?: 0
        editView!!.videoEditView!!.apply {
            setMinVideoLength(100L)
            setMaxVideoLength(maxDuration)
            // The frame count is derived from the width between the margins.
            setFrameCount(
                ceil((ViewVisibility4.getScreenWidth(context) - leftRightMargin * 2) / (frameWidth * 1.0f)).toInt()
            )
            // Limits and frame count are set before refresh so the strip redraws with them.
            refresh()
        }

        editView!!.multiVideoVideoModel.maxDuration = maxDuration
        editView!!.setCurrentTimeNoSync(stateMachine.state.startTime.toInt())

        // The range is applied after layout because the strip needs its size; fractional times are
        // truncated, so 1500.7f becomes 1500.
        editView!!.videoEditView!!.doOnLayout {
            editView!!.videoEditView!!.setRange(
                stateMachine.state.startTime.toInt(),
                stateMachine.state.endTime.toInt(),
                false
            )
            editView!!.multiVideoVideoModel.startTime.setValue(stateMachine.state.startTime.toLong())
        }
    }

    /**
     * Moves the sticker with this id to a time range; an unknown id is a no-op.
     */
    fun updateStickerPosition(stickerId: Int, startTime: Float, endTime: Float, resetPlayback: Boolean) {
        if (SettingsManager2.primaryProvider.getFlag(
                31744, "sticker_flicker_fix_switch", true, false
            )) {
            // With the setting on and resetPlayback false, the passed times are ignored and the
            // sticker spans 0 to the model's maxDuration, which needs editView.
            if (resetPlayback) {
                StickerFinder.findStickerById(stickerId, hitResults)?.moveTo(startTime, endTime, AnimationMode.NORMAL)
            } else {
                StickerFinder.findStickerById(stickerId, hitResults)?.let { sticker ->
                    sticker.moveTo(0f, editView!!.multiVideoVideoModel.maxDuration.toFloat(), AnimationMode.ON_GOING)
                }
            }
        } else {
            // With the setting off, the passed times are always used and only the animation mode
            // depends on resetPlayback.
            StickerFinder.findStickerById(stickerId, hitResults)?.moveTo(
                startTime,
                endTime,
                if (resetPlayback) AnimationMode.NORMAL else AnimationMode.ON_GOING
            )
        }
    }

    /**
     * The first parameter is used as a sticker id; events are ignored unless editing is on.
     */
    override fun onAttach(time: Int, type: StickerType4, startTime: Float, endTime: Float) {
        if (!stateMachine.state.editing) return
        if (time == stateMachine.state.stickerId) {
            // Tapping the sticker already being edited only resyncs the panel, and only when dirty
            // is exactly true.
            if (stateMachine.state.dirty == true) {
                stateMachine.dispatch({ copy(dirty = false) }, true)
                refreshVideoEditView()
            }
            return
        }

        val sticker = StickerFinder.findStickerById(time, hitResults) ?: return

        // The emphasis snapshot is already filled while editing, so switching stickers keeps the
        // original flags rather than the locked ones.
        setStickerEmphasis(time, true)
        onStickerSelected()
        sticker.updateModel(sticker.getModel(), true)
        prepareSticker(sticker)

        stateMachine.dispatch({ copy(stickerId = time) }, true)

        refreshVideoEditView()  // 刷新视频编辑视图

        // Only listeners whose declared types include the event's type are told which sticker
        // gained focus.
        stickerItems
            .filter { ArrayUtils.containsType(type, it.getStickerTypes()) }
            .forEach { it.onFocusIndex(time) }
    }

    /**
     * None of the gesture overrides from here on reacts; selection is handled only in onAttach.
     */
    override fun onFocusGained() {
        // 保留空实现
    }

    override fun onTransform(time: Int, type: StickerType4, startTime: Float, endTime: Float, centerX: RectF, rotationAngle: Float) {
        // 保留空实现
    }

    override fun onMove(time: Int, startTime: Float, endTime: Float, rect: RectF) {
        // 保留空实现
    }

    override fun onScaleEnd() {
        // 保留空实现
    }

    override fun onRotate(time: Float, startTime: Int, rect: RectF) {
        // 保留空实现
    }

    override fun onTouchEvent(startTime: MotionEvent) {
        // 保留空实现
    }

    override fun onEditEnd() {
        // 保留空实现
    }

    override fun onSelected(time: Int) {
        // 保留空实现
    }

    override fun onTap() {
        // 保留空实现
    }

    override fun onStyleChanged(time: Int, type: StickerType4) {
        // 保留空实现
    }

    override fun onEdit(time: Int) {
        // 保留空实现
    }

    override fun onDelete(time: Int) {
        // 保留空实现
    }

    override fun onHide(time: Int) {
        // 保留空实现
    }

    override fun onReset() {
        // 保留空实现
    }

    override fun onVisibilityChanged(time: Int, stickerId: Boolean) {
        // 保留空实现
    }

    override fun onGestureCancel() {
        // 保留空实现
    }

    override fun onRemove(time: Int) {
        // 保留空实现
    }

    override fun onFocusLost() {
        // 保留空实现
    }

    /**
     * Overwrites all five hooks at once; binding again replaces the earlier ones.
     */
    override fun bindTimeline(
        onDismiss: () -> Unit,
        onCancel: () -> Unit,
        onStickerSelected: () -> Unit,
        onStickerCreated: () -> Unit,
        onStickerCleared: () -> Unit
    ) {
        this.onDismiss = onDismiss
        this.onCancel = onCancel
        this.onStickerSelected = onStickerSelected
        this.onStickerCreated = onStickerCreated
        this.onStickerCleared = onStickerCleared
    }

    /**
     * Creates a fresh sticker at the given point and opens the full editor on it.
     */
    override fun updateEnd(startX: Float, startY: Float) {
        showStickerEditor(createStickerAt(startX, startY))
    }

    /**
     * Assumes the panel already exists; the new sticker is selected and emphasized without
     * prepareSticker or a change to the editing flag.
     */
    override fun updateStartEnd(centerX: Float, startY: Float) {
        editView!!.videoEditView!!.resetSelection()
        val sticker = createStickerAt(centerX, startY)
        setStickerEmphasis(sticker.getStickerId(), true)

        val stickerId = sticker.getStickerId()
        stateMachine.dispatch({ copy(stickerId = stickerId) }, true)

        refreshVideoEditView()  // 刷新视频编辑视图
    }

    /**
     * Turning emphasis on locks every sticker except for clicks and dims all but the target;
     * turning it off restores the snapshot.
     */
    fun setStickerEmphasis(stickerId: Int, enable: Boolean) {
        if (enable) {
            // The snapshot is taken only when empty so a second emphasis call doesn't record the
            // already-locked flags as originals.
            if (originalModels.isEmpty()) {
                originalModels.putAll(hitResults.associate { it.getStickerId() to it.getConfig() })
            }

            hitResults.forEach { sticker ->
                sticker.setResizable(false)
                sticker.setMovable(false)
                sticker.setDoubleClickable(false)
                sticker.setBubbleEnabled(false)
                sticker.setClickable(true)

                if (sticker.getStickerId() == stickerId) {
                    sticker.setHighlight(StickerLayer.EMPHASIZED, sticker.getAlpha())
                    val leftEdge = sticker.getLeftEdge()
                    if (leftEdge != null) {
                        // Clearing to null first makes the new value differ from the previous one
                        // even when the same edge is set again.
                        stateMachine.dispatch({ copy(leftEdge = null) }, true)
                        stateMachine.dispatch({ copy(leftEdge = leftEdge) }, true)
                        stateMachine.dispatch({ copy(showLeftEdge = true) }, true)
                    } else {
                        stateMachine.dispatch({ copy(showLeftEdge = false) }, true)
                    }
                } else {
                    // 非当前贴纸半透明显示
                    sticker.setHighlight(StickerLayer.IGNORED, 0.3137255f)
                }
            }
        } else {
            // Snapshot entries whose sticker is no longer in hitResults are skipped.
            originalModels.forEach { (id, model) ->
                StickerFinder.findStickerById(id, hitResults)?.apply {
                    setResizable(model.resizable)
                    setMovable(model.movable)
                    setDoubleClickable(model.supportDoubleClick)
                    setBubbleEnabled(model.supportBubble)
                    setClickable(model.enableEngineDefaultClickLogic)
                }
            }
            originalModels.clear()

            hitResults.forEach { it.getAlpha() }

            stateMachine.dispatch({ copy(showLeftEdge = false) }, true)
        }
    }

    /**
     * Builds an unsaved text sticker centered on the point, with model id -1.
     */
    fun createStickerAt(x: Float, y: Float): TextStickerView {
        val model = BaseStickerModel(-1, centerX = x, centerY = y)
        val config = StickerConfig(trackVisibility = TrackVisibility(47))
        return TextStickerView(this, context, model, config, owner, di)
    }

    /**
     * Stickers whose model passes isValidSticker are left untouched.
     */
    fun prepareSticker(sticker: StickerItem2<out StickerModel>) {
        if (StickerModelUtilsKt.isValidSticker(sticker.getModel()).not()) {
            val stickerId = sticker.getStickerId()
            // An invalid sticker is given the whole video, from 0 to the host duration, or 0 to 0
            // with no host.
            updateStickerPosition(
                stickerId,
                startTime = 0f,
                endTime = editorProvider.editorHost?.duration?.toFloat() ?: 0f,
                resetPlayback = true
            )

            stickerItems
                .filter { type ->
                    ArrayUtils.containsType(sticker.getStickerType(), type.getStickerTypes())
                }
                .forEach {
                    // Both callers run this before dispatching the new id, so matching listeners
                    // receive the id that was selected before.
                    it.onPanelChanged(stateMachine.state.stickerId)
                }
        }
    }
}
