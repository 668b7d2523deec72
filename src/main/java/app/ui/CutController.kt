/*
 * Hosts the sticker-editing scene. onCreateView inflates its layout. onActivityCreated fills the
 * InfoStickerController reached through cutRangeHolder with the editor, the publish model, the
 * activity, a handler and the views it drives, then sets up the StickerOverlayView and subscribes
 * to sticker and panel events on a lazily created view model. The JediViewHost overrides forward
 * each subscribe variant to SelectHelper or SubscribeHelper, passing this scene as the host.
 * gestureDispatcher must be assigned before onActivityCreated runs, and containerLayout must be
 * set by then for the deferred post to be scheduled.
 */
package app.ui

import lambda.SharedRunnable
import lambda.SharedTouchListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCInfoStickerViewModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize

import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8

import screen.ScreenAdaptation

/**
 * Acts as its own lifecycle owner, receiver and receiver holder, so each of those JediViewHost
 * lookups resolves back to this same instance.
 */
class CutController(diContainer: DiContainer) : Scene(), JediViewHost, ApiComponentOwner {

    companion object {

        // Full opacity when enabled, dimmed otherwise.
        @JvmStatic
        fun alphaFor(selected: Boolean): Float {
            // Example: alphaFor(false) returns 0.3137255f, so an unselected view keeps roughly a
            // third of its opacity.
            return if (selected) 1.0f else 0.3137255f
        }
    }

    /**
     * Resolved through SceneViewModelLazy on first access; the getter below casts the untyped lazy
     * value to EditStateViewModel on every read.
     */
    private val editStateViewModelLazy = SceneViewModelLazy.of(this, EditStateViewModel::class.java)
    val editStateViewModel get() = editStateViewModelLazy.value as EditStateViewModel

    /**
     * lateinit: the last step of onActivityCreated adds a gesture to it, so it must be assigned
     * before that callback or the access throws UninitializedPropertyAccessException.
     */
    lateinit var gestureDispatcher: GestureHelper
    /**
     * Optional; if it is still null when onActivityCreated runs, the controller's deferred post to
     * the sticker container is skipped.
     */
    var containerLayout: FrameLayout? = null

    /**
     * Kept so that getDiContainer returns the same container the two injected delegates below were
     * resolved from.
     */
    private val diContainer: DiContainer = diContainer

    /**
     * Both dependencies are injected from diContainer with a null qualifier; the by-delegated
     * properties below call these delegates' getValue on each access.
     */
    private val publishEditModelDelegate = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null as String?)
    private val stickerChallengeManagerDelegate = DiProvider.inject(
        diContainer,
        StickerChallengeManager::class.java,
        null as String?
    )
    private val publishEditModel: VideoPublishEditModel by publishEditModelDelegate
    private val stickerChallengeManager: StickerChallengeManager by stickerChallengeManagerDelegate

    /**
     * Each lazy here wraps an AwS535S0100000_8 built from this scene and a distinct integer, and
     * it runs that initializer at most once, on first value access.
     */
    private val eventViewModelLazy = lazy(AwS535S0100000_8(this, 77))

    private val stickerChallengeLazy = lazy(AwS535S0100000_8(this, 80))

    private val stickerViewModelLazy = lazy(AwS535S0100000_8(this, 78))
    /**
     * The cast runs on every read, so an initializer of the wrong type surfaces as a
     * ClassCastException here, not at construction.
     */
    private val stickerViewModel get() = stickerViewModelLazy.value as FTCEditStickerViewModel

    private val editControllerLazy = lazy(AwS535S0100000_8(this, 79))
    /**
     * The lazy caches its value, so every access returns the same InfoStickerController instance,
     * and the fields set in onActivityCreated persist.
     */
    val cutRangeHolder get() = editControllerLazy.value as InfoStickerController


    /**
     * This getter and the lifecycle owner, lifecycle holder and receiver getters below all return
     * this scene itself.
     */
    override fun getReceiverHolder(): ReceiverHolder<ReceiverType> {
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    /**
     * This and the subscribe overloads below add no logic of their own; each passes this scene and
     * the receiver view model to the matching SelectHelper or SubscribeHelper call.
     */
    override fun <S : JediState, A> JediViewModel<S>.selectNonNullSubscribe(
        prop1: PropertyRef1Impl<S, A>,
        receiverScope: SubscribeConfig<ReceiverScope<A>>,
        sameActionOuterSpaceConsumer: (JediViewHost, A) -> Unit
    ) = SelectHelper.selectNonNullSubscribe(this@CutController, this, prop1, receiverScope, sameActionOuterSpaceConsumer)

    override fun <S : JediState> JediViewModel<S>.subscribe(
        config: SubscribeConfig<S>,
        action2: (ReceiverType, S) -> Unit
    ): Disposable {
        return SubscribeHelper.subscribe(this@CutController, this, config, action2)
    }

    override fun <S : JediState, A> JediViewModel<S>.subscribeEvent(
        prop1: PropertyRef1Impl<S, EventValue<A>>,
        receiverScope: SubscribeConfig<ReceiverScope<EventValue<A>>>,
        sameActionOuterSpaceConsumer: (JediViewHost, A) -> Unit
    ) = SelectHelper.subscribeEvent(this@CutController, this, prop1, receiverScope, sameActionOuterSpaceConsumer)

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel: VM1,
        block: (S1) -> R
    ): R {
        // Passes the value of viewModel.bG2() straight to block and returns its result, creating
        // no subscription.
        return block(viewModel.bG2())
    }

    override fun <S : JediState, A, B> JediViewModel<S>.selectSubscribe(
        prop1: PropertyRef1Impl<S, A>,
        prop2: PropertyRef1Impl<S, B>,
        receiverScope: SubscribeConfig<Combined<A, B>>,
        combinedConsumerAction2: CombinedConsumerAction2<ReceiverType, A, B, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this@CutController,
            this,
            prop1,
            prop2,
            receiverScope,
            combinedConsumerAction2
        )
    }

    /**
     * Arguments go to asyncSubscribe in the order property, config, error callback, completion
     * callback, item callback.
     */
    override fun <S : JediState, T> JediViewModel<S>.asyncSubscribe(
        prop1: PropertyRef1Impl<S, AsyncResult<T>>,
        asyncResult: SubscribeConfig<ReceiverScope<AsyncResult<T>>>,
        shouldThrowOf: (ReceiverType, Throwable) -> Unit,
        onComplete: (ReceiverType) -> Unit,
        onNext: (ReceiverType, T) -> Unit
    ): Disposable {
        return SubscribeHelper.asyncSubscribe(
            this@CutController,
            this,
            prop1,
            asyncResult,
            shouldThrowOf,
            onComplete,
            onNext
        )
    }

    override fun <S : JediState, A> JediViewModel<S>.selectSubscribe(
        prop1: PropertyRef1Impl<S, A>,
        receiverScope: SubscribeConfig<ReceiverScope<A>>,
        action2: (ReceiverType, A) -> Unit
    ): Disposable = SubscribeHelper.selectSubscribe(this@CutController, this, prop1, receiverScope, action2)

    override fun <S : JediState, A, B, C, D> JediViewModel<S>.selectSubscribe(
        prop1: PropertyRef1Impl<S, A>,
        prop2: PropertyRef1Impl<S, B>,
        prop3: PropertyRef1Impl<S, C>,
        prop4: PropertyRef1Impl<S, D>,
        receiverScope: SubscribeConfig<BgResource<A, B, C, D>>,
        bgResource5: BgResource5<ReceiverType, A, B, C, D, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this@CutController,
            this,
            prop1,
            prop2,
            prop3,
            prop4,
            receiverScope,
            bgResource5
        )
    }

    override fun <S : JediState, A, B, C> JediViewModel<S>.selectSubscribe(
        prop1: PropertyRef1Impl<S, A>,
        prop2: PropertyRef1Impl<S, B>,
        prop3: PropertyRef1Impl<S, C>,
        receiverScope: SubscribeConfig<Combined3<A, B, C>>,
        combinedConsumerAction4: CombinedConsumerAction4<ReceiverType, A, B, C, Unit>
    ): Disposable {
        return SubscribeHelper.selectSubscribe(
            this@CutController,
            this,
            prop1,
            prop2,
            prop3,
            receiverScope,
            combinedConsumerAction4
        )
    }

    /**
     * The order matters: the editor and publish model are assigned first because later steps, such
     * as mediaModelList, the pin helper and the overlay setup, read them back from the controller.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        val controller = cutRangeHolder
        controller.videoEditor = editStateViewModel.editorData().value as VideoEditor?
        controller.publishEditModel = publishEditModel

        val activityOwner = SceneContexts.getActivityOwner(this)
        val rootView = mView
        // Read back through controller.publishEditModel, which was assigned from the injected
        // model on the line above.
        val mediaModelList: List<MediaModel> = controller.publishEditModel.mediaModelList
        controller.activity = activityOwner.requireAppCompatActivity()
        controller.activityOwner = activityOwner
        controller.mediaModelList = mediaModelList
        // Built from the activity owner; this same handler instance is later given to the overlay
        // view.
        controller.safeHandler = SafeHandler(activityOwner)
        controller.textStickerViewModel = SceneViewModelProviders.of(rootView).get(FTCInfoStickerViewModel::class.java)
        controller.rootView = rootView
        // The lookups after this one search controller.rootView, so rootView has to be assigned
        // before them.
        controller.stickerContainer = rootView.findViewById<FrameLayout>(R.id.t3v)
        controller.overlayView = controller.rootView.findViewById<StickerOverlayView>(R.id.k_f)
        controller.layerView = controller.rootView.findViewById<View>(R.id.la3)
        controller.tipView = controller.rootView.findViewById<View>(R.id.eke)
        controller.timeBar = controller.rootView.findViewById<TimeBarView>(R.id.x11)
        controller.videoEditView = controller.rootView.findViewById<VideoEditView>(R.id.video_edit_view)
        controller.primaryIcon = controller.rootView.findViewById<ImageView>(R.id.d04)
        controller.secondaryIcon = controller.rootView.findViewById<ImageView>(R.id.t_q)
        controller.tertiaryIcon = controller.rootView.findViewById<ImageView>(R.id.chd)
        controller.progressPanel = controller.rootView.findViewById<View>(R.id.pvp)
        controller.startTimeText = controller.rootView.findViewById<TuxTextView>(R.id.pvi)
        controller.endTimeText = controller.rootView.findViewById<TuxTextView>(R.id.pw5)
        controller.seekBar = controller.rootView.findViewById<SeekBar>(R.id.pw3)
        controller.seekBarContainer = controller.rootView.findViewById<ViewGroup>(R.id.pw4)
        // Looked up from stickerContainer rather than the root view, so the container must already
        // have been found above.
        controller.cornerViewModel = ViewModelLookup.from(controller.stickerContainer).get(FTCEditCornerViewModel::class.java)

        // Built after videoEditor is set, so the pin helper receives the real editor; its listener
        // points back at the controller.
        val pinHelper = StickerPinHelper(controller.pinHost, controller.videoEditor, controller.pinOptions)
        controller.pinHelper = pinHelper
        pinHelper.pinListener = PinStateListener(controller)

        // The ?. call skips installing the touch listener when seekBarContainer is null.
        controller.seekBarContainer?.setOnTouchListener(SharedTouchListener(controller, 9))

        val overlayView = controller.overlayView
        // The old visibility is captured before VISIBLE is forced, so VisibilityTracker is told
        // both values, for example GONE to VISIBLE.
        val visibility = overlayView.visibility
        overlayView.visibility = View.VISIBLE
        VisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, overlayView)

        val handler = controller.safeHandler
        val editor = controller.videoEditor
        val model = controller.publishEditModel
        val root = controller.rootView
        // The overlay gets the same editor, handler and root view as the controller, and its
        // sticker manager and gesture handler are both built around the overlay itself.
        overlayView.videoEditor = editor
        overlayView.safeHandler = handler
        overlayView.stickerManager = InfoStickerManager(overlayView, editor, root)
        overlayView.gestureHandler = OverlayGestureHandler(overlayView)
        overlayView.stickerSession.publishEditModel = model
        // The size is read from the editor only when a dimension is still zero and an editor
        // exists. For example, width 0 and height 1280 trigger a fresh read of both values.
        if (overlayView.videoWidth == 0 || overlayView.videoHeight == 0) {
            val currentEditor = overlayView.videoEditor
            if (currentEditor != null) {
                val size: VESize = currentEditor.getVideoSize()
                overlayView.videoWidth = size.width
                overlayView.videoHeight = size.height
                ScreenUtils.getScreenWidth(overlayView.context)
                // Only ratios that AspectRatioUtils does not treat as standard run the
                // ScreenAdaptation prepare, readValue and commit sequence.
                if (!AspectRatioUtils.isStandardRatio(overlayView.videoWidth, overlayView.videoHeight)) {
                    ScreenUtils.getFullScreenHeight(overlayView.context)
                    val adaptation = ScreenAdaptation.INSTANCE
                    adaptation.prepare()
                    if (adaptation.isEnabled()) {
                        adaptation.readValue()
                    } else {
                        adaptation.readValue()
                    }
                    adaptation.commit()
                }
            }
        }

        // The tip view starts hidden; the listeners installed next route the overlay's time-edit,
        // pin-edit and move callbacks to the controller.
        ViewUtils.setVisibility(View.GONE, controller.tipView)
        overlayView.setOnInfoStickerTimeEdit(InfoStickerTimeEditCallback(controller))
        overlayView.setOnInfoStickerPinEditClick(InfoStickerPinEditClickCallback(controller))
        overlayView.setITimeEditListener(controller)
        overlayView.setPinHelper(controller.pinHelper)
        // Registers ControllerLayoutListener on the sticker container's view tree observer so that
        // it is called on that container's layout passes.
        ViewUtils.addGlobalLayoutListener(
            controller.stickerContainer.viewTreeObserver,
            ControllerLayoutListener(controller, 2)
        )
        overlayView.setStickerOnMoveListener(StickerMoveListener(controller))
        StickerClickListener(controller)

        val layout = containerLayout
        // The runnable goes to the container's message queue rather than running inline, and it is
        // scheduled only when both an editor and containerLayout are present.
        if (controller.videoEditor != null && layout != null) {
            HandlerHook.viewPost(controller.stickerContainer, SharedRunnable(controller, layout, 33))
        }

        // Gives the controller the edit state's first-frame data and text-template caches, plus
        // the sticker view model's group map and no-face strategy, through its text sticker view
        // model.
        cutRangeHolder.firstFrameVisibleData = editStateViewModel.firstFrameVisibleData()
        cutRangeHolder.firstFrameBitmapData = editStateViewModel.firstFrameBitmapData()
        cutRangeHolder.textStickerViewModel.stickerGroupMap = stickerViewModel.getStickerGroupMap()
        cutRangeHolder.textStickerViewModel.noFaceStrategy = stickerViewModel.getNoFaceStrategy()
        cutRangeHolder.textStickerViewModel.serverTextTemplateCache = editStateViewModel.serverTextTemplateCache()
        cutRangeHolder.textStickerViewModel.downloadedLocalTextTemplateCache = editStateViewModel.downloadedLocalTextTemplateCache()

        (eventViewModelLazy.value as JediViewModel<JediState>).subscribeEvent(
            StickerListEvent.INSTANCE,
            SubscribeConfig(),
            AwS604S0100000_8(this, 37)
        )
        (eventViewModelLazy.value as JediViewModel<JediState>).subscribeEvent(
            SelectedTabEvent.INSTANCE,
            SubscribeConfig(),
            AwS604S0100000_8(this, 38)
        )
        (eventViewModelLazy.value as JediViewModel<JediState>).selectNonNullSubscribe(
            SelectedStickerProp.INSTANCE,
            SubscribeConfig(),
            AwS604S0100000_8(this, 39)
        )
        (eventViewModelLazy.value as JediViewModel<JediState>).subscribeEvent(
            PanelShowEvent.INSTANCE,
            SubscribeConfig(),
            AwS604S0100000_8(this, 40)
        )
        (eventViewModelLazy.value as JediViewModel<JediState>).subscribeEvent(
            PanelHideEvent.INSTANCE,
            SubscribeConfig(),
            AwS604S0100000_8(this, 36)
        )

        // Comes after five subscriptions on the event view model (sticker list, selected tab,
        // non-null selected sticker, panel show, panel hide), each handled by an AwS604S0100000_8
        // tied to this scene with its own integer.
        cutRangeHolder.overlayView.setStickerDataChangeListener(StickerDataChangeHandler(this))

        StickerGroupHandler(this)

        // Assigning a StickerEventCallback that wraps this scene makes the controller's broadcasts
        // reach this scene.
        cutRangeHolder.broadcaster = StickerEventCallback(this)

        ChallengeClickHandler(this)

        // Adds the overlay's gesture listener with the value 100. This last step is the one that
        // needs gestureDispatcher to be initialised.
        gestureDispatcher.addGesture(GestureInteractItem(100, cutRangeHolder.overlayView.gestureListener))
    }

    /**
     * Passing false returns the inflated view without attaching it to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(
            inflater,
            R.layout.cdu,
            container,
            false
        )
    }

    /**
     * Every resume hides the controller's bottom panel; when the holder is null, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        val bottomPanelHolder = cutRangeHolder.bottomPanelHolder
        bottomPanelHolder?.hide()
    }
}
