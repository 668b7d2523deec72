/*
 * Builds and drives a feed card that shows a search query with action buttons and, in coupon mode,
 * a voucher amount. The constructor resolves a lazily created view model for the fragment,
 * inflates one of several layouts into the container and tags the root so cardView can find it
 * again. onBind resets the view model state, subscribes to the card status to switch the loading
 * view, starts the load, then styles views from the cached card style and config and wires click
 * handlers. In coupon mode it also registers a claim listener and observes coupon info. The show,
 * hide, item and visibility callbacks act only after a successful bind sets cardReady, and
 * onCardClick removes the subscription, listener and observers that onBind set up.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM
import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

/**
 * Holder for one card; isCouponMode and layoutVariant together pick the inflated layout and turn
 * on the coupon-only styling in onBind.
 */
class EcSearchFeedCardHolder(
    container: FeedCardContainer,
    fragment: Fragment,
    val isCouponMode: Boolean,
    val layoutVariant: Int
) : EcCardHolderBase(container, fragment) {

    /**
     * Non-coupon holder; layoutVariant -1 matches no coupon case, and the non-coupon path ignores
     * it anyway, so the layout is bte.
     */
    constructor(container: FeedCardContainer, fragment: Fragment) : this(container, fragment, false, -1)

    /**
     * Tag given to the inflated root; cardView finds the root by this same value, so the two must
     * stay equal.
     */
    val viewTag: String = EcSearchFeedCardHolder::class.java.simpleName

    val viewModelLazy: AssemVMLazy<EcSearchFeedCardVM>

    /**
     * Searches rootView for the tagged root each time and gives null when it is not found.
     */
    override val cardView: View?
        get() = rootView.findViewWithTag<View>(viewTag)

    /**
     * Set only in onBind, after card data, config and style are all non-null, and cleared in
     * onCardClick; every lifecycle callback except onCardClick returns early while it is false.
     * Volatile makes a write visible to reads on other threads.
     */
    @Volatile
    var cardReady = false

    /**
     * Passed to tryReportCardShow and reset to false in onCardClick.
     */
    var hasInteracted = false

    /**
     * True between onCardShow or onItemChanged and the next hide, visibility change or click;
     * onCardClick reads it to decide whether to report a stay first.
     */
    var isBound = false

    /**
     * Handle from the status subscription made in onBind, disposed in onCardClick.
     */
    var asyncSubscription: SubscriptionHandle? = null
    /**
     * Registered in coupon mode under the claim event name and unregistered in onCardClick, which
     * needs this same instance to match.
     */
    val claimSuccessListener: ClaimSuccessListener


    /**
     * The view model is created on first access, not when the holder is constructed.
     */
    val viewModel: EcSearchFeedCardVM
        get() = viewModelLazy.value

    init {
        // Builds the view model lazy according to the scope it is bound to
        val scope: Any = CurrentFragmentScope
        val vmClass = EcSearchFeedCardVM::class
        viewModelLazy = if (scope == ParentFragmentScope) {
            AssemVMLazy(
                VMLazyHelpers.resolveVMClass(fragment, vmClass),
                { vmClass.java.name },
                VMInitConfig(),
                FragmentOwnerProvider(fragment, true),
                FragmentStoreProvider(fragment, true),
                { (fragment as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
                FragmentLifecycleProvider(fragment, true),
                FragmentContextProvider(fragment, true),
                FragmentArgumentsProvider(fragment, true),
                { it }
            )
        } else if (scope is CustomVMScope) {
            ScopedVMLazyFactory.create(
                fragment,
                scope,
                VMLazyHelpers.resolveVMClass(fragment, vmClass),
                { vmClass.java.name },
                { fragment.defaultViewModelProviderFactory },
                { it },
                null,
                null,
                null
            )
        } else {
            // Any scope that is not the parent, custom or current fragment scope is rejected here.
            if (scope != CurrentFragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // The current-fragment branch takes its owner and store from VMLazyHelpers and passes
            // false to the lifecycle, context and arguments providers, where the parent branch
            // passes true.
            AssemVMLazy(
                VMLazyHelpers.resolveVMClass(fragment, vmClass),
                { vmClass.java.name },
                VMInitConfig(),
                VMLazyHelpers.ownerProvider(fragment),
                VMLazyHelpers.storeProvider(fragment),
                { (fragment as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory },
                FragmentLifecycleProvider(fragment, false),
                FragmentContextProvider(fragment, false),
                FragmentArgumentsProvider(fragment, false),
                { it }
            )
        }
        claimSuccessListener = ClaimSuccessListener(this, container)
        // Examples: coupon mode with variant 2 inflates btg, and with variant 5 or -1 inflates
        // bte; without coupon mode the layout is always bte.
        val layoutId = if (isCouponMode) {
            when (layoutVariant) {
                1 -> R.layout.btf
                2 -> R.layout.btg
                3 -> R.layout.bth
                else -> R.layout.bte
            }
        } else {
            R.layout.bte
        }
        // Inflated with a themed context using style y6, not attached on inflate, then added
        // explicitly below; the tag is set first so cardView can find the root once it is added.
        val root = ThemedContext(container.context, R.style.y6).toLayoutInflater().inflateView(
            layoutId,
            container,
            attachToRoot = false
        ).apply { tag = viewTag }
        container.addView(root)
        container.runOnPreDraw {
        }
    }

    override fun onBind(data: FeedEcCardData, aweme: Aweme) {
        super.onBind(data, aweme)
        // The cache entry is keyed by the aweme, and later calls such as getCardStatus and
        // setLoading read this same entry.
        val holder = FeedCardCacheRegistry.getOrCreate(aweme)
        this.cardDataHolder = holder
        // Replaces any state from an earlier bind with a fresh EcSearchCardState before the new
        // subscription starts.
        viewModel.setState { EcSearchCardState() }
        // Of the three callbacks, the first hides loading and records "fail", the second shows
        // loading, and the third hides loading and records "success"; getCardStatus later reads
        // the recorded value.
        asyncSubscription = viewModel.asyncSubscribe(
            EcSearchCardState::cardStatus,
            lifecycleOwner,
            null,
            {
                setLoading(false)
                FeedCardCacheRegistry.getOrCreate(aweme).cardStatus = "fail"
            },
            {
                setLoading(true)
            },
            {
                setLoading(false)
                FeedCardCacheRegistry.getOrCreate(aweme).cardStatus = "success"
            }
        )
        viewModel.isLoading.value = false
        viewModel.loadFeedCard(aweme)

        // Card data is read from the cache right after the load is started. If data, config or
        // style is missing, styling stops here and cardReady stays false, so the later lifecycle
        // callbacks do nothing.
        val cardData = holder.cardData
        val config = cardData?.config
        if (cardData == null || config == null) return
        val style = cardData.style
        if (style == null) return
        cardReady = true
        FeedCardStyler.applyCardBackground(rootView, style.cardBgImg)
        // The resolved layout type picks between the four-grid styling and the default styling.
        val layoutType = EcCardUtils.resolveLayoutType(config)

        when (layoutType) {
            CardLayoutType.FOUR_GRIDS -> {
                // Converts 16dp to pixels with the system display metrics; at density 3.0 this
                // gives 48px on every side. A failed conversion gives 0 padding.
                val padding = try {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                    ).roundToInt()
                } catch (e: Exception) {
                    0
                }
                rootView.findViewById<View>(R.id.thb)
                    .setPadding(padding, padding, padding, padding)
                // The four-grid layout hides tid and tic and shows tif with the title icon; the
                // default branch does the opposite.
                rootView.findViewById<View>(R.id.tid).hide()
                rootView.findViewById<View>(R.id.tic).hide()
                rootView.findViewById<View>(R.id.tif).show()
                rootView.findViewById<SmartImageView?>(R.id.tif)?.let { imageView ->
                    val request = EcImageLoader.load(style.titleIcon)
                    request.target = imageView
                    request.display()
                }
            }

            else -> {
                // Pads 16dp left and right and 20dp top and bottom; at density 2.75 this gives
                // 44px and 55px. Each side falls back to 0 on its own if the conversion fails.
                val left = try {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                    ).roundToInt()
                } catch (e: Exception) {
                    0
                }
                val top = try {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                    ).roundToInt()
                } catch (e: Exception) {
                    0
                }
                val right = try {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                    ).roundToInt()
                } catch (e: Exception) {
                    0
                }
                val bottom = try {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                    ).roundToInt()
                } catch (e: Exception) {
                    0
                }
                rootView.findViewById<View>(R.id.thb)
                    .setPadding(left, top, right, bottom)
                rootView.findViewById<View>(R.id.tid).show()
                rootView.findViewById<View>(R.id.tic).show()
                rootView.findViewById<View>(R.id.tif).hide()
                rootView.findViewById<SmartImageView?>(R.id.tid)?.let { imageView ->
                    val request = EcImageLoader.load(style.subtitleIcon)
                    request.target = imageView
                    request.display()
                }
                // Sets the subtitle text, with "#A6000000" as the color when the style gives none.
                rootView.findViewById<TuxTextView>(R.id.tic)?.run {
                    text = style.cardSubtitleText
                    FeedCardStyler.applyTextColor(
                        this,
                        style.cardSubtitleTextColor,
                        "#A6000000"
                    )
                }

            }
        }


        // Query title at size 26 via LJJJJ; in coupon mode the size and color are overwritten
        // further down.
        rootView.findViewById<TuxTextView>(R.id.tie).apply {
            LJJJJ(26f)
            text = config.searchCardInfo?.query
            FeedCardStyler.applyTextColor(this, style.cardTitleTextColor, "#FF000000")
            ComponentSkinBinder.setupComponentSkin(this, ComponentSkins.defaultSkin())
        }.let { tv ->
            tv.setThrottledClick {
                EcCardClickHandler.handle(this@EcSearchFeedCardHolder, tv, aweme, config, style)
            }
        }
        // No-interest button: tagged e_r = true, auto-sized, and its click goes to
        // handleNoInterest instead of the shared handler.
        rootView.findViewById<CardActionButton>(R.id.cgl).apply {
            setTag(R.id.e_r, true)
            setAutoSizing(true)
            this.text = style.cardBtnNoInterestText
            FeedCardStyler.applyTextColor(this, style.cardBtnNoInterestTextColor, "#FF000000")
            FeedCardStyler.applyBackgroundColor(
                this,
                style.cardBtnNoInterestBgColor,
                "#5CFFFFFF"
            )
        }.setThrottledClick {
            EcCardClickHandler.handleNoInterest(this@EcSearchFeedCardHolder, aweme, config)
        }

        // See-more button; its click uses the same shared handler as the title and the whole
        // layout.
        rootView.findViewById<CardActionButton>(R.id.cew).apply {
            setAutoSizing(true)
            this.text = style.cardBtnSeeMoreText
            FeedCardStyler.applyTextColor(this, style.cardBtnSeeMoreTextColor, "#FF000000")
            FeedCardStyler.applyBackgroundColor(
                this,
                style.cardBtnSeeMoreBgColor,
                "#FFFFFFFF"
            )
        }.let { btn ->
            btn.setThrottledClick {
                EcCardClickHandler.handle(this@EcSearchFeedCardHolder, btn, aweme, config, style)
            }
        }
        // Tints the swipe icon w63, with "#99252525" when the style gives no color.
        FeedCardStyler.applyIconTint(
            rootView.findViewById<TuxIconView>(R.id.w63),
            style.cardSwipeUpColor,
            "#99252525"
        )
        // Three-color gradient on the content group thb with a 16dp radius and 8dp stroke; coupon
        // variant 2 clears this background again further down.
        rootView.findViewById<ViewGroup>(R.id.thb)?.let { contentGroup ->
            FeedCardStyler.applyGradientBackground(
                contentGroup,
                startColor = style.cardContentBgStartColor,
                centerColor = style.cardContentBgCenterColor,
                endColor = style.cardContentBgEndColor,
                radiusAttrResId = R.attr.e8,
                radiusDp = 16,
                strokeWidthDp = 8
            )
        }
        // A click anywhere on layout da2 goes through the same handler as the title and the
        // see-more button.
        rootView.findViewById<ConstraintLayout?>(R.id.da2)?.apply {
            ComponentSkinBinder.setupComponentSkin(this, ComponentSkins.defaultSkin())
        }?.let { layout ->
            layout.setThrottledClick {
                EcCardClickHandler.handle(this@EcSearchFeedCardHolder, layout, aweme, config, style)
            }
        }
        // Coupon styling runs after the common styling, so its query size and color replace the
        // ones set above.
        if (isCouponMode) {
            // Only element 0 of the coupon style list is used.
            val couponStyle = style.couponStyle?.let { ListProtector.get(it, 0) }
            rootView.findViewById<SmartImageView?>(R.id.tig)?.let { imageView ->
                val request = EcImageLoader.load(couponStyle?.queryPreIcon)
                request.target = imageView
                request.display()
            }
            rootView.findViewById<TuxTextView>(R.id.tie)?.apply {
                // Example: queryFontSize 24 gives size 24f; without a coupon style or size the
                // size is 28f.
                LJJJJ(couponStyle?.queryFontSize?.toFloat() ?: 28f)
                FeedCardStyler.applyTextColor(this, couponStyle?.queryFontColor, "#FFFFFF")
            }

            rootView.findViewById<View?>(R.id.eqy)?.let { tagView ->
                ComponentSkinBinder.setupComponentSkin(tagView, ComponentSkins.defaultSkin())
                tagView.setThrottledClick {
                    EcCardClickHandler.handleCouponClick(this@EcSearchFeedCardHolder, aweme, style, config)
                }
            }

            // Runs after the gradient was applied, so variant 2 ends up with no background on thb.
            if (layoutVariant == 2) {
                rootView.findViewById<View>(R.id.thb)?.background = null
            }

            // The coupon amount color falls back to Color.BLACK when the style has no color; only
            // variant 2 also sets the font size.
            rootView.findViewById<TuxTextView>(R.id.thl)?.apply {
                setTextColor(
                    couponStyle?.couponFontColor?.let { FeedCardStyler.parseColorSafe(it) } ?: Color.BLACK
                )
                if (layoutVariant == 2) {
                    LJJJJ(couponStyle?.couponFontSize?.toFloat() ?: 28f)
                }
            }
        }

        // Registers under the exact event name that onCardClick unregisters.
        if (isCouponMode) {
            val center: IEventCenter = EventCenterProvider.get()
            center.register("ec_search_vouchers_claim_success_event", claimSuccessListener)

            // Writes the coupon amount into thl; the observer is kept in a field so onCardClick
            // can remove this same instance.
            voucherObserver = Observer<CouponCardInfo> { info ->
                rootView.findViewById<TuxTextView?>(R.id.thl)?.text = info?.amount
            }
            voucherObserver?.let {
                viewModel.couponInfo.observe(lifecycleOwner, it)
            }

            // Only the first voucher in the search data fills the coupon info.
            val voucher = holder.cardData?.searchData?.cardSearchVoucher?.let { ListProtector.get(it, 0) }
            if (voucher != null) {
                // Field mapping: a missing costType gives -1; usableEndTime is multiplied by 1000,
                // so 1200 gives 1,200,000 and a missing value gives 0; receivedVoucher is true
                // only when voucherId is not empty.
                val couponInfo = CouponCardInfo(
                    promotionId = voucher.voucherInfo?.voucherTypeId.orEmpty(),
                    amount = voucher.feedCardVoucherValue.orEmpty(),
                    orderAmount = voucher.voucherInfo?.costType ?: -1,
                    endTimestamp = (voucher.voucherInfo?.usableEndTime ?: 0L) * 1000L,
                    validTimeText = voucher.voucherInfo?.validTimeText.orEmpty(),
                    receivedVoucher = TextChecks.isNotEmpty(voucher.voucherInfo?.voucherId),
                    voucherUseScene = voucher.voucherInfo?.daInfo,
                    null
                )
                // The observer registered above updates the amount text, and the same info is
                // stored in the cache entry.
                viewModel.couponInfo.value = couponInfo
                FeedCardCacheRegistry.getOrCreate(aweme).couponInfo = couponInfo
            }
        }
    }

    /**
     * When set, it is removed from isLoading in onCardClick.
     */
    var stateObserver: Observer<Boolean>? = null

    var voucherObserver: Observer<CouponCardInfo>? = null
    /**
     * Ignored until a bind has completed; marks the cache entry as shown and flags the card as
     * bound.
     */
    override fun onCardShow(data: FeedEcCardData?, aweme: Aweme?) {
        if (!cardReady) {
            return
        }
        aweme?.let { FeedCardCacheRegistry.getOrCreate(it).markShown() }
        isBound = true
    }

    /**
     * Clears the bound flag, then reports a stay with "other" unless reporting is suppressed or
     * aweme or config is null; the "?: return" inside the argument list leaves before the call.
     */
    override fun onCardHide(data: FeedEcCardData?, aweme: Aweme?) {
        if (!cardReady) {
            return
        }
        isBound = false
        if (EcSearchCardClickHandler.isSuppressed) return
        aweme ?: return
        EcCardEventReporter.reportCardStay(
            aweme,
            data?.config ?: return,
            "other"
        )
    }

    /**
     * If the card is still loading and bound, a stay is first reported through
     * onVisibilityChanged(false); this must happen before cardReady is cleared, because that
     * method returns early once it is false.
     */
    override fun onCardClick(data: FeedEcCardData?, aweme: Aweme?) {
        if (viewModel.isLoading.value == true && isBound) {
            onVisibilityChanged(false, aweme, data)
        }
        cardDataHolder = null
        cardReady = false
        hasInteracted = false
        viewModel.isLoading.value = false
        isBound = false
        // Stops the status callbacks from onBind reaching this holder.
        asyncSubscription?.dispose()
        val center: IEventCenter = EventCenterProvider.get()
        center.unregister("ec_search_vouchers_claim_success_event", claimSuccessListener)
        voucherObserver?.let {
            viewModel.couponInfo.removeObserver(it)
        }
        stateObserver?.let {
            viewModel.isLoading.removeObserver(it)
        }
    }

    /**
     * Marks the card as loading and bound, records the show, reports it when the feature gate is
     * on and config exists, and resets the cached state before refreshing the list.
     */
    override fun onItemChanged(index: Int, aweme: Aweme?, data: FeedEcCardData?) {
        if (!cardReady) {
            return
        }
        viewModel.isLoading.value = true
        isBound = true
        if (aweme != null) {
            FeedCardCacheRegistry.getOrCreate(aweme).markShown()
            val config = data?.config
            if (EcCardFeatureGate.isEnabled() && config != null) {
                reportCardShow(aweme, config)
            }

            this.cardDataHolder?.resetState()
        }
        // Only an adapter of type BaseEcCardAdapter is notified; a null adapter fails the type
        // check and is skipped.
        rootView.findViewById<RecyclerView>(R.id.ti3).adapter.let { adapter ->
            if (adapter is BaseEcCardAdapter<*>) {
                adapter.notifyVisibleHolders(null)
            }
        }
    }

    /**
     * Clears the loading and bound flags, then reports a stay of type "draw" with "down" when
     * visible and "up" otherwise.
     */
    override fun onVisibilityChanged(isVisible: Boolean, aweme: Aweme?, data: FeedEcCardData?) {
        if (!cardReady) {
            return
        }
        val config = data?.config
        viewModel.isLoading.value = false
        isBound = false

        if (EcSearchCardClickHandler.isSuppressed) return
        aweme ?: return
        config ?: return
        EcCardEventReporter.reportCardStay(aweme, config, "draw", if (isVisible) "down" else "up")
    }

    /**
     * Scales the image thj, text thl and icon thh by the same factor; any view that is not found
     * is skipped.
     */
    fun applyTextScale(scale: Float) {
        rootView.findViewById<SmartImageView?>(R.id.thj)
            ?.let { scaleImageView(it, scale) }
        rootView.findViewById<TuxTextView?>(R.id.thl)?.let {
            scaleTextView(it, scale)
        }

        rootView.findViewById<TuxIconView?>(R.id.thh)?.let {
            scaleIconView(it, scale)
        }
    }

    /**
     * An aid already in shownKeys is reported as a delete failure with code "1", but reporting
     * continues; a disabled card stops here, before the service state is updated.
     */
    fun reportCardShow(aweme: Aweme, config: FeedEcCardConfig) {
        val aid = aweme.aid
        if (aid != null && EcCardUtils.shownKeys.contains(aid)) {
            EcCardEventReporter.reportCardDeleteFail(aweme, config, errorCode = "1")
        }

        if (EcCardEventReporter.isCardDisabled(aweme)) return

        // When no service implementation is found, the state update is skipped.
        pluggableSpi(IFeedEcCardService::class.java)?.run {
            this.updateCardState(true, 0, config.cardSubtype)
        }

        // Rank is one above the current signal, so a signal of 0 gives 1; only the search-words
        // report uses it.
        val rank = SignalMonitor.currentSignal() + 1
        EcCardEventReporter.tryReportCardShow(aweme, config, hasInteracted)

        // Each button show is reported only if that button is VISIBLE at this moment.
        val btnNoInterest = rootView.findViewById<View>(R.id.cgl)
        if (btnNoInterest.visibility == View.VISIBLE) {
            EcCardEventReporter.reportButtonShow(aweme, config, "no_interest")
        }
        val btnSeeMore = rootView.findViewById<View>(R.id.cew)
        if (btnSeeMore.visibility == View.VISIBLE) {
            EcCardEventReporter.reportButtonShow(aweme, config, "see_more")
        }

        val tvSearchWords = rootView.findViewById<View>(R.id.tie)
        if (tvSearchWords.visibility == View.VISIBLE) {
            EcCardEventReporter.reportSearchWordsShow(
                aweme,
                config,
                FeedCardCacheRegistry.getOrCreate(aweme).getSearchWords(),
                getCardStatus(aweme),
                rank
            )
        }
    }

    /**
     * Runs once per aweme: once the module is marked as shown it returns at once. runCatching
     * swallows failures, and a failure before markModuleShown leaves the module unmarked, so a
     * later call tries again.
     */
    fun refreshAdapterState(aweme: Aweme) {
        if (EcCardEventReporter.isModuleShown(aweme, null)) return
        runCatching {
            rootView.findViewById<RecyclerView>(R.id.ti3).adapter.let { adapter ->
                if (adapter is BaseEcCardAdapter<*>) {
                    adapter.reportExposure()
                }
            }
            EcCardEventReporter.markModuleShown(aweme, null)
        }
    }

    /**
     * Switches between the loading view and the list ti3 and reports each loading step.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            EcCardEventReporter.reportSearchCardStep("card_show_loading", null, null)
            rootView.findViewById<LoadingDotsView>(R.id.view_loading)
                .takeIf { !it.isIdle }
                ?.startLoading()
            rootView.findViewById<LoadingDotsView>(R.id.view_loading).updateVisibility(View.VISIBLE)
            rootView.findViewById<RecyclerView>(R.id.ti3).updateListVisibility(View.GONE)
        } else {
            rootView.findViewById<LoadingDotsView>(R.id.view_loading)
                .takeIf { it.isIdle }
                ?.stopLoading()
            rootView.findViewById<LoadingDotsView>(R.id.view_loading).updateVisibility(View.GONE)
            rootView.findViewById<RecyclerView>(R.id.ti3).updateListVisibility(View.VISIBLE)
            // Latency counts from the cache entry's loadStartTime; a start at 1000 and a current
            // time of 1350 report 350 ms. Nothing is reported when no holder is set.
            cardDataHolder?.run {
                val stepLatency = System.currentTimeMillis() - loadStartTime
                EcCardEventReporter.reportSearchCardStep("card_end_loading", stepLatency, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getCardStatus(aweme: Aweme): String {
            return FeedCardCacheRegistry.getOrCreate(aweme).cardStatus ?: "fail"
        }
    }

}
