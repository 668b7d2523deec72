/*
 * Adapts an e-commerce fallback card to the feed's native-card lifecycle. Each lifecycle callback
 * first moves the lazily built SearchFallbackCard player to a matching state, but only when the
 * player has a model; it then updates visibility and sends reports. bindData stores the Aweme and
 * its card model, styles the inflated card view from the fallback data's style and config, wires
 * click listeners and installs a product pager adapter. The pause, resume, select and bind paths
 * keep their card state (dataReady, isCardVisible, viewModel) on FeedEcCardHolder and cast this to
 * it, so a concrete subclass must be that type. Later callbacks read the aweme and cardModel
 * captured by the last onBind.
 */
package app.ui

import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ecommerce.clicks.EcommerceCardClickListener
import app.ecommerce.clicks.ProductCardClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.fallback.EcSearchFallbackCardData
import com.ss.android.ugc.aweme.ecommerce.search.utils.SignalMonitor
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cardinsert.IFeedLynxFallbackNativeCard
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import com.ss.android.ugc.tiktok.lite.R

abstract class AbstractFeedEcCardHolder(
    val container: ViewGroup,
    val fragment: Fragment
) : IFeedLynxFallbackNativeCard, PlayerViewProvider {

    /**
     * Set by bindData and read by every later callback; null until the first onBind.
     */
    var aweme: Aweme? = null
    /**
     * Holds the result of getCardModel for the bound Aweme; its fallbackData drives styling and
     * reporting and may be null.
     */
    var cardModel: EcSearchFallbackCardModel? = null

    /**
     * The player view is built on first use of player, which bindData already triggers through
     * setBgmUrl.
     */
    val playerHolder: Lazy<SearchFallbackCard> = lazy {
        SearchFallbackCard(container.context)
    }

    val player: SearchFallbackCard get() = playerHolder.value

    /**
     * Inflated once during construction with attachToRoot false, so it is not added to container
     * here; getView substitutes an empty View if this is null.
     */
    val cardView: ViewGroup? = ViewHooks.inflate(
        ViewHooks.layoutInflater(ThemedContext(container.context, R.style.y6)),
        R.layout.btj,
        container,
        false
    ) as ViewGroup?

    abstract fun unselectCard(
        isUserAction: Boolean,
        aweme: Aweme?,
        cardData: EcSearchFallbackCardData?
    )

    /**
     * Called from onUnbind after the player is stopped, with the fallback data and Aweme from the
     * last bind.
     */
    abstract fun releaseCard(
        cardData: EcSearchFallbackCardData?,
        aweme: Aweme?
    )

    override fun getParams(): HashMap<*, *> = HashMap<Any, Any>()

    override fun isFallbackEnabled(): Boolean = true

    override fun onInit() = Unit

    /**
     * Property initializers run in declaration order, so cardView is already inflated here;
     * addView(child, width, height) adds a 1 by 1 pixel container.
     */
    private val playViewContainer = FrameLayout(container.context).also {
        cardView?.addView(it, 1, 1)
    }

    /**
     * Resolved only when a bind ends without usable products and calls trackAbility.
     */
    private val abilityLazy: Lazy<DataLayerAbility> = lazy {
        DataLayerPlatform.getPlatform().getAbility()
    }

    override fun getCustomSurfaceLifecycleListener(): SurfaceTextureCallback? = null

    override fun getPlayViewContainer(): FrameLayout = playViewContainer

    override fun getSurface(): Surface? = null

    override fun getView(): View = cardView ?: View(container.context)

    override fun onRelease() = Unit

    override fun onBind(aweme: Aweme) {
        bindData(aweme)
    }

    /**
     * Unlike the other callbacks, this releases the player and clears its model without checking
     * for a model first.
     */
    override fun onDestroyView() {
        player.setState(EcCardPlayerState.RELEASE)
        player.model = null
    }

    override fun onPause() {
        if (player.model != null) {
            player.setState(EcCardPlayerState.PAUSE)
        }
        val cur = aweme
        val curData = cardModel?.fallbackData
        val holder = this as FeedEcCardHolder
        if (holder.dataReady) {
            holder.isCardVisible = false
            // A stay report with reason "other" needs ready data, no suppression, and both the
            // Aweme and the fallback data present.
            if (!EcSearchCardClickHandler.suppressReport && cur != null && curData != null) {
                curData.cardConfig?.let {
                    EcCardEventReporter.reportCardStay(cur, it, "other")
                }
            }
        }
    }

    override fun onResume() {
        if (player.model != null) {
            player.setState(EcCardPlayerState.RESUME)
        }
        val cur = aweme
        val holder = this as FeedEcCardHolder
        if (holder.dataReady) {
            // Refreshes the cached card entry of the current Aweme before the card is marked
            // visible again.
            cur?.let { FeedCardCacheRegistry.getOrCreate(it).refreshCard() }
            holder.isCardVisible = true
        }
    }

    /**
     * Nothing beyond the player state change happens unless the last bind set dataReady; module,
     * card and button reports are each guarded so they fire once per Aweme.
     */
    override fun onSelected(position: Int, aweme: Aweme?) {
        if (player.model != null) {
            player.setState(EcCardPlayerState.PLAY)
        }
        val curData = cardModel?.fallbackData
        val holder = this as FeedEcCardHolder
        if (holder.dataReady) {
            holder.viewModel.selectedState.value = true
            holder.isCardVisible = true
            aweme?.let { awemeRef ->
                FeedCardCacheRegistry.getOrCreate(awemeRef).refreshCard()
                // isModuleShown and markModuleShown make exposure and product-show logging run
                // once per Aweme.
                if (!EcCardEventReporter.isModuleShown(awemeRef, null)) {
                    // A missing pager or a failed cast is swallowed here, and markModuleShown
                    // still runs afterwards, so exposure is not retried on the next selection.
                    runCatching {
                        val pager = container.findViewById<ProductViewPager>(R.id.ti3)
                        val cardAdapter = pager.adapter
                        if (cardAdapter is BaseEcCardAdapter<*>) {
                            cardAdapter.reportExposure()
                        }
                        holder.logProductShow(
                            (FeedCardStyler.findViewSafely(R.id.ti3, container) as ProductViewPager).currentItem
                        )
                    }
                    EcCardEventReporter.markModuleShown(awemeRef, null)
                }
                curData?.cardConfig?.let { config ->
                    EcCardUtils.reportWrongType(
                        config, awemeRef, holder.getCardPosition()
                    )
                    val curAwemeId = awemeRef.aid
                    // An Aweme id already present in shownKeys is reported as a delete failure
                    // with code "1".
                    if (curAwemeId != null && EcCardUtils.shownKeys.contains(curAwemeId)) {
                        EcCardEventReporter.reportCardDeleteFail(
                            awemeRef, config, "1"
                        )
                    }
                    // The show event, the service notification, the button events and the
                    // search-words event are sent only the first time this Aweme's card is seen.
                    if (!EcCardEventReporter.isCardReported(awemeRef)) {
                        pluggableSpi(IFeedEcCardService::class.java)
                            ?.notifyCardShown(true, 0, config.cardSubtype)
                        // Taken before the show report and passed to reportSearchWordsShow; a
                        // current index of 4 gives 5.
                        val curIndex = SignalMonitor.currentIndex() + 1
                        EcCardEventReporter.tryReportCardShow(
                            awemeRef, config, holder.hasPendingLoad
                        )
                        val btnNoInterest = container.findViewById<View>(R.id.cgl)
                        // A button event is sent only when that button is visible, so a hidden
                        // no-interest or see-more button produces no event.
                        if (btnNoInterest.visibility == View.VISIBLE) {
                            EcCardEventReporter.reportButtonShow(
                                awemeRef, config, "no_interest"
                            )
                        }
                        val btnSeeMore = container.findViewById<View>(R.id.cew)
                        if (btnSeeMore.visibility == View.VISIBLE) {
                            EcCardEventReporter.reportButtonShow(
                                awemeRef, config, "see_more"
                            )
                        }
                        EcCardEventReporter.reportSearchWordsShow(
                            awemeRef,
                            config,
                            FeedCardCacheRegistry.getOrCreate(awemeRef).words,
                            FeedEcCardHolder.getAwemeId(awemeRef),
                            curIndex
                        )
                    }
                }
                // Runs on every selection that has an Aweme, outside the once-only guards.
                holder.cardModel?.markProductsShown()
            }
            val vp = container.findViewById<ProductViewPager>(R.id.ti3)
            vp?.let { pager ->
                val lp = pager.layoutParams
                // Copies the pager's laid-out pixel height into its layout params, so its height
                // becomes a fixed value rather than a size rule.
                lp.height = pager.height
                ViewHooks.setLayoutParams(pager, lp)
            }
            // Passes null as the current item when no pager is found.
            holder.getCardAdapter()?.notifyVisibleHolders(vp?.currentItem)
        }
    }

    /**
     * Stops the player and drops its model before the subclass releases the card.
     */
    override fun onUnbind() {
        if (player.model != null) {
            player.setState(EcCardPlayerState.STOP)
            player.model = null
        }
        val aweme = aweme
        releaseCard(
            cardData = cardModel?.fallbackData,
            aweme = aweme
        )
    }

    override fun onUnselected(isUserAction: Boolean) {
        // Only pauses and keeps the model, so a later onSelected can move the same player back to
        // PLAY.
        if (player.model != null) {
            player.setState(EcCardPlayerState.PAUSE)
        }
        val aweme = aweme
        val cardData = cardModel?.fallbackData
        unselectCard(
            isUserAction = isUserAction,
            aweme = aweme,
            cardData = cardData
        )
    }

    private fun bindData(aweme: Aweme) {
        this.aweme = aweme

        val nativeCardModel = getCardModel(aweme)
        this.cardModel = nativeCardModel
        val fallbackData = nativeCardModel?.fallbackData

        // Called even when fallbackData is null, passing a null URL.
        player.setBgmUrl(fallbackData?.cardBgmUrl)

        // Without fallback data only tracking runs; dataReady and the views keep whatever an
        // earlier bind left.
        if (fallbackData == null) {
            EcCardUtils.trackAbility(aweme, abilityLazy.value)
            return
        }
        // Card state and callbacks live in the concrete holder.
        val holder = this as FeedEcCardHolder

        // The long-press listener and theme binding apply only when this config value is exactly
        // 1.
        if (CardLongPressConfig.getValue() == 1) {
            cardView?.let { view ->
                view.bindTuxThemeValue(ThemeConfigs.providerLazy.value as ThemeConfig)
                view.setOnLongClickListener(
                    FeedCardLongClickListener(
                        cardData = fallbackData,
                        aweme = aweme
                    )
                )
            }
        }

        // Every bind resets the selected state; onSelected sets it back to true.
        holder.viewModel.selectedState.value = false

        // A missing config or style ends the bind before dataReady is set or onBindFinished runs.
        val cardConfig = fallbackData.cardConfig ?: return
        val cardStyle = fallbackData.cardStyle ?: return
        // Set before the product check, which can clear it again further down.
        holder.dataReady = true
        // initialized is false when a background image is applied and true when there is none.
        cardStyle.cardBgImg?.let { cardBg ->
            FeedCardStyler.setRoundedBackground(
                container,
                cardBg
            )
            holder.initialized = false
        } ?: run { holder.initialized = true }

        container.findViewById<SmartImageView>(R.id.tif)?.let { icon ->
            val iconRequest = EcImageLoader.load(cardStyle.titleIcon)
            iconRequest.target = icon
            ViewHooks.display(iconRequest)
        }

        container.findViewById<TuxTextView>(R.id.tie)?.let { titleView ->
            titleView.setFontSize(26f)
            titleView.text = cardConfig.searchCardInfo?.query
            FeedCardStyler.setTextColor(titleView, cardStyle.cardTitleTextColor, "#FF000000")
            titleView.bindTuxThemeValue(ThemeConfigs.getPrimaryConfig())
            ViewHooks.setOnClickListener(
                ProductCardClickListener(
                    holder = holder,
                    view = titleView,
                    aweme = aweme,
                    cardStyle = cardStyle,
                    cardConfig = cardConfig
                ),
                titleView
            )
        }

        val noInterestBtn = container.findViewById<CardActionButton>(R.id.cgl)
        noInterestBtn.setTag(R.id.e_r, true)
        noInterestBtn.setAutoSizeTextEnabled(true)
        noInterestBtn.setText(cardStyle.cardBtnNoInterestText)
        FeedCardStyler.setTextColor(noInterestBtn, cardStyle.cardBtnNoInterestTextColor, "#FF000000")
        FeedCardStyler.setColor(noInterestBtn, cardStyle.cardBtnNoInterestBgColor, "#5CFFFFFF")
        // Only the no-interest button uses EcommerceCardClickListener; the title, the see-more
        // button and the layout share ProductCardClickListener.
        ViewHooks.setOnClickListener(
            EcommerceCardClickListener(
                holder = holder,
                aweme = aweme,
                cardConfig = cardConfig
            ),
            noInterestBtn
        )

        val seeMoreBtn = container.findViewById<CardActionButton>(R.id.cew)
        seeMoreBtn.setAutoSizeTextEnabled(true)
        seeMoreBtn.setText(cardStyle.cardBtnSeeMoreText)
        FeedCardStyler.setTextColor(seeMoreBtn, cardStyle.cardBtnSeeMoreTextColor, "#FF000000")
        FeedCardStyler.setColor(seeMoreBtn, cardStyle.cardBtnSeeMoreBgColor, "#FFFFFFFF")
        ViewHooks.setOnClickListener(
            ProductCardClickListener(
                holder = holder,
                view = seeMoreBtn,
                aweme = aweme,
                cardStyle = cardStyle,
                cardConfig = cardConfig
            ),
            seeMoreBtn
        )

        FeedCardStyler.setTintColor(
            container.findViewById<TuxIconView>(R.id.w63),
            cardStyle.cardSwipeUpColor,
            "#99252525"
        )

        container.findViewById<ConstraintLayout>(R.id.da2)?.let { layout ->
            layout.bindTuxThemeValue(ThemeConfigs.getPrimaryConfig())
            ViewHooks.setOnClickListener(
                ProductCardClickListener(
                    holder = holder,
                    view = layout,
                    aweme = aweme,
                    cardStyle = cardStyle,
                    cardConfig = cardConfig
                ),
                layout
            )
        }

        // Subclass hook that runs after the shared styling and before the product pager is set up.
        holder.onBindExtra(aweme, cardConfig, cardStyle)

        // This is the same model stored in cardModel above.
        val scrollModel = holder.cardModel
        val productList = fallbackData.productInfo
        // With no products or no model, the card stays not ready and the pager is never given an
        // adapter, but onBindFinished still runs.
        if (productList.isNullOrEmpty() || scrollModel == null) {
            holder.dataReady = false
            EcCardUtils.trackAbility(aweme, abilityLazy.value)
        } else {
            if (productList.isEmpty()) {
                holder.dataReady = false
                EcCardUtils.trackAbility(aweme, abilityLazy.value)
            }

            // Plays the loading animation only if the view reports isReady, and then hides it.
            container.findViewById<LoadingDotsView>(R.id.view_loading)
                .takeIf { it.isReady }
                ?.playAnimation()
            ViewHooks.setLoadingVisibility(
                container.findViewById<LoadingDotsView>(R.id.view_loading),
                View.GONE
            )
            ViewHooks.setPagerVisibility(
                container.findViewById<ProductViewPager>(R.id.ti3),
                View.VISIBLE
            )

            (FeedCardStyler.findViewSafely(R.id.ti3, container) as ProductViewPager?)
                ?.let { productViewPager ->
                    val extra = FeedCardCacheRegistry.getOrCreate(aweme)
                    // Cover URLs are built from the registry entry's productList, not from the
                    // fallback data's productInfo.
                    extra.coverUrls = CoverUrlFormatter.format(
                        extra.productList.mapNotNull { it.cover }
                    )

                    // Item width is the screen width minus the horizontal padding on both sides;
                    // for example, 1080 minus 2 × 24 gives 1032.
                    productViewPager.adapter = MultiStyleCardAdapter(
                        aweme,
                        cardConfig,
                        productList,
                        EcCardUtils.buildProductStyle(cardStyle),
                        { },
                        getScreenWidth(container.context) - holder.getHorizontalPadding() * 2,
                        container,
                        ColorLookupRef(holder),
                        CoverPagerCoverCallback(holder),
                        HeaderContentShownFunction(holder)
                    )

                    // Keeps one page on each side of the current page alive.
                    productViewPager.setOffscreenPageLimit(1)

                    // Runs only after the adapter is assigned, because both calls act on the pager
                    // that now has its products.
                    holder.setupPager()
                    holder.bindCards()
                }

            // Deferred until the next pre-draw pass, when the views bound above have been measured
            // and laid out.
            PreDrawHelper.runOnPreDraw(container) { holder.onCardPreDraw() }

            // Reported only when products and a model were present.
            EcCardEventReporter.markLoadAwemes("card_load_success", null, null)
        }

        // Runs for every bind that passed the config and style checks, with or without products.
        holder.onBindFinished(aweme)
    }
}
