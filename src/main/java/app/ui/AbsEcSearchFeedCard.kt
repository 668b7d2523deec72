/*
 * Base holder for a search product card shown inside a feed item. It inflates a layout into the
 * container, binds the title, buttons and background from the card config and style, and drives a
 * product pager whose data comes from EcSearchFeedCardVM. onCardBind resets the view model,
 * subscribes to its data so loading toggles the loading dots against the pager, starts the load,
 * and sets cardBound only once both config and style exist. The show, exit, item-change and
 * visibility callbacks return early until then. Event reporting goes through EcCardEventReporter,
 * with per-aweme state kept in AwemeCardCache, and subclasses supply sizing, card mode and how
 * products reach the pager.
 */
package app.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM
import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException

/**
 * layoutId is inflated in init with a themed context and added to container, tagged with logTag so
 * cardView can find it again.
 */
abstract class AbsEcSearchFeedCard(container: CardContainer, lifeCycleOwner: Fragment, layoutId: Int) :
    EcCardHolderBase(container, lifeCycleOwner) {
    @Volatile
    private var cardBound: Boolean = false
    /**
     * Simple class name of the concrete subclass, used both as a log label and as the view tag
     * that cardView searches for.
     */
    val logTag: String = javaClass.simpleName

    /**
     * Set when loading starts and read when it ends to report the elapsed milliseconds; while it
     * is null, no duration is reported.
     */
    private var loadStartTime: Long? = null
    /**
     * Subscription created in onCardBind and disposed in onCardClick.
     */
    private var disposable: Subscription? = null
    /**
     * Passed to tryReportCardShow and reset to false in onCardClick.
     */
    private var isCardShown = false

    /**
     * Removed from viewModel.isLoading in onCardClick if it is non-null.
     */
    private var loadingObserver: Observer<Boolean>? = null

    /**
     * View model scoped to lifeCycleOwner and created lazily, with its starting state from
     * initialState().
     */
    val viewModel: EcSearchFeedCardVM by assemVMLazy(lifeCycleOwner, EcSearchFeedCardVM::class) { initialState() }

    // Keeps the ids of the two most recently selected products.
    private val productIdQueue = FragmentDeque<String>(2)

    /**
     * True after onCardShow or onItemChanged, false after exit, visibility change or click.
     * onCardClick uses it together with isLoading to decide whether to report a stay first.
     */
    private var isFeedVisible: Boolean = false

    /**
     * Maps the pager's currentItem to the product list. It is null when the pager or dataHolder is
     * missing or the index is out of range, e.g. currentItem 2 with two products gives null.
     */
    val currentProduct: EcSearchProductInfo? get() {
        val pager =
            EcCardViewUtils.findViewSafely(R.id.ti3, rootView) as EcCardPager?
        return pager?.currentItem?.let { index -> dataHolder?.getProductList()?.let { getOrNullAt(index, it) } }
    }

    /**
     * Subtracted on both sides of the screen width to get the item width in createAdapter.
     */
    abstract val horizontalPadding: Int
    /**
     * Passed to EcCardUtils.reportWrongType in reportCardShow.
     */
    abstract val cardMode: Int
    abstract fun getCardItemSize(position: Int): Int

    abstract fun submitProducts(list: List<EcSearchProductInfo>, event: ActionHandlerCallback)

    abstract fun updateProductViews()

    /**
     * findViewWithTag matches rootView itself or any descendant whose tag equals logTag, which
     * init sets on the inflated layout.
     */
    override val cardView: View? get() = rootView.findViewWithTag(logTag)

    /**
     * False only when the style supplied cardBgImg in the last bindCardViews call.
     */
    private var isDefaultBackground: Boolean = true
    /**
     * The layout is inflated without attaching and then added explicitly. The local rootView is a
     * separate val from the inherited rootView property.
     */
    init {
        val inflater =
            LayoutInflater.from(
                CardThemeContext(
                    container.context,
                    R.style.y6
                )
            )
        val rootView = inflater.inflate(layoutId, container, false)
        rootView.tag = logTag
        container.addView(rootView)
        container.runOnPreDraw {
        }
    }

    /**
     * The cache holder is fetched before anything reads dataHolder. The state is reset before
     * subscribing, and the subscription exists before loadFeedCard, so the loading, success and
     * failure of that load drive showLoading.
     */
    override fun onCardBind(data: FeedEcCardData, aweme: Aweme) {
        super.onCardBind(data, aweme)
        dataHolder = AwemeCardCache.getOrCreate(aweme)
        viewModel.setState { initialState() }
        disposable = viewModel.asyncSubscribe(
            EcSearchFeedCardState::data,
            fragment,
            onFail = { showLoading(false) },
            onLoading = { showLoading(true) },
            onSuccess = { showLoading(false) },
        )
        viewModel.isLoading.value = false
        viewModel.loadFeedCard(aweme)
        // Views are bound and cardBound set only when the cached card data has both a config and a
        // style; otherwise cardBound keeps its previous value.
        val config = dataHolder?.getCardData()?.config
        if (config != null) {
            val style = dataHolder?.getCardData()?.style
            if (style != null) {
                cardBound = true
                bindCardViews(aweme, config, style)
                onBindCardExtra(aweme, config, style)
                onBindAwemeExtra(aweme)
            }
        }
    }

    /**
     * isFeedVisible is cleared before the suppression check, so it drops even when no stay event
     * is sent.
     */
    override fun onCardExit(data: FeedEcCardData?, aweme: Aweme?) {
        if (!cardBound) return
        isFeedVisible = false
        if (EcSearchCardClickHandler.isReportSuppressed) return
        val aweme = aweme ?: return
        val config = data?.config ?: return
        EcCardEventReporter.reportCardStay(aweme, config, from = "other")
    }

    /**
     * Only marks the card shown in the cache; the show events are sent from onItemChanged.
     */
    override fun onCardShow(data: FeedEcCardData, aweme: Aweme?) {
        if (!cardBound) return
        aweme?.let { AwemeCardCache.getOrCreate(it).markCardShown() }
        isFeedVisible = true
    }

    /**
     * Sets isLoading to true, which onCardClick later checks to decide whether a stay event is
     * due.
     */
    override fun onItemChanged(state: Int, aweme: Aweme?, data: FeedEcCardData?) {
        if (!cardBound) return
        viewModel.isLoading.value = true
        isFeedVisible = true
        if (aweme != null) {
            AwemeCardCache.getOrCreate(aweme).markCardShown()
            val config = data?.config
            // The show report needs both the setting enabled and a non-null config.
            if (EcommerceABTestSettings.isCardEventReportEnabled() && config != null) {
                reportCardShow(aweme, config)
            }
            dataHolder?.notifyChanged()
        }
        // Reassigning layoutParams with the pager's current height fixes its height and triggers a
        // new layout pass.
        val pager = rootView.findViewById<EcCardPager?>(R.id.ti3)
        pager?.apply {
            val layoutParams = layoutParams
            layoutParams.height = pager.height
            pager.layoutParams = layoutParams
        }
        // A null currentItem is passed on when the pager is missing.
        getPagerAdapter()?.notifyVisibleHolders(pager?.currentItem)
    }

    /**
     * The stay report must run before cardBound is cleared, because onVisibilityChanged returns
     * immediately when cardBound is false. The remaining steps reset flags, drop the subscription
     * and observer, then call onRelease.
     */
    override fun onCardClick(data: FeedEcCardData, aweme: Aweme) {
        if (viewModel.isLoading.value == true && isFeedVisible)
            onVisibilityChanged(false, aweme, data)
        cardBound = false
        isCardShown = false
        viewModel.isLoading.value = false
        isFeedVisible = false
        disposable?.dispose()
        loadingObserver?.let(viewModel.isLoading::removeObserver)
        onRelease()
    }

    /**
     * Clears loading and visibility, then reports a stay with from "draw" and the scroll direction
     * mapped from down to "down" or "up".
     */
    override fun onVisibilityChanged(down: Boolean, aweme: Aweme?, data: FeedEcCardData?) {
        if (!cardBound) return
        val config = data?.config
        viewModel.isLoading.value = false
        isFeedVisible = false
        if (EcSearchCardClickHandler.isReportSuppressed || aweme == null || config == null) return
        EcCardEventReporter.reportCardStay(aweme, config, from = "draw", scrollDirection = if (down) "down" else "up")
    }

    /**
     * The !! calls require the layout to contain both cgl and cew, or binding throws. Each color
     * call passes a fallback color string alongside the style value.
     */
    open fun bindButtons(aweme: Aweme, config: FeedEcCardConfig, style: FeedEcCardStyle) {
        val noInterest = rootView.findViewById<EcCardButton?>(R.id.cgl)!!
        noInterest.setTag(R.id.e_r, true)
        noInterest.setAutoSizing(true)
        noInterest.setText(style.cardBtnNoInterestText)
        EcCardViewUtils.applyTextColor(noInterest, style.cardBtnNoInterestTextColor, "#FF000000")
        EcCardViewUtils.applyBackgroundColor(noInterest, style.cardBtnNoInterestBgColor, "#5CFFFFFF")
        noInterest.bindThrottledClick { view: View ->
            EcSearchCardClickHandler.handleNoInterestClick(this, aweme, config, view)
        }

        val seeMore = (rootView.findViewById<EcCardButton?>(R.id.cew))!!
        seeMore.setAutoSizing(true)
        seeMore.setText(style.cardBtnSeeMoreText)
        EcCardViewUtils.applyTextColor(seeMore, style.cardBtnSeeMoreTextColor, "#FF000000")
        EcCardViewUtils.applyBackgroundColor(seeMore, style.cardBtnSeeMoreBgColor, "#FFFFFFFF")
        seeMore.bindThrottledClick {
            EcSearchCardClickHandler.handleCardClick(this, seeMore, aweme, config, style)
        }
        EcCardViewUtils.applyIconTint(rootView.findViewById<TuxIconView?>(R.id.w63), style.cardSwipeUpColor, "#99252525")
    }

    open fun onBindAwemeExtra(aweme: Aweme) {
    }

    /**
     * Background, title icon, title, buttons and the da2 container are bound in this order. The
     * title and da2 clicks go to the same handleCardClick as see-more.
     */
    open fun bindCardViews(aweme: Aweme, config: FeedEcCardConfig, style: FeedEcCardStyle) {
        style.cardBgImg?.let { url ->
            EcCardViewUtils.loadBackgroundImage(rootView, url)
            isDefaultBackground = false
        } ?: run { isDefaultBackground = true
        }
        rootView.findViewById<SmartImageView?>(R.id.tif)?.let { view ->
            val request = EcImageLoader.load(style.titleIcon)
            request.targetView = view
            request.display()
        }
        val title = rootView.findViewById<TuxTextView?>(R.id.tie)
        title?.apply {
            setTextSizeSp(26f)

            setText(config.searchCardInfo?.query)
            EcCardViewUtils.applyTextColor(this, style.cardTitleTextColor, "#FF000000")
            applyConfig(ComponentRegistry.primaryConfig)
            bindThrottledClick {
                EcSearchCardClickHandler.handleCardClick(this@AbsEcSearchFeedCard, this, aweme, config, style)
            }
        }
        bindButtons(aweme, config, style)
        rootView.findViewById<ConstraintLayout?>(R.id.da2)?.apply {
            applyConfig(ComponentRegistry.primaryConfig)
            bindThrottledClick {
                EcSearchCardClickHandler.handleCardClick(this@AbsEcSearchFeedCard, this, aweme, config, style)
            }
        }
    }

    open fun onBindCardExtra(aweme: Aweme, config: FeedEcCardConfig, style: FeedEcCardStyle) {
    }

    /**
     * Records whether the image at position loaded (bitmap non-null) before notifying the holder.
     */
    open fun onCardImageLoaded(position: Int, bitmap: Bitmap?) {
        dataHolder?.updateProductImage(position, bitmap != null)
        dataHolder?.notifyChanged()
    }

    open fun onProductShown(product: EcSearchProductInfo, config: FeedEcCardConfig, aweme: Aweme) {
    }

    /**
     * Item width is the screen width minus horizontalPadding on each side, e.g. 1080 − 2×24 =
     * 1032.
     */
    open fun createAdapter(
        aweme: Aweme,
        config: FeedEcCardConfig,
        productList: List<EcSearchProductInfo>,
        style: FeedEcCardStyle.FeedEcCardContentProductStyle,
        onAction: ProductActionCallback
    ): BaseEcCardAdapter<ProductCardViewHolder> {
        return MultiStyleCardAdapter(
            aweme,
            config,
            productList,
            style,
            onAction,
            ScreenUtils.getScreenWidth(rootView.context) - horizontalPadding * 2,
            rootView,
            StatefulComponent(this),
            PagerCoverCallback(this),
            BaseContentShownFunction(this)
        )
    }

    /**
     * Keeps only the two latest ids: with A,B queued, selecting C leaves B,C. A missing product
     * adds an empty string. CancellationException is rethrown and other errors are reported.
     */
    fun addProductId(position: Int) {
        runCatching {
            productIdQueue.run {
                if (size >= 2) removeFirst()
                addLast(viewModel.state.data()?.productList?.let { getOrNullAt(position, it) }?.productIdStr.orEmpty())
            }
        }
            .onFailure { if (it is CancellationException) throw it else ErrorReporter.report(it) }
    }

    open fun onRelease() {
    }

    /**
     * First is the older id and second the newer; slots not yet filled give empty strings.
     */
    fun getProductIds(): Pair<String, String> {
        return Pair(productIdQueue.peekFirst().orEmpty(), getOrNullAt(1, productIdQueue).orEmpty())
    }

    /**
     * Returns null when the view or adapter is missing, of another type, or when lookup throws;
     * the cast checks only the adapter class, not its type argument.
     */
    fun getPagerAdapter(): BaseEcCardAdapter<ProductCardViewHolder>? {
        return runCatching {
            @Suppress("UNCHECKED_CAST")
            cardView?.findViewById<EcCardPager?>(R.id.ti3)?.adapter as? BaseEcCardAdapter<ProductCardViewHolder>
        }.getOrNull()
    }

    fun reportCardShow(aweme: Aweme, config: FeedEcCardConfig) {
        EcCardUtils.reportWrongType(config, aweme, cardMode)
        val aid = aweme.aid
        // An aid already present in shownKeys triggers reportIfDeleted before the dedupe check.
        if (aid != null && EcCardUtils.shownKeys.contains(aid)) {
            EcCardEventReporter.reportIfDeleted(aweme, config, "1")
        }
        // Everything after this runs only while the reporter has no card report for this aweme.
        if (EcCardEventReporter.hasReportedCard(aweme)) return
        pluggableSpi(IFeedEcCardService::class.java)?.notifyCardShown(true, 0, config.cardSubtype)
        // Computed before tryReportCardShow and passed to the search-words event.
        val queueSize = SignalMonitor.count + 1
        EcCardEventReporter.tryReportCardShow(aweme, config, isCardShown)
        // Button show events are sent only for buttons currently VISIBLE.
        rootView.findViewById<View>(R.id.cgl).takeIf { it.visibility == View.VISIBLE }?.let {
            EcCardEventReporter.reportButtonShow(aweme, config, "no_interest")
        }
        rootView.findViewById<View>(R.id.cew).takeIf { it.visibility == View.VISIBLE }?.let {
            EcCardEventReporter.reportButtonShow(aweme, config, "see_more")
        }
        EcCardEventReporter.reportSearchWordsShow(aweme, config, AwemeCardCache.getOrCreate(aweme).eventId, getAwemeRequestId(aweme), queueSize)
    }

    /**
     * Reports a module-show once per product id per aweme, marking it first, then calls
     * onProductShown.
     */
    fun reportProductShow(position: Int) {
        val product = dataHolder?.getProductList()?.let { getOrNullAt(position, it) }
        val aweme = dataHolder?.getAweme()
        val config = dataHolder?.getCardData()?.config
        if (product != null && aweme != null && config != null) {
            if (!EcCardEventReporter.isModuleShown(aweme, product.productIdStr.orEmpty())) {
                EcCardEventReporter.markModuleShown(aweme, product.productIdStr.orEmpty())
                EcCardEventReporter.reportProductClick("tiktokec_module_show", position, aweme, config, product)
                onProductShown(product, config, aweme)
            }
        }
    }

    /**
     * A null key marks the whole module for this aweme, so this runs once. Failures inside
     * runCatching are swallowed, and the mark is set even then.
     */
    fun refreshProducts(aweme: Aweme) {
        if (EcCardEventReporter.isModuleShown(aweme, null)) return
        runCatching {
            (rootView.findViewById<EcCardPager>(R.id.ti3).adapter as? BaseEcCardAdapter<*>)?.reportExposure()
            reportProductShow((EcCardViewUtils.findViewSafely(R.id.ti3, rootView) as EcCardPager).currentItem)
        }
       EcCardEventReporter.markModuleShown(aweme, null)
    }

    /**
     * Loading shows the dots and hides the pager; the end reverses this. Animation calls are
     * skipped when the view reports isReady.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            loadStartTime = System.currentTimeMillis()
            EcCardEventReporter.reportSearchCardStep("card_show_loading", null, null)
            rootView.findViewById<LoadingDotsView?>(R.id.view_loading)
                .takeUnless { it?.isReady == true }?.startAnimation()
            rootView.findViewById<LoadingDotsView>(R.id.view_loading).visibility = View.VISIBLE
            rootView.findViewById<EcCardPager>(R.id.ti3).visibility = View.GONE
            return
        }
        rootView.findViewById<LoadingDotsView?>(R.id.view_loading)
            .takeUnless { it?.isReady == true }?.stopAnimation()
        rootView.findViewById<LoadingDotsView>(R.id.view_loading).visibility = View.GONE
        rootView.findViewById<EcCardPager>(R.id.ti3).visibility = View.VISIBLE
        // loadStartTime is not cleared, so each end reports the time since the most recent start.
        loadStartTime?.apply {
            EcCardEventReporter.reportSearchCardStep("card_end_loading", System.currentTimeMillis() - this, null)
        }
    }

    companion object {
        /**
         * Returns "fail" when the cached holder has no requestId.
         */
        @JvmStatic
        fun getAwemeRequestId(aweme: Aweme): String =
            AwemeCardCache.getOrCreate(aweme).requestId ?: "fail"
    }
}
