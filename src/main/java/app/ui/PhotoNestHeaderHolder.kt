/*
 * Builds a post-mode header from one of two layouts, attaches it to the model's container, fills
 * its author row and sets its starting visibility. The constructor runs the steps in a fixed
 * order: inflate, size the top spacer, bind the be8 click, start search binding, fill the author
 * row, then call updateVisibility. updateVisibility is the one place that toggles header
 * visibility, icon tint, background colour and root visibility, and only the compact layout asks
 * the lazily created header ability. The class is its own lifecycle owner and receiver, and it
 * hands every view-model subscription to SubscribeHelper with itself as the receiver.
 */
package app.ui

import Y.ClickListener
import Y.RunnableTask
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11

class PhotoNestHeaderHolder(
    val model: PostModeModel,
    val ownLifecycle: Lifecycle,
) : HeaderVisibilityController, AssemLifecycleReceiver {

    /**
     * Created on the first getValue call. In this class it is read only by updateVisibility, and
     * only for a compact header that is not hidden.
     */
    val headerAbility: LazyValue<IPhotoNestHeaderAbility?> = LazyCreator.create(AwS538S0100000_11(this, 1606))
    /**
     * Assigned only by the constructor's lookup of R.id.rbs. While it is null, updateVisibility
     * skips the header-only steps.
     */
    var headerView: View? = null

    init {
        val compact = model.isCompact
        // isCompact picks ee2 over ee1, and updateVisibility branches on the same flag later. The
        // view is inflated unattached and added on the next line, so a null container leaves it
        // detached but still sets rootView.
        val layoutInflate = LayoutInflate2.inflate(model.getContext(), if (compact) R.layout.ee2 else R.layout.ee1, model.container, false)
        
        model.container?.addView(layoutInflate)
        // rootView must be set before the header lookup and before updateVisibility, which returns
        // early when it is null. The cast throws if the layout's root is not a ViewGroup.
        model.rootView = layoutInflate as ViewGroup
        
        val vee = layoutInflate.findViewById<View>(R.id.vee)
        // Sets the vee spacer's height to the host activity's top inset, so the header content
        // starts below it.
        vee?.layoutParams?.let { params ->
            params.height = FeedPhotoUtils.getTopInset(model.hostActivity)
        }
        vee?.invalidate()
        
        val be8 = layoutInflate.findViewById<TuxIconView>(R.id.be8)
        be8?.let {
            ViewUtils5.bindClick(it, ClickListener(this, 102))
        }
        
        // The search photos tab binds right away, other entries wait for an idle moment.
        val params = model.params
        if (FanSpotlightAction.isSearchPhotos(params)) {
            bindSearchTab()
        } else {
            IdleTaskPoster2.postIdle(RunnableTask(this, 203))
        }
        
        // headerView starts null, so this block runs on every construction.
        if (headerView == null) {
            val view = model.rootView?.findViewById<View>(R.id.rbs)
            headerView = view
            var avatarView: View? = null
            val aweme = model.aweme
            // Without an aweme or an author the row stays empty, but the constraint change further
            // down still runs.
            if (aweme != null) {
                val author = aweme.getAuthor()
                if (author != null) {
                    // avatarView is kept only when the j3o view also implements DraftEffectMarker.
                    // Otherwise the image request below gets a null target.
                    headerView?.findViewById<SmartImageView>(R.id.j3o)?.let {
                        avatarView = it
                        if (it !is DraftEffectMarker) {
                            avatarView = null
                        }
                    }
                    
                    val avatarRing = headerView?.findViewById<View>(R.id.j3n)
                    avatarRing?.let {
                        // The avatar ring gets a size of 40dp and a minimum of 44dp, both
                        // converted to pixels.
                        DarkModeChecker2.setSize(DimenUtils2.toPx(DpConverter2.toDp(40)), it)
                        DarkModeChecker2.setMinSize(DimenUtils2.toPx(DpConverter2.toDp(44)), it)
                    }
                    
                    headerView?.findViewById<TextView>(R.id.j57)?.let {
                        DarkModeChecker2.setMinSize(DimenUtils2.toPx(DpConverter2.toDp(44)), it)
                        // 16 is Gravity.CENTER_VERTICAL.
                        it.setGravity(16)
                    }
                    
                    headerView?.let {
                        DimensionUtils.setTopMargin(0, it)
                    }
                    
                    // The dark background needs both dark mode and the open feature.
                    // updateVisibility picks its colour by the same rule.
                    if (ThemeUtils.isDarkMode(model.getContext()) && FeatureOpenUtil.isFeatureOpen()) {
                        ThemeAttrResolver2.resolveColor(R.attr.yx, model.getContext())?.let { color ->
                            headerView?.setBackgroundColor(color)
                        }
                    }
                    
                    val image = ImageUrlModel.of(author.getAvatarThumb())
                    val request = ImageRequestFactory4.newRequest(image)
                    request.setResize(ImageSizeFactory.create(100))
                    // Both sides are 28dp in pixels, for example 84 px at a density of 3.0. The
                    // request is resized to size 100, retries on error, and loads into avatarView.
                    val sizePx = ScreenUtils10.dpToPx(28.0f, model.getContext()).toInt()
                    val sizePxHeight = ScreenUtils10.dpToPx(28.0f, model.getContext()).toInt()
                    request.overrideWidth = sizePx
                    request.overrideHeight = sizePxHeight
                    request.retryOnError = true
                    request.target = avatarView as DraftEffectMarker?
                    request.loadSafely()

                    // Sets the nickname and passes the author's custom verify text and enterprise
                    // verify reason to VerifyBadgeBinder for this TextView.
                    headerView?.findViewById<TextView>(R.id.j57)?.let { actor ->
                        actor.text = author.getNickname()
                        VerifyBadgeBinder.bind(model.getContext(), model.aweme?.getAuthor()?.getCustomVerify(), model.aweme?.getAuthor()?.getEnterpriseVerifyReason(), actor)
                    }
                    
                    headerView?.findViewById<TextView>(R.id.j57)?.let {
                        it.text = author.getNickname()
                    }
                    
                    headerView?.findViewById<View>(R.id.ses)?.let {
                        // The cast throws if the ses view is not a RelationButton.
                        FeedPhotoUtils.bindFollowButton(it as RelationButton, author, model)
                    }
                    
                    headerView?.findViewById<AvatarView5>(R.id.j3o)?.let {
                        ViewUtils5.bindAvatarClick(it, ClickListener(this, 100))
                    }
                    
                    headerView?.findViewById<TuxTextView>(R.id.j57)?.let {
                        ViewUtils5.bindNameClick(it, ClickListener(this, 101))
                    }
                }
            }
            
            // Ends the header at the start of lcv and clears its end-to-end link, where -1 is
            // ConstraintLayout's unset value.
            val params = headerView?.layoutParams
            if (params is ConstraintLayoutParams) {
                params.endToStart = R.id.lcv
                params.endToEnd = -1
            }
        }
        
        // A true result hides the header.
        updateVisibility(AwemeFilter7.isPhotoEnabled(model.aweme))
    }

    /**
     * Does nothing until rootView exists. A true argument sets the header and xb2 to GONE (8) and
     * header alpha to 0, while false sets VISIBLE (0) and alpha 1. The root's own visibility then
     * depends on the layout.
     */
    override fun updateVisibility(hidden: Boolean) {
        val rootView = model.rootView ?: return
        
        if (headerView != null) {
            val visibility = if (hidden) 8 else 0
            ViewUtils5.setVisibility(visibility, headerView)
        }
        if (headerView != null) {
            ViewUtils5.setAlpha(headerView, if (hidden) 0.0f else 1.0f)
        }
        
        rootView.findViewById<View>(R.id.xb2)?.let { xb2 ->
            ViewUtils5.setVisibility(if (hidden) 8 else 0, xb2)
        }
        
        // The be8 icon is tinted with e5 when hidden and a0r when shown.
        rootView.findViewById<TuxIconView>(R.id.be8)?.setTintColorRes(if (hidden) R.attr.e5 else R.attr.a0r)
        
        // Hidden uses 0, which is fully transparent. Shown uses yx in dark mode with the feature
        // open and yw otherwise, falling back to opaque black (-16777216, 0xFF000000) or opaque
        // white (-1) when the attribute does not resolve.
        val bgColor = if (hidden) {
            0
        } else {
            val context = model.getContext()
            if (ThemeUtils.isDarkMode(context) && FeatureOpenUtil.isFeatureOpen()) {
                ThemeAttrResolver2.resolveColor(R.attr.yx, context) ?: -16777216
            } else {
                ThemeAttrResolver2.resolveColor(R.attr.yw, context) ?: -1
            }
        }
        
        val isCompact = model.isCompact
        // The full layout paints j4y, and the root follows the hidden flag alone.
        if (!isCompact) {
            rootView.findViewById<View>(R.id.j4y)?.setBackgroundColor(bgColor)
            val finalVisibility = if (hidden) 8 else 0
            ViewUtils5.setVisibility(finalVisibility, rootView)
            return
        }
        
        // The compact layout paints j3v instead.
        rootView.findViewById<View>(R.id.j3v)?.setBackgroundColor(bgColor)
        // Starts as GONE. The root is shown only if it is not hidden, the ability is non-null and
        // its height is null or not 0, 2 or 3. For example, height 1 shows it, while height 2 or a
        // null ability keeps it GONE.
        var visibility = 8
        if (!hidden) {
            val ability = headerAbility.getValue()
            if (ability != null) {
                // Header states 0, 2 and 3 keep the root hidden.
                val height = ability.getHeaderHeight()
                if (height == null || height != 0 && height != 2 && height != 3) {
                    visibility = 0
                }
            }
        }
        ViewUtils5.setVisibility(visibility, rootView)
    }

    /**
     * Returns silently if the aweme, the fragment or the fragment's view is missing. Otherwise it
     * passes the resolveTabName result, the raw tab name and the graphic-detail flag to
     * bindSearch.
     */
    fun bindSearchTab() {
        val aweme = model.aweme
        if (aweme == null) return
        val fragment = model.fragment
        if (fragment == null) return
        val view = fragment.getView()
        if (view == null) return
        
        val instance = SearchServiceDelegate.instance
        val searchTab = FanSpotlightAction.resolveTabName(model.params)
        val tab = model.params?.tabName
        val isEnter = model.graphicInfo.isGraphicDetail()
        
        instance.bindSearch(fragment, view, aweme, searchTab, tab, isEnter)
    }

    /**
     * The holder returns itself as owner, owner holder, receiver and receiver holder, and reports
     * no host owner or host-VM receiver. Its lifecycle is the ownLifecycle passed to the
     * constructor.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualLifecycleOwnerHolder(): ActualLifecycleOwnerHolder = this
    override fun getActualReceiver(): ActualReceiver = this
    override fun getActualReceiverHolder(): ActualReceiverHolder<ActualReceiver> = this
    override fun getHostLifecycleOwner(): LifecycleOwner? = null
    override fun getLifecycle(): Lifecycle = ownLifecycle
    override fun getOwnLifecycleOwner(): LifecycleOwner = this
    override fun getReceiverForHostVM(): ActualReceiver? = null
    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Each overload forwards to the SubscribeHelper function for its selector count, with this as
     * the receiver. Argument order differs between those helpers, so keep each call's order when
     * editing.
     */
    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateSelector3<S, out A>,
        deliverMode: SubscribeCallback3<Tuple12<A>>,
        onRebind: (Throwable) -> Unit,
        callback: (ActualReceiver, A) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeLogged(this, model, prop, deliverMode, onRebind, callback)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        deliverMode: SubscribeCallback3<Tuple22<A, B>>,
        onFailed: (Throwable) -> Unit,
        callback: ThreeArgCallback<in ActualReceiver, in A, in B, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe2(model, this, deliverMode, onFailed, callback, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        deliverMode: SubscribeCallback3<Tuple3<A, B, C>>,
        onFailed: (Throwable) -> Unit,
        callback: FourArgCallback<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, deliverMode, onFailed, callback)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        deliverMode: SubscribeCallback3<Tuple4<A, B, C, D>>,
        onFailed: (Throwable) -> Unit,
        callback: FiveArgCallback<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, deliverMode, onFailed, callback)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        deliverMode: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        onFailed: (Throwable) -> Unit,
        callback: SixArgCallback<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription3 = SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, deliverMode, onFailed, callback)

    /**
     * The async variant forwards to selectSubscribeFlagged with the same single selector.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateSelector3<S, out A>,
        deliverMode: SubscribeCallback3<Tuple12<A>>,
        onFailed: (Throwable) -> Unit,
        callback: (ActualReceiver, A) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeFlagged(this, model, prop, deliverMode, onFailed, callback)

    /**
     * Subscribes to the whole state S without a selector.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        deliverMode: SubscribeCallback3<S>,
        onFailed: (Throwable) -> Unit,
        callback: (ActualReceiver, S) -> Unit
    ): Subscription3 = SubscribeHelper.selectSubscribeState(this, model, deliverMode, onFailed, callback)
}
