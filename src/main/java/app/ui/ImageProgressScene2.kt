/*
 * Drives an image carousel's page indicator and automatic page advance inside a scene, on top of a
 * view pager supplied by the caller. onActivityCreated picks one of two indicator layouts, sets
 * its count and margins, builds an auto-play task and then starts it, creates the page scroll
 * animator and subscribes to the progress view model. Auto-play callbacks call advanceToNext,
 * which animates to the next page or jumps back to page zero. Page changes come back through
 * onPageScrolled, which restarts the task. The lifecycle callbacks pause, resume or tear down the
 * task and the scroll animator.
 */
package app.ui

import Y.AAListenerS326S0100000_32
import Y.ACListenerS134S0100000_15
import Y.ALAdapterS26S0200000_32
import Y.AObjectS235S0100000_32
import Y.AUListenerS265S0100000_32
import Y.AUListenerS84S0101000_32
import Y.AfS185S0100000_32

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS599S0100000_2
import kotlin.jvm.internal.AwS628S0100000_32

import adapt.AnalyticsHolder

/**
 * currentPosition is updated on every page change and advance. pauseAfterStart is consumed once:
 * startAutoPlay pauses right after starting, and resume copies it into paused and then clears it.
 */
class ImageProgressScene2(private val diContainer: DiContainer, private val viewPager: CollageViewPager, private var currentPosition: Int, private val skipAutoPlay: Boolean, private var pauseAfterStart: Boolean, private val useNewLayout: Boolean, private val lightBgMode: Boolean, private val showDots: Boolean) : Scene(), DiContainerOwner, ImageCropSceneContract {

    /**
     * The active auto-play task. It is null when skipAutoPlay is set, before onActivityCreated
     * runs, and after updateAutoPlay(true) has dropped it.
     */
    private var autoPlay: AutoPlayTask2? = null

    /**
     * Set by onPause and recomputed in resume. While true, onPageScrolled pauses the task right
     * after restarting it.
     */
    private var paused = false

    /**
     * Created in onActivityCreated. advanceToNext and onStop dereference it with !!, so both need
     * onActivityCreated to have run first.
     */
    private var scrollAnimator: PageScrollAnimator2? = null

    private var indicatorView: View? = null

    private var dotIndicator: DotIndicator3? = null

    private var autoPlayStarted = false

    /**
     * Flips to true once in onPageReady. The shown code never resets it.
     */
    private var ready = false

    private var autoScrollEnabled = true

    /**
     * Set to 0 when updateAutoPlay(true) stops auto play.
     */
    private var scrollDelay = 2500

    private val playbackViewModel: DeferredValue2<EditPreviewApi2> = ViewModelLazyKt.lazyViewModel(this, EditPreviewApi2::class.java)

    private val photoLivePhotoApi: SingleImagePreviewView? by DiInject.injectOrNull(diContainer, SingleImagePreviewView::class.java, null)

    private val visibilityViewModel: DeferredValue2<ImagePanelView> = ViewModelLazyKt.lazyViewModel(this, ImagePanelView::class.java)

    val mModel: VideoPublishEditModel by DiInject.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val imageEditThumbnailApi: ImageEditView? by DiInject.injectOrNull(diContainer, ImageEditView::class.java, null)

    private val mixEditingAssetsApi: MixMaterialPresenter? by DiInject.injectOrNull(diContainer, MixMaterialPresenter::class.java, null)

    private val progressViewModel: DeferredValue2<ImageProgressViewModel> = LazyFactory2.lazyOf(AwS559S0100000_32(this, 892))

    override fun getDiContainer(): DiContainer = diContainer

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this

    override fun getReceiver(): UnusedMarkerInterface = this

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    /**
     * Idempotent: only the first call changes ready, and the argument is ignored.
     */
    override fun onPageReady(z: Boolean) {
        if (ready) {
            return
        }
        ready = true
    }

    fun getProgressViewModel(): ImageProgressViewModel {
        return progressViewModel.value as ImageProgressViewModel
    }

    /**
     * With true, the task is paused, cancelled and dropped, and the dot indicator is synced to the
     * current page. Because autoPlay is then null, later onPageScrolled calls cannot restart it.
     * With false, a running task is only paused, so it can be restarted later. dotIndicator must
     * be set, or !! throws.
     */
    fun updateAutoPlay(z: Boolean) {
        if (z) {
            if (this.autoPlay != null) {
                val autoPlayTask2 = this.autoPlay
                if (autoPlayTask2 != null) {
                    autoPlayTask2.pause()
                    val autoPlayTask22 = this.autoPlay
                    autoPlayTask22?.cancel()
                    this.autoPlay = null
                    this.scrollDelay = 0
                    val dotLoadingView2 = this.dotIndicator
                    dotLoadingView2!!.setPosition(this.currentPosition)
                    return
                }
            }
            return
        }
        val autoPlayTask23 = this.autoPlay
        if (autoPlayTask23 != null && autoPlayTask23.isRunning()) {
            val autoPlayTask24 = this.autoPlay
            if (autoPlayTask24 != null) {
                autoPlayTask24.pause()
            }
        }
    }

    /**
     * Does nothing when no preview view was injected or when checkLivePhotoMode returns null for
     * the current page. Otherwise the result is called with a callback and an error handler.
     */
    fun processLivePhotoImage() {
        Logger11.log("ImageProgressScene", "processLivePhotoImage")
        val singleImagePreviewView = this.photoLivePhotoApi
        if (singleImagePreviewView != null) {
            val java = singleImagePreviewView.checkLivePhotoMode(this.currentPosition)
            if (java != null) {
                java.call(AfS185S0100000_32(this, 16), ProcessLivePhotoErrorHandler.INSTANCE)
            }
        }
    }

    /**
     * Cancelling and then starting the task restarts its timing from the newly shown page. If the
     * scene is paused, the task is paused again at once, so a restart never runs in the
     * background. Both branches move the dot indicator to page i, and !! requires dotIndicator to
     * have been found.
     */
    fun onPageScrolled(i: Int, f: Float) {
        this.currentPosition = i
        if (this.scrollDelay == 0) {
            val dotLoadingView = this.dotIndicator
            dotLoadingView!!.setPosition(i)
        } else {
            val dotLoadingView2 = this.dotIndicator
            dotLoadingView2!!.setPosition(i)
        }
        val autoPlayTask2 = this.autoPlay
        autoPlayTask2?.cancel()
        val autoPlayTask22 = this.autoPlay
        autoPlayTask22?.start()
        if (this.paused) {
            val autoPlayTask23 = this.autoPlay
            autoPlayTask23?.pause()
        }
    }

    /**
     * When AutoCutFlag is enabled, the start goes through the live photo check callback instead of
     * starting the task directly. The pauseAfterStart check still runs right away in either
     * branch.
     */
    fun startAutoPlay() {
        if (AutoCutFlag.isEnabled()) {
            val singleImagePreviewView = this.photoLivePhotoApi
            if (singleImagePreviewView != null) {
                val java = singleImagePreviewView.checkLivePhotoMode(this.currentPosition)
                if (java != null) {
                    java.call(AfS185S0100000_32(this, 17), StartAutoPlayErrorHandler.INSTANCE)
                }
            }
        } else {
            val autoPlayTask2 = this.autoPlay
            autoPlayTask2?.start()
            Logger11.log("ImageProgressScene", "start auto play: " + this.autoPlay?.isRunning() + ' ')
        }
        if (this.pauseAfterStart) {
            val autoPlayTask22 = this.autoPlay
            autoPlayTask22?.pause()
        }
    }

    /**
     * Advances only when auto scroll is enabled, the scene has a context and the adapter reports
     * at least one page. Example with 3 pages: at position 0, i is 1 and z is true, so the page is
     * animated. At position 2, i is 0 and z is false (-1 != 2), so it jumps. With 1 page, i is
     * always 0, so it always jumps.
     */
    fun advanceToNext() {
        val w = this.viewPager.adapter
        val count = if (w != null) w.count else 0
        if (this.autoScrollEnabled && sceneContext != null && count > 0) {
            val i = (this.currentPosition + 1) % count
            val z = i - 1 == this.currentPosition
            this.currentPosition = i
            (this.playbackViewModel.value as EditPreviewApi2?)?.resetPreview()
            if (!z) {
                // Wrapped around to the first page: jump there without animating
                this.viewPager.jumpToItem(0, false)
            } else {
                val pageScroller = this.scrollAnimator!!
                // The animation runs from 0 to the pager's width minus its left padding, which is
                // one page of travel. It lasts 800 ms with an accelerate-decelerate curve, and the
                // update listener applies the offset.
                val animator = ValueAnimator.ofInt(0, pageScroller.pagerView.width - pageScroller.pagerView.paddingLeft)
                pageScroller.animator = animator
                animator?.addListener(AAListenerS326S0100000_32(pageScroller, 16))
                pageScroller.animator?.setInterpolator(AccelerateDecelerateInterpolator())
                pageScroller.animator?.addUpdateListener(AUListenerS84S0101000_32(pageScroller, 3))
                pageScroller.animator?.setDuration(800L)
                // A drag is only begun when the pager has child views.
                if (pageScroller.pagerView.childCount > 0) {
                    pageScroller.pagerView.beginAutoDrag()
                }
                pageScroller.animator?.start()
            }
        }
    }

    /**
     * Delegates to SubscribeHelper2, with this scene as the subscriber scope, for results that
     * come with error, loading and success handlers.
     */
    override fun <S : MarkerInterface, T> asyncSubscribe(model: JediViewModel<S>, s2: StateSelector3<S, out AsyncResult<out T>>, shg: SubscribeConfig2<Tuple1<AsyncResult<T>>>, function2: Function2<in SubscriberScope, in Throwable, Unit>?, function22: Function1<in SubscriberScope, Unit>?, function23: Function2<in SubscriberScope, in T, Unit>): Disposable {
        return SubscribeHelper2.subscribeAsyncWithHandlers<S, T>(this, model, s2, shg, function2, function22, function23)
    }

    /**
     * The indicator id looked up in each branch matches the layout that onCreateView inflated for
     * the same useNewLayout value. Each branch stores the view in dotIndicator only if its type
     * matches. When the adapter is missing, the count falls back to 2.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (useNewLayout) {
            val view: View = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.fqk)
            indicatorView = view
            if (view is ThemedDotIndicator) {
                view.setLightBgMode(lightBgMode)
                view.setLifecycleOwner(this)
                val w = this.viewPager.getAdapter()
                view.setCount(if (w != null) w.getCount() else 2)
                view.setSelectedIndex(0)
                this.dotIndicator = view
            }
        } else {
            val view: View = requireViewById(com.ss.android.ugc.tiktok.lite.R.id.fqi)
            indicatorView = view
            if (view is CarouselIndicator) {
                view.setLifecycleOwner(this)
                val w2 = this.viewPager.getAdapter()
                view.setCount(if (w2 != null) w2.getCount() else 2)
                view.setSelectedIndex(0)
                // Bottom margin equals nav bar height plus a dp offset minus status bar height.
                // The offset is 69 dp for the full-height plan and 21 dp otherwise. For example, a
                // 48 px nav bar, an offset of 207 px and a 72 px status bar give 183 px. Nothing
                // changes when no planner is set.
                if (FeatureFlags105.isEnabled() && view.getLayoutParams() is MarginLayoutParams) {
                    val holder = AnalyticsHolder
                    val planner = AnalyticsHolder.surfaceAdaptPlanner
                    if (planner != null) {
                        if (planner.isFullHeightPlan()) {
                            val layoutParams = view.getLayoutParams()
                            if (layoutParams is MarginLayoutParams) {
                                layoutParams.bottomMargin = (holder.getNavBarHeight() + DimensionUtils2.toPixels(DpConverter2.toDpValue(69))) - holder.getStatusBarHeight()
                            }
                        } else {
                            val layoutParams2 = view.getLayoutParams()
                            if (layoutParams2 is MarginLayoutParams) {
                                layoutParams2.bottomMargin = (holder.getNavBarHeight() + DimensionUtils2.toPixels(DpConverter2.toDpValue(21))) - holder.getStatusBarHeight()
                            }
                        }
                    }
                }
                // This step runs after the margin above, so with the flag on, 51 dp is subtracted
                // from the margin just computed. With the flag off, the margin is replaced by a
                // fixed 31 dp.
                if (!VideoEditPageUtils.isPhotoTemplateEligible(mModel)) {
                    if (FeatureFlags105.isEnabled()) {
                        val layoutParams3 = view.getLayoutParams()
                        if (layoutParams3 is MarginLayoutParams) {
                            layoutParams3.bottomMargin = if (view.getLayoutParams() is MarginLayoutParams) (view.getLayoutParams() as MarginLayoutParams).bottomMargin - DimensionUtils2.toPixels(DpConverter2.toDpValue(51)) else 0
                        }
                    } else {
                        val layoutParams4 = view.getLayoutParams()
                        if (layoutParams4 is MarginLayoutParams) {
                            layoutParams4.bottomMargin = ScreenUtils10.dipToPx(31.0f, view.getContext()).toInt()
                        }
                    }
                }
                this.dotIndicator = view
            }
        }
        val indicator = this.dotIndicator
        // A missing or mistyped indicator is only logged. The rest of the setup still runs, but
        // any later !! use of dotIndicator would throw.
        if (indicator == null) {
            LogForwarder.logMessage("Couldn't find DotIndicatorView or the cast is wrong")
        } else {
            if (this.showDots) {
                indicator.show()
            }
            if (!(EditModelHelper.isBanMusicShoot(mModel))) {
                val view2 = this.indicatorView
                if (view2 != null) {
                    ViewUtils5.observeLayout(ACListenerS134S0100000_15(this, 127), view2)
                }
            }
        }
        // The setting chooses between a task built from callbacks and an animator-based task. Both
        // are started immediately through startAutoPlay, so pauseAfterStart applies to both.
        if (!this.skipAutoPlay) {
            if (SettingGroup680.setting.value as Boolean) {
                val autoPlayTaskBuilder = AutoPlayTaskBuilder(AwS559S0100000_32(this, 894))
                val autoPlayTaskBuilder2 = autoPlayTaskBuilder
                (autoPlayTaskBuilder2.tasks as ArrayList<Any>).add(AwS559S0100000_32(this, 893))
                this.autoPlay = autoPlayTaskBuilder
                startAutoPlay()
            } else {
                // repeatCount -1 repeats the 2500 ms cycle indefinitely, after a 200 ms start
                // delay. The listener and update callback tie each cycle to this scene.
                val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
                ofFloat.setDuration(2500L)
                ofFloat.setStartDelay(200L)
                ofFloat.setRepeatCount(-1)
                ofFloat.addListener(ALAdapterS26S0200000_32(ofFloat, this, 9))
                ofFloat.addUpdateListener(AUListenerS265S0100000_32(this, 63))
                this.autoPlay = AnimatorAutoPlayTask(ofFloat)
                startAutoPlay()
            }
        }
        // The animator is created after auto play has started and before any lifecycle callback
        // that uses it with !!.
        this.scrollAnimator = PageScrollAnimator2(this.viewPager, AwS559S0100000_32(this, 891))
        // Restores the pager to the position passed into the constructor.
        this.viewPager.setCurrentItem(this.currentPosition)
        val value = this.playbackViewModel.value as EditPreviewApi2?
        if (value != null) {
            val showSettingLiveData = value.getShowSettingLiveData()
            if (showSettingLiveData != null) {
                showSettingLiveData.observe(this, AObjectS235S0100000_32(this, 101))
            }
        }
        // Each subscription selects one slice of the progress view model state and forwards it to
        // its own callback on this scene.
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesProgressGetter.instance, AwS599S0100000_2(this, 293))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesGetterA.instance, AwS628S0100000_32(this, 51))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesPauseGetter.instance, AwS628S0100000_32(this, 52))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesGetterB.instance, AwS628S0100000_32(this, 53))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesGetterC.instance, AwS628S0100000_32(this, 54))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesGetterD.instance, AwS628S0100000_32(this, 55))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesViewStateGetter.instance, AwS628S0100000_32(this, 56))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesAnimViewStateGetter.instance, AwS628S0100000_32(this, 57))
        SubscribeHelper2.selectSubscribeSimple(this, getProgressViewModel(), ImagesBottomMarginGetter.instance, AwS628S0100000_32(this, 58))
    }

    /**
     * Layout choice must stay in sync with the indicator ids read in onActivityCreated.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return ViewUtils5.inflateView(layoutInflater, if (useNewLayout) com.ss.android.ugc.tiktok.lite.R.layout.evd else com.ss.android.ugc.tiktok.lite.R.layout.evc, viewGroup, false)
    }

    /**
     * paused is set before pausing, so any onPageScrolled that arrives afterwards keeps the task
     * paused.
     */
    override fun onPause() {
        super.onPause()
        this.paused = true
        updateAutoPlay(false)
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    /**
     * Cancels any in-flight page animation and drops it, so that the next advanceToNext builds a
     * fresh animator.
     */
    override fun onStop() {
        super.onStop()
        val pageScroller = this.scrollAnimator!!
        pageScroller.animator?.cancel()
        pageScroller.animator = null
    }

    /**
     * paused takes the one-shot pauseAfterStart value, which is then cleared, so only the first
     * resume can start paused. A restart also needs the image panel not to be visible and auto
     * scroll to be enabled. It is done through onPageScrolled at the current position, which
     * resyncs the indicator and restarts the task.
     */
    fun resume() {
        this.paused = this.pauseAfterStart
        this.pauseAfterStart = false
        val imagePanelView = this.visibilityViewModel.value as ImagePanelView?
        val z = !(imagePanelView != null && imagePanelView.isVisible()) && this.autoScrollEnabled
        val autoPlayTask2 = this.autoPlay
        // Only restart when no auto play is running
        if ((autoPlayTask2 == null || autoPlayTask2.isPaused()) && !this.paused && isVisible()) {
            if (z) {
                onPageScrolled(this.currentPosition, 0.0f)
            }
        }
    }

    /**
     * Overloads for one to four selected values, plus the whole state, all delegate to
     * SubscribeHelper2 with this scene as owner.
     */
    override fun <S : MarkerInterface, A> selectSubscribe(model: JediViewModel<S>, s2: StateSelector3<S, out A>, shg: SubscribeConfig2<Tuple1<A>>, function2: Function2<in SubscriberScope, in A, Unit>): Disposable {
        return SubscribeHelper2.subscribeOne(this, model, s2, shg, function2)
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(model: JediViewModel<S>, s2: StateSelector3<S, out A>, selector: StateSelector3<S, out B>, shg: SubscribeConfig2<Combined2<A, B>>, function3: ThreeArgCallback<in SubscriberScope, in A, in B, Unit>): Disposable {
        return SubscribeHelper2.subscribeTwo(this, model, s2, selector, shg, function3)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(model: JediViewModel<S>, s2: StateSelector3<S, out A>, selector: StateSelector3<S, out B>, selector2: StateSelector3<S, out C>, shg: SubscribeConfig2<Combined3<A, B, C>>, function4: FourArgCallback<in SubscriberScope, in A, in B, in C, Unit>): Disposable {
        return SubscribeHelper2.subscribeThree(this, model, s2, selector, selector2, shg, function4)
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(model: JediViewModel<S>, s2: StateSelector3<S, out A>, selector: StateSelector3<S, out B>, selector2: StateSelector3<S, out C>, selector3: StateSelector3<S, out D>, shg: SubscribeConfig2<QuadSubscriber<A, B, C, D>>, function5: FiveArgCallback<in SubscriberScope, in A, in B, in C, in D, Unit>): Disposable {
        return SubscribeHelper2.subscribeFour(this, model, s2, selector, selector2, selector3, shg, function5)
    }

    override fun <S : MarkerInterface> subscribe(model: JediViewModel<S>, shg: SubscribeConfig2<S>, function1: Function2<in SubscriberScope, in S, Unit>): Disposable {
        return SubscribeHelper2.subscribeState(this, model, shg, function1)
    }

    /**
     * Runs the function synchronously on the result of model.bG2() and returns its value without
     * subscribing.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(model: VM1, function: Function1<in S1, out R>): R {
        return function.invoke(model.bG2())
    }
}
