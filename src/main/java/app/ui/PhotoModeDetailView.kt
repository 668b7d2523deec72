/*
 * Builds the vertically stacked detail panel for a photo-mode post: it inflates its layout,
 * registers itself on the shared PostModeModel, and attaches the presenters and components that
 * drive its parts. Presenters are created only when every required model field is present.
 * Components are then bound either at once through bindComponents or through an observer on the
 * model's view-ready LiveData. The view acts as its own lifecycle and subscription host, borrowing
 * the page lifecycle from the model and forwarding every subscribe variant to SubscribeHelper. A
 * noisy-audio receiver is registered while the view is attached to a window.
 */
package app.ui

import Y.AObserverS175S0200000_11
import android.content.Context
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11

class PhotoModeDetailView(
    context: Context,
    override val videoItemParams: VideoItemParams,
    val photoSharedViewModel: PhotoSharedViewModel,
    override val postModeModel: PostModeModel,
    val descAction: () -> Unit,
    val postDiggViewModel: PostDiggViewModel,
) : LinearLayout(context),
    ActualLifecycleHost,
    PostModeHolder {
    /**
     * Nullable so onDestroy can drop it. It is created only when the model passes the full null
     * check in init, so it stays null whenever any required model field is missing.
     */
    var descTextBinder: DescTextBinder2? = null
    /**
     * Receiver for noisy-audio broadcasts. It is built last in init and registered or unregistered
     * around window attachment.
     */
    val audioNoisyReceiverHolder: AudioNoisyReceiverHolder

    init {
        // Inflates into this view itself with the attach flag set, so the findViewById lookups
        // below search the inflated children.
        ViewInflater.inflate(context, R.layout.edw, this, true)
        // block focus for all descendants
        setDescendantFocusability(393216)
        // 1 is LinearLayout.VERTICAL, which stacks the inflated children top to bottom.
        setOrientation(1)
        // The arrow tip is optional in the layout; when it is absent, all of the styling below is
        // skipped.
        val arrowTipView: ArrowTipView? = findViewById(R.id.prl)
        if (arrowTipView != null) {
            arrowTipView.setIsTopToDown(false)
            arrowTipView.setArrowH(DpConverter2.dpToPx(5))
            val imageList = postModeModel.aweme?.photoModeImageInfo?.imageList
            // The height override applies only to posts with two or more images. A single-image
            // post (size 1) or a missing image list keeps the layout's own height.
            if (imageList != null && imageList.size > 1) {
                arrowTipView.layoutParams.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(30))
            }
        }
        // Must be assigned before the null check below, which requires model.view. It must also
        // precede component binding, since setUpInjectView reads model.view to find R.id.j3w.
        postModeModel.view = this
        // Presenters and components are built only when all seven model fields are non-null. If
        // any is missing, the view stays inflated but nothing is bound.
        if (postModeModel.fragment != null && postModeModel.aweme != null && postModeModel.hostActivity != null &&
            postModeModel.view != null && postModeModel.itemParams != null && postModeModel.detailParams != null &&
            postModeModel.pageHost != null
        ) {
            val model = postModeModel
            val viewLifecycleOwner = model.fragment?.viewLifecycleOwner
            // These objects are constructed and not kept, except the description binder, which is
            // retained so it can be released later.
            FullPageEnterAnimator(model, videoItemParams)
            PhotoModeSubPresenter(model)
            descTextBinder = DescTextBinder2(model, descAction)
            // With a fragment view lifecycle, the model's view-ready LiveData is observed with
            // AObserverS175S0200000_11. Without one, components are bound immediately.
            if (viewLifecycleOwner != null) {
                model.viewReadyState.getLiveData().observe(viewLifecycleOwner, AObserverS175S0200000_11(this, model, 2))
            } else {
                bindComponents(model)
            }
        }
        // Player control is bound only when the earphone service exists and reports itself
        // enabled. PostModeDetailRefresher receives this view.
        val service = pluggableSpi(IEarphonePlayerControlService::class.java) as IEarphonePlayerControlService?
        if (service != null && service.isEnabled()) {
            val controlService = pluggableSpi(IEarphonePlayerControlService::class.java) as IEarphonePlayerControlService?
            controlService?.bindPlayerControl(postModeModel.getSessionParams(), PostModeDetailRefresher(this))
        }
        audioNoisyReceiverHolder = AudioNoisyReceiverHolder(AwS538S0100000_11(this, 1401))
    }

    /**
     * Picks the container for the comment-service inject view, optionally opens the search full
     * page, and then adds the inject view unless the container already holds one.
     */
    private fun setUpInjectView(model: PostModeModel) {
        var group: ViewGroup?
        if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(model.detailParams?.eventType)) {
            val parent = model.getAnchorParent() as? ViewGroup
            group = parent
            if (parent != null) {
                var container: ViewGroup? = parent.findViewById(R.id.qvs)
                // Reuses an existing R.id.qvs row so that repeated binding does not stack
                // duplicate rows.
                if (container == null) {
                    val layout = LinearLayout(parent.context)
                    container = layout
                    layout.id = R.id.qvs
                    // 0 is horizontal; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    layout.orientation = 0
                    ViewUtils5.applyLayoutParams(layout, LinearLayout.LayoutParams(-1, -2))
                    RtlUtils4.setPaddingRelative(layout, DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4), DimensionUtils.dpToPx(12), DimensionUtils.dpToPx(4), 16)
                    if (ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(model.detailParams?.eventType)) {
                        // 8 is View.GONE, so the new row starts hidden.
                        ViewUtils5.setVisibility(8, layout)
                    }
                    parent.addView(layout)
                }
                // If the anchor parent is null or not a ViewGroup, group stays null and injection
                // below is skipped.
                group = container
            }
        } else {
            group = model.view?.findViewById(R.id.j3w)
        }
        // The search entry is considered only outside the anchor-style experiment, and only when
        // the search service both enables the entry and approves it for this post and event type.
        // Group may still be null at this point.
        if (!ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(model.detailParams?.eventType)) {
            val searchService = DelegateSearchService.instance
            if (searchService.isPostModeEntryEnabled()) {
                if (searchService.shouldShowPostModeEntry(model.aweme, model.detailParams?.eventType)) {
                    PostModeNavigator.openFullPage(group, model)
                }
            }
        }
        // Skips injection when the container already holds a view with id R.id.qx1. A null
        // provider or a null created view adds nothing and skips onInjectViewShown.
        if (group != null && group.findViewById<View>(R.id.qx1) == null) {
            val provider = CommentServiceProvider.get().getInjectViewProvider(postModeModel.aweme)
            if (provider != null) {
                val detailParams = model.detailParams
                val injectView = provider.createInjectView(group.context, postModeModel.aweme, detailParams?.eventType, detailParams?.enterMethod)
                if (injectView != null) {
                    RtlUtils4.setPaddingRelative(injectView, DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(8), 16)
                    group.addView(injectView)
                    // The shown callback fires only after the view has been added to the
                    // container.
                    provider.onInjectViewShown(postModeModel.aweme)
                }
            }
        }
    }

    /**
     * Called from init when there is no view lifecycle owner. It adds the inject view first, then
     * the anchor list, date label and touch-hint components, and the translation button only when
     * photo-mode translation is enabled.
     */
    fun bindComponents(model: PostModeModel) {
        setUpInjectView(model)
        AnchorListComponent(model)
        FeedDateLabel(model)
        HintTouchHandler(model, postDiggViewModel)
        if (PhotoModeTranslationHolder.isEnabled()) {
            TranslationButtonPresenter(model)
        }
    }

    /**
     * The lifecycle and receiver accessors all return this view, while the host lifecycle owner,
     * pager listener and host view-model receiver are null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val actualReceiver: PagingMarker
        get() = this

    override val actualReceiverHolder: ReceiverHolder<PagingMarker>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    /**
     * The lifecycle comes from the page held by the model, so anything observing with this view as
     * LifecycleOwner follows the page rather than window attachment.
     */
    override fun getLifecycle(): Lifecycle {
        return postModeModel.getPageLifecycle()
    }

    override val ownLifecycleOwner: LifecycleOwner
        get() = actualLifecycleOwner

    override val realPageViewPagerLis: PhotoFeedListenerRegistry?
        get() = null

    override val receiverForHostVM: PagingMarker?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override val view: View
        get() = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is the standard noisy-audio broadcast action. Registration happens on each attach
        // and is paired with unregistering in onDetachedFromWindow.
        val intentFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
        ViewUtils5.registerReceiverSafely(context, audioNoisyReceiverHolder, intentFilter)
    }

    /**
     * Releases and clears the binder. Detach also releases it but keeps the reference.
     */
    override fun onDestroy() {
        descTextBinder?.release()
        descTextBinder = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtils5.unregisterReceiverSafely(context, audioNoisyReceiverHolder)
        descTextBinder?.release()
    }

    /**
     * Each selectSubscribe overload passes this view as the subscribing host to a SubscribeHelper
     * method matched to its selector count. The single-selector form uses selectSubscribeLogged.
     */
    override fun <S : ViewState, A> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        subscribeCallback3: SubscribeCallback3<Tuple12<A>>,
        function1: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeLogged(this, assemViewModel, stateSelector, subscribeCallback3, function1, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        subscribeCallback3: SubscribeCallback3<Tuple22<A, B>>,
        function1: (Throwable) -> Unit,
        threeArgCallback: ThreeArgCallback<in PagingMarker, in A, in B, Unit>,
    ): Subscription3 {
        // Unlike the other overloads, the view model comes before the host here and the selectors
        // come last.
        return SubscribeHelper.selectSubscribe2(assemViewModel, this, subscribeCallback3, function1, threeArgCallback, stateSelector, stateSelector2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        stateSelector3: StateSelector3<S, out C>,
        subscribeCallback3: SubscribeCallback3<Tuple3<A, B, C>>,
        function1: (Throwable) -> Unit,
        fourArgCallback: FourArgCallback<in PagingMarker, in A, in B, in C, Unit>,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe3(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, subscribeCallback3, function1, fourArgCallback)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        stateSelector3: StateSelector3<S, out C>,
        stateSelector4: StateSelector3<S, out D>,
        subscribeCallback3: SubscribeCallback3<Tuple4<A, B, C, D>>,
        function1: (Throwable) -> Unit,
        fiveArgCallback: FiveArgCallback<in PagingMarker, in A, in B, in C, in D, Unit>,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe4(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, subscribeCallback3, function1, fiveArgCallback)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        stateSelector2: StateSelector3<S, out B>,
        stateSelector3: StateSelector3<S, out C>,
        stateSelector4: StateSelector3<S, out D>,
        stateSelector5: StateSelector3<S, out E>,
        subscribeCallback3: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        function1: (Throwable) -> Unit,
        sixArgCallback: SixArgCallback<in PagingMarker, in A, in B, in C, in D, in E, Unit>,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribe5(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, stateSelector5, subscribeCallback3, function1, sixArgCallback)
    }

    /**
     * The async variant routes to selectSubscribeFlagged instead of selectSubscribeLogged.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        assemViewModel: AssemViewModel<S>,
        stateSelector: StateSelector3<S, out A>,
        subscribeCallback3: SubscribeCallback3<Tuple12<A>>,
        function1: (Throwable) -> Unit,
        subscriber: (PagingMarker, A) -> Unit,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeFlagged(this, assemViewModel, stateSelector, subscribeCallback3, function1, subscriber)
    }

    /**
     * Subscribes to the whole state without a selector, still with this view as host.
     */
    override fun <S : ViewState> subscribe(
        assemViewModel: AssemViewModel<S>,
        subscribeCallback3: SubscribeCallback3<S>,
        function1: (Throwable) -> Unit,
        subscriber: (PagingMarker, S) -> Unit,
    ): Subscription3 {
        return SubscribeHelper.selectSubscribeState(this, assemViewModel, subscribeCallback3, function1, subscriber)
    }
}
