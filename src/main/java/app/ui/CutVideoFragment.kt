package app.ui

import app.callback.IndexedClickListener
import app.callback.IndexedObserver

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoTitleBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS611S0100000_15

class CutVideoFragment : BaseScene(), JediSubscriber {

    lateinit var titleText: TextView
    lateinit var videoRecyclerView: RecyclerView
    lateinit var timelineView: View
    lateinit var previewFrame: FrameLayout
    lateinit var backButton: ImageView
    lateinit var confirmButton: ImageView
    lateinit var hintText: TextView
    lateinit var previewContainer: FrameLayout
    var timelineController: CutTimelineController? = null
    var segmentAdapter: SegmentListAdapter? = null
    var overlayView: View? = null
    var boundary: PlayBoundary<Int, Int>? = null
    var animatorSet: AnimatorSet? = null
    var isAnimating = false
    var pendingIndex = 0
    var isShowing = true
    lateinit var cutModel: CutVideoViewModel
    var isReleased = false
    lateinit var speedModel: CutVideoSpeedViewModel
    lateinit var editModel: CutVideoEditViewModel
    lateinit var previewModel: CutVideoPreviewViewModel
    lateinit var listModel: CutVideoListViewModel
    var showSpeed = false
    var pendingUpdate = false
    val isReady = true
    lateinit var multiVideoModel: CutMultiVideoViewModel
    lateinit var videoEditModel: VideoEditViewModel
    lateinit var cutterModel: VEVideoCutterViewModel
    lateinit var bottomBarModel: CutVideoBottomBarViewModel
    lateinit var titleBarModel: CutVideoTitleBarViewModel
    lateinit var presenter: VECutVideoPresenter
    var trimHelper: CutVideoSceneHelper? = null

    // JediSubscriber implementation
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this

    override fun getReceiver(): UnusedMarkerInterface = this

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        selector: StateSelector3<S, out A?>,
        config: SubscribeConfig2<Tuple1<A>>?,
        callback: Function2<JediSubscriber, A, Unit>
    ) {
        SelectHelper.selectNonNull(this, viewModel, selector, config, callback)
    }

    override fun <S : MarkerInterface, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        selector: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>?,
        callback: Function2<SubscriberScope, A, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeOne(this, viewModel, selector, config, callback)
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        config: SubscribeConfig2<Combined2<A, B>>?,
        callback: ThreeArgCallback<in SubscriberScope, in A, in B, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeTwo(this, viewModel, selector1, selector2, config, callback)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        config: SubscribeConfig2<Combined3<A, B, C>>?,
        callback: FourArgCallback<in SubscriberScope, in A, in B, in C, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeThree(this, viewModel, selector1, selector2, selector3, config, callback)
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        config: SubscribeConfig2<QuadSubscriber<A, B, C, D>>?,
        callback: FiveArgCallback<in SubscriberScope, in A, in B, in C, in D, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeFour(this, viewModel, selector1, selector2, selector3, selector4, config, callback)
    }

    override fun <S : MarkerInterface> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscribeConfig2<S>?,
        callback: Function2<SubscriberScope, S, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeState(this, viewModel, config, callback)
    }

    override fun <S : MarkerInterface, A> subscribeEvent(
        viewModel: JediViewModel<S>,
        selector: StateSelector3<S, out EventValue<out A>>,
        config: SubscribeConfig2<Tuple1<EventValue<A>>>?,
        callback: Function2<JediSubscriber, A, Unit>
    ) {
        SelectHelper.subscribeEvent(this, viewModel, selector, config, callback)
    }

    override fun <S : MarkerInterface, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        selector: StateSelector3<S, out LazyValueHolder4<out T>>,
        config: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>?,
        onError: Function2<SubscriberScope, Throwable, Unit>,
        onLoading: Function1<SubscriberScope, Unit>,
        onSuccess: Function2<SubscriberScope, T, Unit>
    ): Disposable {
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, viewModel, selector, config, onError, onLoading, onSuccess)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        viewModel: VM1,
        block: Function1<S1, R>
    ): R {
        return block(viewModel.bG2())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        videoEditModel.timelineHolder = EditListener(this)
        videoEditModel.rangeLiveData.observe(this, IndexedObserver(this, 247))
        videoEditModel.overlayLiveData.observe(this, IndexedObserver(this, 249))
        videoEditModel.segmentChangeLiveData.observe(this, IndexedObserver(this, 250))
        videoEditModel.playStateLiveData.observe(this, IndexedObserver(this, 251))
        multiVideoModel.sceneLiveData.observe(this, IndexedObserver(this, 252))
        subscribeEvent(listModel, CutListEventX.INSTANCE,
            SubscribeConfig2(), AwS611S0100000_15(this, 112))
        subscribeEvent(listModel, CutListEventY.INSTANCE,
            SubscribeConfig2(), AwS611S0100000_15(this, 91))
        selectNonNullSubscribe(listModel, SegmentSelectEvent.INSTANCE,
            SubscribeConfig2(), AwS611S0100000_15(this, 95))
        selectNonNullSubscribe(listModel, SegmentChangeEvent.INSTANCE,
            SubscribeConfig2(), AwS611S0100000_15(this, 99))
        ViewProxy.setClickListener(backButton, IndexedClickListener(this, 138))
        ViewProxy.setClickListener(confirmButton, IndexedClickListener(this, 140))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewProxy.inflate(inflater, R.layout.es5, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        animatorSet?.cancel()
        timelineController?.let { controller ->
            controller.indicatorAnimator?.removeAllUpdateListeners()
            controller.indicatorAnimator?.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText = requireViewById(R.id.yfb)
        videoRecyclerView = requireViewById(R.id.videoRecyclerView)
        timelineView = requireViewById(R.id.aup)
        previewFrame = requireViewById(R.id.up3)
        backButton = requireViewById(R.id.krn)
        confirmButton = requireViewById(R.id.kq8)
        hintText = requireViewById(R.id.upd)
        previewContainer = requireViewById(R.id.c5s)
        titleText.setShadowLayer(2f, 0f, 0f, view.context.resolveColor(R.color.d0))
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        ViewProxy.setLayoutParams(view, params)
        val host = mActivity as HostActivity
        multiVideoModel = ViewModelProviders.of(host).get(CutMultiVideoViewModel::class.java)
        videoEditModel = ViewModelProviders.of(host).get(VideoEditViewModel::class.java)
        cutModel = SceneViewModelProviders.of(host).get(CutVideoViewModel::class.java)
        cutterModel = ViewModelProviders.of(host).get(VEVideoCutterViewModel::class.java)
        speedModel = SceneViewModelProviders.of(host).get(CutVideoSpeedViewModel::class.java)
        bottomBarModel = SceneViewModelProviders.of(host).get(CutVideoBottomBarViewModel::class.java)
        titleBarModel = SceneViewModelProviders.of(host).get(CutVideoTitleBarViewModel::class.java)
        editModel = SceneViewModelProviders.of(host).get(CutVideoEditViewModel::class.java)
        previewModel = SceneViewModelProviders.of(host).get(CutVideoPreviewViewModel::class.java)
        listModel = SceneViewModelProviders.of(host).get(CutVideoListViewModel::class.java)
        ViewProxy.setFrameVisibility(View.VISIBLE, previewContainer)
        timelineController = CutTimelineController(
            activity = requireActivity(),
            subscriber = this,
            mainModel = videoEditModel,
            listModel = multiVideoModel
        )
        timelineController?.let {
            it.bind(
                recyclerView = getRecyclerView(),
                timelineContainer = timelineView,
                viewConfigure = CutVideoListViewConfigure(false, true, true),
                callback = SegmentListCallback(this)
            )
        }
        segmentAdapter = getRecyclerView().adapter as? SegmentListAdapter
    }

    fun hide(isTrim: Boolean, shouldDeleteSegment: Boolean) {
        if (shouldDeleteSegment) {
            if (segmentAdapter?.thumbnailPaths?.let { it.size == 0 } == true) {
                cutModel.finishCut()
                return
            }
        }
        titleBarModel.setState(AwS28S0010000_15(true, 68))
        titleBarModel.setState(AwS28S0010000_15(true, 69))
        bottomBarModel.setState(AwS28S0010000_15(false, 57))
        bottomBarModel.setState(AwS28S0010000_15(false, 55))
        bottomBarModel.setState(AwS28S0010000_15(false, 64))
        bottomBarModel.setState(AwS28S0010000_15(showSpeed, 59))
        speedModel.setState(AwS28S0010000_15(false, 66))
        speedModel.setVisible(showSpeed)
        if (showSpeed) {
            speedModel.updateSpeed(videoEditModel.getTotalSpeed().toSpeedLevel())
        }
        // Write the current segment's edits back into the preview timeline and refresh it
        val previewController = presenter.previewController
        val segments = presenter.videoEditViewModel.getSegmentList()
        val player = previewController.player
        if (player != null) {
            val segment = player.currentSegment
            if (segment != null) {
                val timelineParams = player.timelineParams
                val index = player.currentIndex
                timelineParams.speed[index] = segment.getSpeed()
                timelineParams.vTrimIn[index] = segment.getStartTime().toInt()
                timelineParams.vTrimOut[index] = segment.getEndTime().toInt()
                timelineParams.rotate[index] = RotationUtil.toVeRotation(segment.rotate)
                segments?.forEachIndexed { i, item ->
                    timelineParams.enable[i] = !item.isDeleted
                }
                player.editor.updateTimeline(player.timelineParams, true, -1, false)
                player.refreshPreview(0f, 1f, 1f, 0, 0)
            }
        }
        editModel.setState(AFwS242S0000000_15.`get$arr$`(380))
        if (shouldDeleteSegment) {
            multiVideoModel.playBoundary.setValue(PlayBoundary(0, 0))
        }
        ViewProxy.setImageVisibility(View.GONE, backButton)
        ViewProxy.setImageVisibility(View.GONE, confirmButton)
        ViewProxy.setFrameVisibility(View.GONE, previewFrame)
        ViewProxy.setTextVisibility(titleText, View.VISIBLE)
        ViewProxy.setRecyclerVisibility(getRecyclerView(), View.VISIBLE)
        ViewProxy.setTextVisibility(hintText, View.INVISIBLE)
        val view = overlayView
        val b = boundary
        if (view != null && b != null) {
            ViewProxy.addViewTreeListener(
                getRecyclerView().getRootView().getViewTreeObserver(),
                TreeObserverListener(this, shouldDeleteSegment)
            )
        }
        previewModel.setState(AFwS242S0000000_15.`get$arr$`(381))
        ClipEventTracker.track(false, isTrim, !isTrim, shouldDeleteSegment, false)
    }

    fun updateModelStates(isTrim: Boolean) {
        if (isReleased) return
        val du = !isTrim
        editModel.setState(AwS28S0010000_15(du, 65))
        titleBarModel.updateEnabled(du)
        titleBarModel.setState(AwS28S0010000_15(du, 67))
        previewModel.setState(AwS28S0010000_15(du, 70))
    }

    fun getRecyclerView(): RecyclerView = videoRecyclerView
}
