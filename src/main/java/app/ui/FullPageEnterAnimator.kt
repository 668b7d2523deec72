/*
 * Drives the enter and exit transitions of a full-page photo view. On construction it sizes the
 * animated view to a cached target height and registers observers on the host's page and full-page
 * view models, gated by feature and experiment checks. Height and background-color animators are
 * built on demand, but when any swipe-enter condition holds, the final value is applied at once
 * and no animator is returned. Target heights are computed from the current photo's dimensions
 * only while the values cached in host.heightInfo are not positive. The class is also its own
 * lifecycle owner and receiver, and it forwards every subscription to SubscribeHelper.
 */
package app.ui

import Y.AObserverS198S0100000_11
import Y.ARunnableS96S0100000_11
import Y.AUListenerS237S0100000_1
import Y.AUListenerS240S0100000_5

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS607S0100000_11
import kotlin.jvm.internal.AwS61S0210000_11

class FullPageEnterAnimator(
    val host: PostModeModel,
    val itemParams: VideoItemParams?
) : ActualLifecycleHost {

    var pendingEnterAnim = false
    var enterFlag = false
    val lazyFirst = LazyFactory2.createLazy(AwS538S0100000_11(this, 1629))
    val lazySecond = LazyFactory2.createLazy(AwS538S0100000_11(this, 1627))
    val lazyThird = LazyFactory2.createLazy(AwS538S0100000_11(this, 1628))
    val lazyFourth = LazyFactory2.createLazy(AwS538S0100000_11(this, 1630))
    val useFragmentView = host.useFragmentView
    /**
     * Index of the photo whose dimensions feed getTargetHeights; 0 selects the first image.
     */
    var photoIndex = 0
    var animatorSet: AnimatorSet? = null

    init {
        PostModeTimeLogger.logStage("init_animation")

        // This call fills host.heightInfo when either cached value is not positive. The next call
        // then returns the cache, unless the computed values came out zero or negative, in which
        // case it computes them again.
        getTargetHeights(useRatio = false)
        val heights = getTargetHeights(useRatio = false)

        val target = getAnimatedView()
        target?.apply {
            // The cast requires layoutParams to be null or a MarginLayoutParams. Null leaves the
            // height unset, while any other type throws ClassCastException.
            val params = layoutParams as ViewGroup.MarginLayoutParams?
            params?.height = heights.second.toInt()
            ViewUtils5.applyLayoutParams(this, params)
        }

        val lifecycleOwner = host.viewLifecycleOwner()

        host.pageViewModel.exitGesture.observe(lifecycleOwner, AObserverS198S0100000_11(this, 35))
        host.pageViewModel.enterImage.observe(lifecycleOwner, EnterImageObserver(this))

        val fullPageModel = host.fullPageViewModel
        if (fullPageModel != null) {
            // Registered only when a full-page view model exists; it selects the current photo
            // index from that model's state, with this object as the receiver.
            SubscribeHelper.selectSubscribeDefault(
                this,
                fullPageModel,
                CurrentPhotoIndexAccessor5.INSTANCE,
                null,
                AwS607S0100000_11(this, 164),
                6
            )
        }

        // Buffering and full-screen are the two values that startPendingEnterAnim reads, and both
        // must be true before a pending enter animation is released.
        if (isPreviewAnimEnabled()) {
            host.pageViewModel.isBuffering.observe(lifecycleOwner, AObserverS198S0100000_11(this, 37))
            host.pageViewModel.isFullScreen.observe(lifecycleOwner, AObserverS198S0100000_11(this, 38))
        }

        // Both gates require featureConfig to be on and isFullPageEnabled to be true, so the
        // trigger is observed only when at least one experiment is on as well.
        if (isPreviewAnimEnabled() || isExploreAnimEnabled()) {
            host.pageViewModel.enterAnimTrigger.observe(lifecycleOwner, AObserverS198S0100000_11(this, 39))
        }
    }

    companion object {
        /**
         * A 50 ms delay plus a 250 ms duration, so a started animator finishes 300 ms after
         * start().
         */
        fun setAnimatorTiming(animator: ValueAnimator) {
            animator.duration = 250L
            animator.startDelay = 50L
        }
    }

    fun refreshLayout() {
        host.fragment()?.view?.apply { requestLayout(); invalidate() }
        host.containerView()?.requestLayout()
        host.containerView()?.invalidate()
    }

    fun findContainer(): LinearLayout? {
        return host.rootView?.findViewById<LinearLayout>(R.id.c1y)
    }

    /**
     * In swipe-enter mode it paints toColor directly and returns null, so callers must handle a
     * null animator. Otherwise ArgbEvaluator blends each ARGB channel separately; for example,
     * alpha stays 0xFF when both colors are opaque. No duration or delay is set here.
     */
    fun createColorAnimator(fromColor: Int, toColor: Int, view: View): ValueAnimator? {
        return if (isSwipeEnterEnabled()) {
            view.setBackgroundColor(toColor)
            null
        } else {
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
            animator.addUpdateListener(AUListenerS240S0100000_5(view, 132))
            animator
        }
    }

    /**
     * In swipe-enter mode it writes toHeight, truncated to Int, straight into the layout params
     * and returns null; the safe cast skips non-margin params instead of throwing. Otherwise a 300
     * ms float animator runs from fromHeight to toHeight, for example from 800f to 1500f.
     */
    fun createHeightAnimator(view: View, fromHeight: Float, toHeight: Float): ValueAnimator? {
        return if (isSwipeEnterEnabled()) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.height = toHeight.toInt()
            ViewUtils5.applyLayoutParams(view, params)
            null
        } else {
            val animator = ValueAnimator.ofFloat(fromHeight, toHeight)
            animator.duration = 300L
            val listener = AUListenerS237S0100000_1(view, 40)
            animator.addUpdateListener(listener)
            animator
        }
    }

    // Computes the start and target heights once and caches them in the host's height info.
    fun getTargetHeights(useRatio: Boolean): Pair<Float, Float> {
        // Recomputes only when info.targetHeight or info.ratioA is zero or negative. When both are
        // positive, the stored pair is returned as it is, even after photoIndex changes.
        val info = host.heightInfo
        val ratio = info.targetHeight
        val height = info.ratioA
        if (ratio <= 0.0f || height <= 0.0f) {
            // Starts from the screen height; detail params, when present, replace it with their
            // image height.
            var finalHeight = ScreenUtils10.screenHeight(host.context())
            host.detailParams?.let { params -> finalHeight = params.imageHeight }

            val aweme: Aweme? = host.aweme
            // With no aweme or no photo at photoIndex, both dimensions are null and are passed to
            // aspectRatio that way.
            val photo: PhotoModeImage? =
                if (aweme != null) PhotoModeImageHelper.imageAt(aweme, photoIndex, false) else null

            val origWidth: Int? = photo?.width
            val origHeight: Int? = photo?.height

            val origRatio: Float = ImageMetrics2.aspectRatio(origWidth, origHeight)
            val screenInfo = PhotoModeTitleHelper.computeScreenInfo(host.context(), host.aweme, null, null)

            val people = host.detailParams?.eventType
            // Only these three event types count as explore; any other value, including null, does
            // not.
            val isExplore = people == "homepage_explore" || people == "explore_preview" || people == "explore_in_feed"
            val followOpt: Int = ImageMetrics2.initialHeight(host.aweme, isExplore)

            // Scaling applies only while FlagHolder452 is off. It is skipped for pageType 1000
            // when the item's author uid equals the current user's id, and a NullPointerException
            // during that check counts as not skipping.
            if (!FlagHolder452.isEnabled()) {
                val skip = try {
                    val params2 = host.detailParams
                    params2 != null && params2.pageType == 1000 &&
                            host.aweme?.getAuthorUid() == ServiceLocator31.accountService().getCurUserId()
                } catch (_: NullPointerException) {
                    false
                }
                if (!skip) {
                    val srcPct = ImageMetrics2.scaleFactor(
                        ImageMetrics2.adjustRatio(origRatio, screenInfo),
                        screenInfo,
                        finalHeight,
                        host.aweme,
                        photoIndex
                    )
                    // A NaN factor collapses the height to 0; otherwise the height is scaled and
                    // rounded, for example 2000 × 0.75 = 1500. A 0 result leaves the cache
                    // invalid, so the next call computes again.
                    finalHeight = if (srcPct.isNaN()) 0 else MathUtils.roundToInt(finalHeight * srcPct)
                }
            }

            info.apply {
                ratioA = followOpt.toFloat()
                targetHeight = finalHeight.toFloat()
            }
        }
        // The first element is info.getRatio() when useRatio is set and the raw ratioA otherwise;
        // the second element is targetHeight.
        return Pair(if (useRatio) info.getRatio() else info.ratioA, info.targetHeight)
    }

    fun reportExitAndFinish() {
        val routeEvent = host.pageViewModel.exitGesture.value ?: ExitGesture.BACK

        if (FlagHolder462.isEnabled() && FlagHolder512.isEnabled()) {
            EventLogger5.trace("photomode_fullpage_exit", false).start()
        }

        val mobKey = routeEvent.getMobValue()
        // When the detail-event feature is on and a page state exists, the page state's mob value
        // replaces the gesture's; a missing gesture counts as BACK.
        val finalKey =
            if (PhotomodeDetailEventOptFeature.isEnabled()) {
                val pageState = host.pageViewModel.pageState
                if (pageState != null) pageState.getMobValue() else mobKey
            } else mobKey

        val exitMobValue = finalKey
        val eventType = itemParams?.mEventType

        // All tracker fields are cleared first, so animation timestamps from an earlier exit never
        // mix with this one. Then the start time, entry source and exit method are recorded.
        RootPageTracker.exitMethod = ""
        RootPageTracker.enterFrom = ""
        RootPageTracker.exitStartTime = 0L
        RootPageTracker.exitAnimStartTime = 0L
        RootPageTracker.exitAnimEndTime = 0L
        RootPageTracker.exitEndTime = 0L

        RootPageTracker.exitStartTime = System.currentTimeMillis()
        RootPageTracker.enterFrom = eventType
        RootPageTracker.exitMethod = exitMobValue

        // Without a full-page model the exit stops here, after the tracker has already been
        // filled.
        val model = host.fullPageViewModel ?: return

        // The state must be a PhotoState or the cast throws. hasComment is read before
        // prepareExit, so the callback receives the value from before the exit was prepared.
        val state = model.getState() as PhotoState
        val hasComment = state.hasComment

        model.prepareExit()

        SubscribeHelper.withState(model, AwS61S0210000_11(this, routeEvent, hasComment, 1))
    }

    fun getBackgroundColor(): Int {
        val ctx = host.context()
        // Dark theme alone is not enough: without FloatFeatureFlags, the light attribute and the
        // white fallback are used.
        if (ThemeUtils.isDarkTheme(ctx) && FloatFeatureFlags.isEnabled()) {
            val attr = ThemeAttrResolver2.resolveColor(R.attr.yx, ctx)
            return attr ?: Color.BLACK
        }
        val attr2 = ThemeAttrResolver2.resolveColor(R.attr.yw, ctx)
        return attr2 ?: Color.WHITE
    }

    /**
     * useFragmentView is captured at construction, so the choice of view never changes for this
     * instance.
     */
    fun getAnimatedView(): View? =
        if (useFragmentView) {
            host.fragmentContentView()
        } else {
            host.containerView()
        }

    /**
     * True if any one condition holds. It includes both checks of isFullPageEnabled, so with the
     * same detail params every full-page case also takes the immediate, non-animated path in the
     * two create methods.
     */
    fun isSwipeEnterEnabled(): Boolean {
        val params = host.detailParams
        return params?.useSwipeEnterAnim == true ||
                FeedPhotoUtils.supportsFullPageAnim(params) ||
                PostModeNavigator.supportsEnterAnim(host.detailParams) ||
                host.detailParams?.enableScale == true
    }

    /**
     * Runs only when buffering and full-screen both report true and an animation is pending. The
     * flag is cleared first, so repeated calls do nothing until it is set again; with no fragment
     * view it falls back to refreshLayout.
     */
    fun startPendingEnterAnim() {
        val me = host.pageViewModel
        val buffering = me.isBuffering.value == true
        val fullscreen = me.isFullScreen.value == true
        if (buffering && fullscreen) {
            if (!pendingEnterAnim) return
            pendingEnterAnim = false
            host.fragment()?.view?.let { v ->
                HandlerHook.viewPost(v, ARunnableS96S0100000_11(this, 206))
            } ?: refreshLayout()
        }
    }

    /**
     * The two calls run in opposite orders: size first and then relayout when featureConfig is on,
     * and relayout first when it is off.
     */
    fun applyLayoutChange(type: Int, width: Int) {
        when {
            host.featureConfig.isOn() -> {
                host.updateSize(type, width)
                host.requestRelayout()
            }

            else -> {
                host.requestRelayout()
                host.updateSize(type, width)
            }
        }
    }

    fun isFullPageEnabled(): Boolean =
        FeedPhotoUtils.supportsFullPageAnim(host.detailParams) ||
                PostModeNavigator.supportsEnterAnim(host.detailParams)

    /**
     * A null explore param or an isRefreshing of false both pass; a null state also passes, and
     * only NOT_INTERESTED blocks.
     */
    fun shouldAnimateForState(state: ExitGesture?): Boolean =
        isFullPageEnabled() &&
                host.detailParams?.exploreToFullPageAnimationParam?.isRefreshing != true &&
                state != ExitGesture.NOT_INTERESTED

    fun isExploreAnimEnabled(): Boolean =
        host.featureConfig.isOn() &&
                AbTestFlags2.exploreAnimEnabled() &&
                isFullPageEnabled()

    fun isPreviewAnimEnabled(): Boolean =
        host.featureConfig.isOn() &&
                AbTestFlags2.previewAnimEnabled() &&
                isFullPageEnabled()

    /**
     * This object is its own owner, owner holder, receiver and receiver holder, but its lifecycle
     * comes from the host.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val actualReceiver: LifecycleReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<LifecycleReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val lifecycle: Lifecycle
        get() = host.hostLifecycle()

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: LifecycleReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Every subscribe variant forwards to SubscribeHelper with this object as the receiver; the
     * pair variant passes the model before the receiver and the selectors last.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: Function1<Throwable, Unit>?,
        onNext: Function2<LifecycleReceiver, S, Unit>
    ): Subscription3 =
        SubscribeHelper.subscribeState(this, model, config, onError, onNext)

    override fun <S : ViewState, A : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        onNext: Function2<LifecycleReceiver, A, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribeSingle(this, model, selector1, config, onError, onNext)

    override fun <S : ViewState, A : Any?, B : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: Function1<Throwable, Unit>?,
        onNext: ThreeArgCallback<LifecycleReceiver, A, B, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribePair(model, this, config, onError, onNext, selector1, selector2)

    override fun <S : ViewState, A : Any?, B : Any?, C : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>?,
        onNext: FourArgCallback<LifecycleReceiver, A, B, C, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribeTriple(this, model, selector1, selector2, selector3, config, onError, onNext)

    override fun <S : ViewState, A : Any?, B : Any?, C : Any?, D : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>?,
        onNext: FiveArgCallback<LifecycleReceiver, A, B, C, D, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribeQuadruple(
            this, model, selector1, selector2, selector3, selector4, config, onError, onNext
        )

    override fun <S : ViewState, A : Any?, B : Any?, C : Any?, D : Any?, E : Any?> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        selector2: StateSelector3<S, out B>,
        selector3: StateSelector3<S, out C>,
        selector4: StateSelector3<S, out D>,
        selector5: StateSelector3<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>?,
        onNext: SixArgCallback<LifecycleReceiver, A, B, C, D, E, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribeQuintuple(
            this, model, selector1, selector2, selector3, selector4, selector5, config, onError, onNext
        )

    override fun <S : ViewState, A : Any?> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        selector1: StateSelector3<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        onNext: Function2<LifecycleReceiver, A, Unit>
    ): Subscription3 =
        SubscribeHelper.selectSubscribeAsync(this, model, selector1, config, onError, onNext)
}
