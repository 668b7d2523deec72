/*
 * Hosts the bottom bar of the video-cut screen. It inflates the bar layout, binds its title, back,
 * preview and confirm views, fetches the shared cut and edit view models from the host activity,
 * and subscribes to bottom-bar state. Views bound in onViewCreated must already be set when
 * onActivityCreated reads backButton and attaches click listeners, or the lateinit access throws.
 * Back and confirm actions arrive as callbacks posted to LiveData on the bottom-bar view model.
 * The JediViewHost overrides pass each subscription form to helper objects, with this scene as
 * both receiver and lifecycle owner.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoFragment2 : BaseScene(), JediViewHost {

    lateinit var titleView: TextView
    lateinit var backButton: ImageView
    lateinit var previewView: BaseImageView2
    lateinit var confirmButton: ImageView

    lateinit var presenter: VECutVideoPresenter
    /**
     * Assigned only inside the first bottom-bar subscription, so reading it before that
     * subscription delivers a non-null config throws UninitializedPropertyAccessException.
     */
    lateinit var helper: EditorProConfigHolder

    lateinit var bottomBarViewModel: CutVideoBottomBarViewModel
    lateinit var cutVideoViewModel: CutVideoViewModel
    lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var cutVideoListViewModel: CutVideoListViewModel
    lateinit var cutVideoSpeedViewModel: CutVideoSpeedViewModel
    lateinit var cutMultiVideoViewModel: CutMultiVideoViewModel
    lateinit var cutVideoEditViewModel: CutVideoEditViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // Every view model is looked up against the host activity rather than this scene, so other
        // scenes of the same activity that use the same lookup share these instances;
        // VideoEditViewModel and CutMultiVideoViewModel go through the standard
        // ViewModelProviders, which scopes them to the activity.
        bottomBarViewModel = ViewModelLookup3.of(mActivity as HostActivity).get(CutVideoBottomBarViewModel::class.java)
        cutVideoViewModel = ViewModelLookup3.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        videoEditViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        cutVideoListViewModel = ViewModelLookup3.of(mActivity as HostActivity).get(CutVideoListViewModel::class.java)
        cutVideoSpeedViewModel = ViewModelLookup3.of(mActivity as HostActivity).get(CutVideoSpeedViewModel::class.java)
        cutMultiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity).get(CutMultiVideoViewModel::class.java)
        cutVideoEditViewModel = ViewModelLookup3.of(mActivity as HostActivity).get(CutVideoEditViewModel::class.java)

        // The selector's property type is nullable while the action takes the non-null type, so
        // this handler runs only for non-null selected values; helper therefore always holds the
        // latest non-null config.
        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector1.instance, SubscribeConfig2()) {
            helper = it.config
        }

        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector2.instance, SubscribeConfig2()) {
        }

        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector3.instance, SubscribeConfig2()) {
        }


        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector4.instance, SubscribeConfig2()) {
        }


        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector5.instance, SubscribeConfig2()) {
        }


        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector6.instance, SubscribeConfig2()) {
        }


        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector7.instance, SubscribeConfig2()) {
        }

        selectNonNullSubscribe(bottomBarViewModel, BottomBarSelector8.instance, SubscribeConfig2()) {
        }

        // The observer is registered with this scene as lifecycle owner, so it stops receiving
        // values when the scene is destroyed; any non-null callback posted to leftLiveData is
        // invoked once per emission.
        bottomBarViewModel.leftLiveData.value.observe(this, Observer {

            if (it != null) {
                it.onBackPress()
            }
        })


        // Mirrors the back path: each non-null callback posted to rightLiveData has onConfirm
        // called on it, and null emissions are ignored.
        bottomBarViewModel.rightLiveData.value.observe(this, Observer {
            if (it != null) {
                it.onConfirm()
            }
        })



        // Only when the cut view model is not yet initialized is the back button shown and the
        // editable flag computed; otherwise the bar keeps its existing state.
        if (!cutVideoViewModel.isInitialized()) {

            ViewUtils2.setVisibility(View.VISIBLE, backButton)

            val hasValidSegment = videoEditViewModel.hasValidSegment()
            if (hasValidSegment) {

                // Index 0 is read only after hasValidSegment returned true, so the first segment
                // is the one tested below.
                val videoSegment = ListProtector.get(videoEditViewModel.getSegmentList(), 0)

                // Editable needs both conditions: frame not ready and a small first segment. For
                // example, isFrameReady = false with a small segment gives true, while
                // isFrameReady = true gives false whatever the segment size.
                val isEditable = !cutVideoViewModel.getCutState().isFrameReady && VideoSegmentUtils.isSmallSegment(videoSegment)

                // The reducer copies the current state with only editable changed, so all other
                // bottom-bar fields keep their values.
                bottomBarViewModel.setState {
                    copy(editable = isEditable)
                }
            }
        }


        ViewUtils2.setClickListener(confirmButton) {

        }

        //点击预览
        ViewUtils2.setImageClickListener(previewView) {

        }

        // The back button defers to BaseScene's onBack rather than the leftLiveData callback.
        ViewUtils2.setClickListener(backButton) {
            onBack()
        }


    }

    /**
     * The returned layout must contain title_view, back_button, preview_view and confirm_button,
     * which onViewCreated requires.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?   = ViewUtils2.inflateView(inflater, R.layout.cut_video_bottom_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Each cast fails with ClassCastException if the layout declares a different view type
        // under that id.
        titleView = requireViewById(R.id.title_view) as TextView
        backButton = requireViewById(R.id.back_button) as ImageView
        previewView = requireViewById(R.id.preview_view) as BaseImageView2
        confirmButton = requireViewById(R.id.confirm_button) as ImageView

    }

    /**
     * Passes this scene as host to SelectHelper, which binds the non-null selection to the scene's
     * lifecycle.
     */
    override fun <S : JediState, A> selectNonNullSubscribe(viewModel: JediViewModel<S>, mapFunction: PropertyRef<S, out A?>, subscribeConfig: SubscribeConfig2<ReceiverScope<A>>, action: JediViewHost.(A) -> Unit) {
        SelectHelper.selectNonNull(this, viewModel, mapFunction, subscribeConfig, action)
    }


    /**
     * The one- to four-property selectSubscribe overloads differ only in arity; each forwards to
     * the matching SubscribeHelper2 method and returns its Disposable so the caller can cancel
     * early.
     */
    override fun <S : JediState, A> selectSubscribe(viewModel: JediViewModel<S>, mapFunction: PropertyRef<S, out A>, subscribeConfig: SubscribeConfig2<ReceiverScope<A>>, action: ReceiverType.(A) -> Unit): Disposable {
        return SubscribeHelper2.subscribeOne(this, viewModel, mapFunction, subscribeConfig, action)
    }

    override fun <S : JediState, A, B> selectSubscribe(viewModel: JediViewModel<S>, mapFunction1: PropertyRef<S, out A>, mapFunction2: PropertyRef<S, out B>, subscribeConfig: SubscribeConfig2<Combined2<A, B>>, action: ReceiverType.(A, B) -> Unit): Disposable {
        return SubscribeHelper2.subscribeTwo(this, viewModel, mapFunction1, mapFunction2, subscribeConfig, action)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(viewModel: JediViewModel<S>, mapFunction1: PropertyRef<S, out A>, mapFunction2: PropertyRef<S, out B>, mapFunction3: PropertyRef<S, out C>, subscribeConfig: SubscribeConfig2<Combined3<A, B, C>>, action: ReceiverType.(A, B, C) -> Unit): Disposable {
        return SubscribeHelper2.subscribeThree(this, viewModel, mapFunction1, mapFunction2, mapFunction3, subscribeConfig, action)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(viewModel: JediViewModel<S>, mapFunction1: PropertyRef<S, out A>, mapFunction2: PropertyRef<S, out B>, mapFunction3: PropertyRef<S, out C>, mapFunction4: PropertyRef<S, out D>, subscribeConfig: SubscribeConfig2<BgResource<A, B, C, D>>, action: ReceiverType.(A, B, C, D) -> Unit): Disposable {
        return SubscribeHelper2.subscribeFour(this, viewModel, mapFunction1, mapFunction2, mapFunction3, mapFunction4, subscribeConfig, action)
    }

    /**
     * Subscribes to the whole state object rather than a selected property.
     */
    override fun <S : JediState> subscribe(viewModel: JediViewModel<S>, subscribeConfig: SubscribeConfig2<S>, action: ReceiverType.(S) -> Unit): Disposable {
        return SubscribeHelper2.subscribeState(this, viewModel, subscribeConfig, action)
    }

    /**
     * Event subscriptions go through SelectHelper; the action receives the value unwrapped from
     * EventValue.
     */
    override fun <S : JediState, A> subscribeEvent(viewModel: JediViewModel<S>, mapFunction: PropertyRef<S, out EventValue<A>>, subscribeConfig: SubscribeConfig2<ReceiverScope<EventValue<A>>>, action: JediViewHost.(A) -> Unit) {
        SelectHelper.subscribeEvents(this, viewModel, mapFunction, subscribeConfig, action)
    }

    /**
     * Reads the view model's current state synchronously and returns whatever body computes from
     * it; no subscription is made.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(viewModel: VM1, body: S1.() -> R): R {
        return viewModel.getState().run(body)
    }

    /**
     * The scene itself serves as receiver holder, receiver, lifecycle owner holder and lifecycle
     * owner, so every subscription above is tied to this scene's lifecycle.
     */
    override fun getReceiverHolder(): ReceiverHolder2<ReceiverType> {
        return this
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder2 {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Splits an AsyncResult subscription into three callbacks: onFail gets the Throwable,
     * onUnInitialized gets no value, and onSuccess gets the result.
     */
    override fun <S : JediState, T> asyncSubscribe(viewModel: JediViewModel<S>, mapFunction: PropertyRef<S, out AsyncResult<T>?>, subscribeConfig: SubscribeConfig2<ReceiverScope<AsyncResult<T>>>, onFail: ReceiverType.(Throwable) -> Unit, onUnInitialized: ReceiverType.() -> Unit, onSuccess: ReceiverType.(T) -> Unit): Disposable {
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, viewModel, mapFunction, subscribeConfig, onFail, onUnInitialized, onSuccess)
    }

    /**
     * Fixed to true for every instance; nothing in the scene's state changes it.
     */
    override val uniqueOnlyGlobal: Boolean
        get() = true

}
