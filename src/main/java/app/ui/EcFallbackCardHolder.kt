/*
 * Renders a native e-commerce search card inside the feed's fallback card slot. It inflates a
 * themed layout and looks up its child views once. Each bind fills those views from the model
 * resolved for the Aweme, wires click listeners and sends show events. A lazily created
 * SearchFallbackCard presenter receives the card's BGM URL and drives a player. The lifecycle
 * callbacks move that player through play, resume, pause, stop and release states, but only when
 * it already exists. isSelected and boundCard are the state those callbacks share, so the pause,
 * unselect and resume reports depend on onBind having set boundCard first.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.EcommerceCardClickListener
import app.ecommerce.clicks.ProductCardClickListener2
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cardinsert.IFeedLynxFallbackNativeCard
import com.ss.android.ugc.tiktok.lite.R

// Converts dp to rounded pixels with the system metrics; falls back to 0 on failure.
private fun Float.dpToRoundedPx(): Int =
    try {
        // applyDimension with the DIP unit scales by the system display density, so at density 2.0
        // a value of 16 becomes 32.0 before rounding. The metrics come from Resources.getSystem(),
        // not from the parent's context.
        FloatRounding.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
        )
    } catch (e: Exception) {
        0
    }

/**
 * Serves both as the feed card view and as the PlayerViewProvider the presenter uses for playback,
 * handing out playContainer and no Surface of its own.
 */
class EcFallbackCardHolder(val parentView: ViewGroup) : IFeedLynxFallbackNativeCard,
    PlayerViewProvider {

    /**
     * Inflated once, through a theme wrapper around the parent's context, so themed attributes in
     * the layout resolve against that style.
     */
    val rootView: View =
        run {
            val themedContext = ContextThemeWrapper(parentView.context, R.style.y6)
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(themedContext), R.layout.bte, parentView, false)
        }

    /**
     * Child views are looked up once here and reused on every bind, so onBind only restyles and
     * rewires them.
     */
    val contentContainer: ViewGroup = rootView.findViewById(R.id.thb)
    val productList: RecyclerView = rootView.findViewById(R.id.ti3)
    val titleView: TuxTextView = rootView.findViewById(R.id.tie)
    val subtitleView: TuxTextView = rootView.findViewById(R.id.tic)
    val dividerView: View = rootView.findViewById(R.id.tif)
    val subtitleIcon: SmartImageView = rootView.findViewById(R.id.tid)
    val noInterestButton: TuxButton = rootView.findViewById(R.id.cgl)
    val seeMoreButton: TuxButton = rootView.findViewById(R.id.cew)
    val swipeUpIcon: TuxIconView = rootView.findViewById(R.id.w63)
    val bottomDivider: View = rootView.findViewById(R.id.xj6)
    val clickArea: View = rootView.findViewById(R.id.da2)
    val loadingView: View = rootView.findViewById(R.id.view_loading)

    /**
     * Uses the two-int addView overload, which takes a width and a height, so the container is
     * added to the root sized 1 by 1 pixel rather than at index 1. This needs the inflated root to
     * be a ViewGroup.
     */
    val playContainer: FrameLayout =
        FrameLayout(parentView.context).also {
            (rootView as ViewGroup).addView(it, 1, 1)
        }

    init {
        // Constructed for its side effects only; the instance is not kept.
        TextView(parentView.context)
    }

    /**
     * Creation waits until presenter is first read, and SearchFallbackCard receives this holder,
     * so every property above is already assigned when it runs.
     */
    val presenterLazy = lazy {
        SearchFallbackCard(mHolder = this, hasVideoOnItemView = true)
    }

    val presenter: SearchFallbackCard get() = presenterLazy.value

    /**
     * Set by onSelected and onResume and cleared by onPause, onUnselected and onUnbind. onUnbind
     * reads it to decide whether a closing stay event is still owed.
     */
    var isSelected: Boolean = false
    /**
     * Reassigned on every bind, even to null when resolution fails, and cleared in onUnbind. The
     * stay reports and onResume take their aweme and config from here.
     */
    var boundCard: EcSearchFallbackCardModel? = null

    companion object {
        /**
         * Yields the literal "fail" when the cached entry has no card key, so the search-words
         * report always gets a non-null key.
         */
        @JvmStatic
        fun resolveCardKey(aweme: Aweme): String =
            FeedCardCacheRegistry.getOrCreate(aweme).cardKey ?: "fail"
    }

    init {
        ViewLayoutUtils.runOnPreDraw(parentView) {
            // Starts the player only if the title, the subtitle or either button is visible when
            // this block runs.
            if ((titleView.visibility == View.VISIBLE) ||
                (subtitleView.visibility == View.VISIBLE) ||
                (noInterestButton.visibility == View.VISIBLE) ||
                (seeMoreButton.visibility == View.VISIBLE)
            ) {
                presenter.tryInitPlayer()
            }
        }
    }

    override val view: View get() = rootView

    override fun isFeedCardEnabled(): Boolean = true

    override fun onBind(aweme: Aweme) {
        val model = FeedCardModelResolver.resolve(aweme)
        boundCard = model

        val cardData = model?.fallbackData
        val cardStyle = cardData?.cardStyle

        // Needs the model, config, style and a non-empty product list. For example, a model whose
        // productInfo is empty fails here: only the ability tracking is sent, and the views keep
        // whatever content they had.
        val isValid =
            boundCard != null &&
                cardData != null &&
                cardData.cardConfig != null &&
                cardStyle != null &&
                !cardData.productInfo.isNullOrEmpty()

        if (!isValid) {
            EcCardUtils.trackAbility(aweme, arguments = null)
            return
        }

        // These non-null assertions rest on the isValid check above.
        val config = cardData!!.cardConfig!!
        val products = cardData.productInfo!!
        val style = cardStyle!!

        ViewUtils5.setVisibility(View.GONE, loadingView)

        // Each bind gives the list a linear layout manager and a new adapter over the products.
        // The swipe listener does nothing, and tracking params come from getParams, which returns
        // an empty map.
        productList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration())
            adapter = ProductCardAdapter3(
                aweme = aweme,
                config = config,
                products = products,
                contentStyle = EcCardUtils.resolveContentStyle(style),
                swipeListener = { _, _, _, _ -> },
                onFirstItemChange = null,
                feedProductCardTrackParams = { getParams() },
            )
        }

        EcCardEventReporter.reportSearchCardStep("card_load_success", null, null)

        val cfg = cardData.cardConfig
        val awemeId = aweme.getAid()
        // An aweme whose id is already in EcCardUtils.shownKeys gets a delete-fail event with code
        // "1", independent of the show flow below.
        if (awemeId != null && EcCardUtils.shownKeys.contains(awemeId)) {
            EcCardEventReporter.reportCardDeleteFail(aweme, cfg, "1")
        }
        // The whole show block (service notification, card show, button shows, search-words show
        // and adapter exposure) runs only while isCardShown returns false for this aweme.
        if (!EcCardEventReporter.isCardShown(aweme)) {
            val service = pluggableSpi(IFeedEcCardService::class.java)
            service?.notifyCardShown(isSearchCard = true, cardPosition = 0, cardSubtype = cfg.cardSubtype)
            // The monitor's current signal plus one; it is only passed to the search-words report.
            val signal = SignalMonitor.getSignal() + 1
            EcCardEventReporter.tryReportCardShow(
                aweme = aweme,
                config = cfg,
                isSearchCard = true,
            )
            // These visibility checks run before the styling further down, so they reflect the
            // layout's defaults or a previous bind rather than this bind's content.
            if (noInterestButton.visibility == View.VISIBLE) {
                EcCardEventReporter.reportButtonShow(aweme, cfg, "no_interest")
            }
            if (seeMoreButton.visibility == View.VISIBLE) {
                EcCardEventReporter.reportButtonShow(aweme, cfg, "see_more")
            }
            if (titleView.visibility == View.VISIBLE) {
                // Product ids come from the bound model; entries without an id are dropped and the
                // rest are copied into an ArrayList.
                val pids = boundCard?.fallbackData?.productInfo?.mapNotNull { it.productId }?.let { ArrayList(it) }
                EcCardEventReporter.reportSearchWordsShow(
                    aweme = aweme,
                    config = cfg,
                    productIds = pids,
                    cardKey = resolveCardKey(aweme),
                    signal = signal,
                )
            }
            val recyclerAdapter = productList.adapter
            // Exposure is delegated only when the adapter implements
            // EcommerceCardTrackExtraAdapter.
            if (recyclerAdapter is EcommerceCardTrackExtraAdapter) {
                recyclerAdapter.reportExposure()
            }
        }

        val config2 = cardData.cardConfig

        FeedCardStyler.applyBackgroundImage(parentView, style.cardBgImg)

        // 16dp left and right, 20dp top and bottom; any side whose conversion throws gets 0.
        contentContainer.setPadding(16f.dpToRoundedPx(), 20f.dpToRoundedPx(), 16f.dpToRoundedPx(), 20f.dpToRoundedPx())

        // These are collapsed and hidden before their image and text are set below, and setting
        // content does not change their visibility.
        collapseView(subtitleIcon)
        collapseView(subtitleView)
        hideView(dividerView)

        subtitleIcon.run {
            val request = ImageLoader11.createRequest(style.subtitleIcon)
            request.target = this
            ViewUtils5.loadImage(request)
        }

        subtitleView.run {
            text = style.cardSubtitleText
            FeedCardStyler.applyTextColor(this, style.cardSubtitleTextColor, "#A6000000")
        }

        titleView.run {
            // The title shows the search query from the card config. A click goes to
            // ProductCardClickListener2 with this holder, the aweme, the style and the config.
            setFontSize(26.0f)
            text = config2.searchCardInfo?.query
            FeedCardStyler.applyTextColor(this, style.cardTitleTextColor, "#FF000000")
            val primaryConfig = ComponentRegistry10.getPrimaryConfig()
            ViewBinder9.bind(this, primaryConfig)
            ViewUtils5.setClickListener(
                ProductCardClickListener2(this, this@EcFallbackCardHolder, aweme, style, config2, 15),
                this,
            )
        }

        noInterestButton.run {
            setTag(R.id.e_r, true)
            text = style.cardBtnNoInterestText
            FeedCardStyler.applyTextColor(this, style.cardBtnNoInterestTextColor, "#FF000000")
            FeedCardStyler.applyButtonBackground(this, style.cardBtnNoInterestBgColor, "#5CFFFFFF")
            // The no-interest click uses EcommerceCardClickListener, while the title, see-more and
            // click area use ProductCardClickListener2, each with a different final int and
            // argument order.
            ViewUtils5.setClickListener(
                EcommerceCardClickListener(this@EcFallbackCardHolder, aweme, config2, 6),
                noInterestButton,
            )
        }

        seeMoreButton.run {
            text = style.cardBtnSeeMoreText
            FeedCardStyler.applyTextColor(this, style.cardBtnSeeMoreTextColor, "#FF000000")
            FeedCardStyler.applyButtonBackground(this, style.cardBtnSeeMoreBgColor, "#FFFFFFFF")
            ViewUtils5.setClickListener(
                ProductCardClickListener2(this, aweme, this@EcFallbackCardHolder, config2, style, 13),
                this,
            )
        }

        FeedCardStyler.applySwipeIconColor(swipeUpIcon, style.cardSwipeUpColor, "#99252525")

        // The start, center and end colors come from the style. R.attr.e8 is passed as the start
        // color resource, with 8dp corners and a center position of 16.
        FeedCardStyler.applyGradientBackground(
            container = contentContainer,
            startColor = style.cardContentBgStartColor,
            centerColor = style.cardContentBgCenterColor,
            endColor = style.cardContentBgEndColor,
            startColorRes = R.attr.e8,
            cornerRadiusDp = 8,
            centerYPercent = 16,
        )

        clickArea.run {
            val primaryConfig2 = ComponentRegistry10.getPrimaryConfig()
            ViewBinder9.bind(this, primaryConfig2)
            ViewUtils5.setClickListener(
                ProductCardClickListener2(this, aweme, config2, style, this@EcFallbackCardHolder, 14),
                this,
            )
        }

        presenter.setBgmUrl(cardData.cardBgmUrl)
    }

    override fun getSurface(): Surface? = null

    /**
     * Marks the aweme's cache entry as shown, then moves an existing player to PLAY. Without a
     * player only the flag changes.
     */
    override fun onSelected(position: Int, aweme: Aweme?) {
        isSelected = true
        if (aweme != null) {
            val cache = FeedCardCacheRegistry.getOrCreate(aweme)
            cache.markShown()
            FeedCardCacheRegistry.getOrCreate(aweme)
        }
        if (presenter.currentPlayer != null) {
            presenter.setState(EcCardPlayerState.PLAY)
        }
    }

    /**
     * Unlike onSelected, this takes the aweme from boundCard, so nothing is marked until a
     * successful bind has set it.
     */
    override fun onResume() {
        val aweme = boundCard?.aweme
        if (aweme != null) {
            val cache = FeedCardCacheRegistry.getOrCreate(aweme)
            cache.markShown()
        }
        isSelected = true
        if (presenter.currentPlayer != null) {
            presenter.setState(EcCardPlayerState.RESUME)
        }
    }

    /**
     * Reports a stay event of type "other" unless EcSearchCardClickHandler.isClickBlocked is set.
     */
    override fun onPause() {
        isSelected = false
        val aweme = boundCard?.aweme
        val isBlocked = EcSearchCardClickHandler.isClickBlocked
        if (!isBlocked) {
            if (aweme == null) return
            val config = boundCard?.fallbackData?.cardConfig ?: return
            EcCardEventReporter.reportCardStay(
                aweme = aweme,
                config = config,
                type = "other",
            )
        }
        if (presenter.currentPlayer != null) {
            presenter.setState(EcCardPlayerState.PAUSE)
        }
    }

    /**
     * Reports the stay as type "draw" with a direction; for example, isScrollDown true gives
     * "down". The config and aweme are captured before isSelected is cleared.
     */
    override fun onUnselected(isScrollDown: Boolean) {
        val config = boundCard?.fallbackData?.cardConfig
        val aweme = boundCard?.aweme
        isSelected = false
        val isBlocked = EcSearchCardClickHandler.isClickBlocked
        if (!isBlocked) {
            if (aweme == null) return
            config ?: return
            val direction = if (isScrollDown) "down" else "up"
            EcCardEventReporter.reportCardStay(
                aweme = aweme,
                config = config,
                type = "draw",
                value = direction,
            )
        }
        if (presenter.currentPlayer != null) {
            presenter.setState(EcCardPlayerState.PAUSE)
        }
    }

    override fun onDetachView() {}

    override fun onAttachView() {}

    /**
     * Releases the player and drops the reference. Reading presenter here creates it if nothing
     * used it before.
     */
    override fun onDestroyView() {
        presenter.setState(EcCardPlayerState.RELEASE)
        presenter.currentPlayer = null
    }

    /**
     * A still-selected card first runs onUnselected(false), reporting a stay with direction "up".
     * State is then cleared, and any player is stopped rather than released.
     */
    override fun onUnbind() {
        if (isSelected) {
            onUnselected(false)
        }
        boundCard = null
        isSelected = false
        if (presenter.currentPlayer != null) {
            presenter.setState(EcCardPlayerState.STOP)
            presenter.currentPlayer = null
        }
    }

    override fun getParams(): HashMap<String, Any> = HashMap()

    /**
     * The same 1-by-1 container created at construction is returned every time.
     */
    override fun getPlayViewContainer(): FrameLayout = playContainer

    override fun getCustomSurfaceLifecycleListener(): SurfaceTextureCallback? = null
}
