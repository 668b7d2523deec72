/*
 * Feeds a RecyclerView panel of anchored product cards, choosing per position between rows of one
 * card, rows of two cards and an optional trailing footer. Per-product price, promotion, rating,
 * seller and cart data arrive as maps keyed by the product id string through applyParams, which
 * loadCachedData and cacheAnchors both use, and applyParams then notifies each position so
 * RecyclerView rebinds it. onBindViewHolder fills title, cover, status text and click listeners.
 * bindPanelItem and bindProductDetails draw prices, labels, countdowns and add-to-cart state from
 * the maps, either on payload binds or, in the optimized mode, at the end of full binds. Countdown
 * state passed into label binding stays in the adapter until releaseTimers resets it, and onEvent
 * reports stay time and then unsubscribes the stay-time listener.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.AnchorLabelClickListener
import app.ecommerce.clicks.FeedEcCardClickListener
import kotlin.jvm.internal.AnchorProductActionLambda
import kotlin.jvm.internal.CallbackDispatcher
import app.lambdas.ProductManagerInitializer
import app.tasks.ExposureRunnable
import app.tasks.LayoutRunnable
import app.ui.click2.ActionButtonClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.anchor.adapter.AnchorPanelProductManager
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.search.SearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.CartEntry
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel
import com.ss.android.ugc.aweme.ecommerce.model.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.model.ShowTextInfo
import com.ss.android.ugc.aweme.ecommerce.model.SimplePrice
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.model.VideoProductDaInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.search.ISearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercebase.view.PromotionLogo
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Adapter behind the product anchor panel. It also implements BulletProductStayTimeListener, so
 * onEvent receives stay durations. priceMode selects where the item-holder price text comes from:
 * 1 means the product's own formatPrice, 2 means the formatPrices map, and any other value leaves
 * the view's text unchanged. panelStyle, taken from panelConfig, decides how many products share a
 * row and which view type each position gets.
 */
class AnchorPanelAdapter(
    val productModel: ProductListModel,
    val context: Context,
    val trackParams: HashMap<String, String>?,
    val isVideoMode: Boolean,
    var priceMode: Int,
    val videoService: IECommerceVideoService?,
    val anchorService: IECommerceAnchorService?,
    val panelConfig: AnchorPanelConfig,
    val panelCallback: AnchorPanelCallback?
) : RecyclerAdapter<RecyclerView.ViewHolder>(), BulletProductStayTimeListener {

    /**
     * Convenience constructor that passes a null panelCallback. With no callback, applyParams
     * always notifies with payloads. The optimized binding branches in onBindViewHolder and in the
     * payload overload stay off, whatever EcAnchorPanelPerformanceOptimization reports.
     */
    constructor(
        productModel: ProductListModel,
        context: Context,
        trackParams: HashMap<String, String>?,
        isVideoMode: Boolean,
        priceMode: Int,
        videoService: IECommerceVideoService?,
        anchorService: IECommerceAnchorService?,
        panelConfig: AnchorPanelConfig
    ) : this(productModel, context, trackParams, isVideoMode, priceMode, videoService, anchorService, panelConfig, null)

    /**
     * These per-product maps are keyed by the product id converted to a string. They start null
     * and are replaced outright by applyParams. A null map or a missing key yields null for that
     * product in the lookups below, so the card is drawn without that piece.
     */
    var promotionLogos: Map<String, List<PromotionLogo>>? = null
    var formatPrices: Map<String, String>? = null
    var promotionInfos: Map<String, PromotionInfo>? = null
    var simplePrices: Map<String, SimplePrice>? = null
    var priceLabels: Map<String, String>? = null
    var originalPrices: Map<String, String>? = null
    var extraParams: Map<String, Map<String, Any>>? = null
    var addToCartButtons: Map<String, AddToCartButton>? = null
    var extraTexts: Map<String, String>? = null
    var scores: Map<String, Float>? = null
    var counts: Map<String, Int>? = null
    var showTextInfos: Map<String, ShowTextInfo>? = null
    var badgeTexts: Map<String, String>? = null
    var ribbonTexts: Map<String, String>? = null
    var videoProductInfos: Map<String, VideoProductDaInfo>? = null
    var brandLogos: Map<String, EnhancedBrandLogo>? = null
    var sellerInfos: Map<String, SellerInfo>? = null
    var skuLists: Map<String, List<SkuItem>>? = null
    /**
     * A single cart entry shared by the whole panel rather than keyed per product; createItemData
     * hands the same instance to every card model.
     */
    var cartEntry: CartEntry? = null
    var labels: Map<String, String>? = null
    /**
     * Time bounds copied from the applied params. They are passed unchanged into each card model
     * and into the countdown label binders in bindProductDetails.
     */
    var enterTime: Long = 0
    var leaveTime: Long = 0
    var discountTexts: Map<String, String>? = null
    var productParams: Map<String, Map<String, String>>? = null
    var hasPendingRefresh: Boolean = false

    /**
     * The items shown by the panel, fixed at construction. When the model carries no ready product
     * list, product anchors are filtered out of its raw anchor list and converted. Positions
     * handed to the binders index into this list; the footer position added by getItemCount lies
     * one past its end.
     */
    val products: List<AnchorProductInfoModel> = productModel.products
        ?: AnchorBizUtils.toProductInfoModels(AnchorBizUtils.filterProductAnchors(productModel.anchors), true)
    /**
     * Entrance form used in tracking. The first non-null of the helper's answer and the model's
     * own field wins. Otherwise the product count decides: three products give video_multi_anchor,
     * while one product or a null list gives video_single_anchor.
     */
    val entranceForm: String = AnchorTrackHelper.getEntranceForm(productModel, isVideoMode)
        ?: productModel.entranceForm
        ?: productModel.products.let { if (it != null && it.size > 1) "video_multi_anchor" else "video_single_anchor" }
    /**
     * Read once from panelConfig. In the row count and in getItemViewType, style 1 gives every
     * product its own row, style 2 does so only for the first product, and any other value behaves
     * like 0 and pairs products two per row.
     */
    val panelStyle: Int = panelConfig.panelStyle
    /**
     * When true, one extra footer item is appended after the products, and getItemViewType gives
     * it type 2.
     */
    val showMaybeYouLike: Boolean = panelConfig.enableMaybeYouLike
    /**
     * Flash-sale timers keyed by product id string. getCountdownParams reads them when add-to-cart
     * tracking is built, and releaseTimers resets and drops them.
     */
    val countdownTimers: MutableMap<String, FlashSaleCountdown> = LinkedHashMap()
    /**
     * Countdown label managers handed to the label binders in bindProductDetails. releaseTimers
     * calls release on each of them and empties the map.
     */
    val countdownHolders: MutableMap<String, CountDownManager> = LinkedHashMap()

    // 每一行一个标记：大卡独占一行，小卡两个一行
    val visibilityFlags: BooleanArray = run {
        val size = products.size
        var index = 0
        var rows = 0
        while (index < size) {
            var step = 2
            // A row holds one product when panelStyle is 1, or when it is 2 and the row is the
            // first; otherwise it holds two. With five products, style 0 walks indices 0, 2 and 4
            // and ends with 3 rows, style 2 takes one product and then two and two for 3 rows, and
            // style 1 gives 5 rows. One flag per row starts false; applyParams passes the array to
            // updateVisibility, and checkVisibilityFlag reads it.
            if (panelStyle != 0 && (panelStyle == 1 || panelStyle == 2 && rows == 0)) {
                step = 1
            }
            index += step
            rows++
        }
        BooleanArray(rows)
    }
    /**
     * Labels recorded per product in bindProductDetails, keyed by product id string. The whole map
     * goes into the extra-info show event each time a card's details are bound.
     */
    val promotionLabelMap: MutableMap<String, List<PromotionLabel>> = LinkedHashMap()
    /**
     * Search log parameters, taken once at construction. The search dependency service comes
     * either from the plugin factory, with its load time and result reported to
     * ServiceLoadMonitor, or from the service manager. ServiceLocator is initialized first on both
     * paths. The named keys are then pulled for the model's event type.
     */
    val searchParams: Map<String, String> = run {
        val searchService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            searchService = SearchDependencyService.createISearchDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, ISearchDependencyService::class.java.name,
                searchService?.javaClass?.name, searchService != null
            )
        } else {
            ServiceLocator.INSTANCE.ensureInitialized()
            searchService = ServiceLocator.serviceManager.getService(ISearchDependencyService::class.java)
        }
        (searchService as ISearchDependencyService).getLogParamsFromSearch(
            productModel.eventType, "", "search_id", "search_result_id", "search_entrance",
            "click_recom_search_entrance", "list_item_id", "last_from_group_id", "origin_is_mall_tab"
        )
    }
    val extraLabelMap: MutableMap<String, String> = LinkedHashMap()
    val renderedPositions: MutableList<Int> = ArrayList()
    val exposedPositions: MutableList<Int> = ArrayList()
    val pendingPositions: HashSet<Int> = HashSet()
    /**
     * The product manager is created on first access through productManager, not at construction.
     * It supplies track info, search params, the selected position and the stay-time listener used
     * below.
     */
    val productManagerLazy: LazyValue<AnchorPanelProductManager> = LazyValues.of(ProductManagerInitializer(this, 451))

    val productManager: AnchorPanelProductManager
        get() = this.productManagerLazy.value

    // 创建item数据
    fun createItemData(i: Int): PanelProductCardUiModel {
        // Builds the card model for position i by looking up the per-product maps with the
        // product's id string, plus the shared cart entry, the time bounds and the visibility flag
        // of the position's row. Nothing is cached, so each call reflects whatever applyParams
        // last stored.
        val productId = ListProtector.get(this.products, i).extraData.productId
        val pid = productId?.toString() ?: ""
        return PanelProductCardUiModel(
            i, pid,
            this.formatPrices?.get(pid),
            this.originalPrices?.get(pid),
            this.priceLabels?.get(pid),
            this.discountTexts?.get(pid),
            this.promotionInfos?.get(pid),
            this.simplePrices?.get(pid),
            this.promotionLogos?.get(pid),
            this.extraParams?.get(pid),
            this.addToCartButtons?.get(pid),
            this.scores?.get(pid),
            this.counts?.get(pid),
            this.showTextInfos?.get(pid),
            this.badgeTexts?.get(pid),
            this.ribbonTexts?.get(pid),
            this.videoProductInfos?.get(pid),
            this.brandLogos?.get(pid),
            this.sellerInfos?.get(pid),
            this.skuLists?.get(pid),
            this.cartEntry,
            this.labels?.get(pid),
            this.enterTime, this.leaveTime,
            AnchorBizUtils.checkVisibilityFlag(this.panelStyle, this.visibilityFlags, i),
            this.productParams?.get(pid)
        )
    }

    // 释放定时器资源
    fun releaseTimers() {
        // Each flash-sale timer loses its listeners and its pending tick, then has its remaining
        // time set back to the total before its status is refreshed. An exception from one timer
        // is swallowed so the loop still reaches the others. The map is cleared afterwards.
        for (entry: MutableMap.MutableEntry<String, FlashSaleCountdown> in this.countdownTimers.entries) {
            val flashSaleCountdown = entry.value
            try {
                flashSaleCountdown.listeners.clear()
                val handler = flashSaleCountdown.handler
                handler.removeCallbacks(flashSaleCountdown.tickRunnable)
                flashSaleCountdown.remainingMs = flashSaleCountdown.totalMs
                flashSaleCountdown.updateStatus()
            } catch (th: Exception) {
            }
        }
        countdownTimers.clear()
        val it2: MutableIterator<MutableMap.MutableEntry<String, CountDownManager>> =
            this.countdownHolders.entries.iterator()
        // Every countdown manager is released before the map is emptied, so later binds start with
        // no managers.
        while (it2.hasNext()) {
            it2.next().value.release()
        }
        countdownHolders.clear()
    }

    // 绑定底部按钮点击事件
    fun bindBottomButton(view: View, anchorProductInfoModel: AnchorProductInfoModel, i: Int, z: Boolean) {
        // Skipped entirely for a big card when the bottom button style setting is 2. In that style
        // onBindViewHolder gives the button its own text and debounced handler.
        if (AnchorBizUtils.isBigItem(this.panelStyle, i) &&
            AbConfigProvider.getInstance().getIntValue(31744, 0, "ec_anchor_panel_bottom_button_style", true) == 2
        ) {
            return
        }
        val en = view.findViewById<BottomActionButton>(R.id.cwg)
        val productId = anchorProductInfoModel.extraData.productId
        val pid = productId?.toString() ?: ""
        // The btm token is built from the panel style and the position, then attached to the view.
        // The resulting parameters travel with whichever listener is installed below.
        val btmToken = BtmTokenUtils.buildBtmToken(this.panelStyle, i, "c0417.d4352_iplaceholder_w1351")
        val btmParams = BtmTokenUtils.createBtmToken(view, btmToken)
        // With z true and a product not marked down, the button gets the regular throttled
        // listener and the method returns. If z is false or the product is down, the button is
        // disabled but still accepts clicks, which go to FeedEcCardClickListener. bindPanelItem
        // calls this with true and then, for add-to-cart status 3, again with false, so that case
        // ends with the disabled button.
        if (z) {
            val productStatus = anchorProductInfoModel.extraData.productStatus
            if (productStatus == null || productStatus != ProductStatusEnum.PRODUCT_STATUS_DOWN.value) {
                if (en != null) {
                    ViewUtils.setThrottledClickListener(
                        BottomButtonClickListener(en, i, this, anchorProductInfoModel, pid, btmParams, btmToken, view),
                        en
                    )
                }
                return
            }
        }
        if (en != null) {
            en.setEnabled(false)
            en.setSupportClickWhenDisable(true)
            ViewUtils.setThrottledClickListener(
                FeedEcCardClickListener(
                    en, pid, i,
                    this, anchorProductInfoModel, en, btmParams, 1
                ), en
            )
        }
    }

    /**
     * Looks up the product's SKU list by id string. A null map or a null id passes null on, and
     * AnchorBizUtils.getSkuList combines that with the product's extra data to produce the result.
     */
    fun getSkuItems(anchorProductInfoModel: AnchorProductInfoModel): List<SkuItem>? {
        val anchorProductInfo = anchorProductInfoModel.extraData
        val map = this.skuLists
        var list: List<SkuItem>? = null
        if (map != null) {
            val key = anchorProductInfoModel.extraData.productId?.toString()
            list = if (key != null) map[key] else null
        }
        return AnchorBizUtils.getSkuList(anchorProductInfo, list)
    }

    // 加载缓存数据
    fun loadCachedData() {
        // Two cache sources are used, chosen by the merge flag. With the flag on, the shared
        // product info cache is queried by video id and scene, the response is converted to
        // params, and only the first entry is applied. With the flag off, the adapter-level
        // context cache is read by video id, and a null or empty id skips the lookup. Either hit
        // marks the track info as filled from cache; a miss leaves the maps untouched.
        if (ViewModelMergeFlag.isViewModelMergeEnabled()) {
            val cachedProductInfo: GetItemProductInfoResponseData? = AnchorProductCache.getCachedProductInfo(
                productModel.aid,
                AnchorConfig4.getScene("video_anchor"), 0, ProductEntryChannel.DEFAULT
            )
            if (cachedProductInfo != null) {
                this.productManager.trackInfo.setPromotionInfoFromCache(true)
                this.applyParams(
                    ListUtils.firstOrNull(
                        AnchorBizUtils.toAnchorParams(cachedProductInfo, false)
                    ) as AnchorParamsContext?
                )
            }
        } else {
            val aid = productModel.aid
            if (!aid.isNullOrEmpty()) {
                val anchorParamsContext = AnchorProductCache.contextCache[aid]
                if (anchorParamsContext != null) {
                    this.applyParams(anchorParamsContext)
                    this.productManager.trackInfo.setPromotionInfoFromCache(true)
                    return
                }
            }
        }
    }

    // 缓存锚点数据
    fun cacheAnchors(list: List<AnchorParamsContext>) {
        // Applies every context in order, and each one triggers its own round of item
        // notifications. All contexts are stored under the same video id, so the cache keeps only
        // the last context of the list for that id.
        for (anchorParamsContext in list) {
            this.applyParams(anchorParamsContext)
            val aid = productModel.aid
            if (!aid.isNullOrEmpty()) {
                val map = AnchorProductCache.contextCache
                // The shared cache is emptied before inserting once it holds more than three
                // entries. With four ids already stored, caching a fifth id, or storing an
                // existing one again, clears the map and leaves a single entry.
                if (map.size > 3) {
                    map.clear()
                }
                map[aid] = anchorParamsContext
            }
        }
    }

    // 绑定面板项
    fun bindPanelItem(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Partial rebind, used for payload updates and in the optimized mode. A revamped product
        // holder refreshes its promotion from a fresh card model. The item holder path below
        // redraws the prices, ribbon, badge, bottom button and add-to-cart icon, and then the full
        // product details.
        if (viewHolder is AnchorProductViewHolder) {
            viewHolder.refreshPromotion(i, this.createItemData(i), ListProtector.get(this.products, i))
        } else if (viewHolder is AnchorItemViewHolder) {
            val anchorProductInfoModel = ListProtector.get(this.products, i)
            val appCompatTextView = viewHolder.rootView.findViewById<AppCompatTextView>(R.id.r4n)
            val tuxTextView = viewHolder.rootView.findViewById<TuxTextView>(R.id.r59)
            // priceMode picks the source: 1 reads the product's own formatPrice, 2 looks up
            // formatPrices, and anything else yields null, which leaves the current text in place.
            val str: String? = when (this.priceMode) {
                1 -> anchorProductInfoModel.extraData.formatPrice
                2 -> this.formatPrices?.get(anchorProductInfoModel.extraData.productId.toString())
                else -> null
            }
            if (str != null) {
                appCompatTextView.setText(str)
            }
            val charSequence = appCompatTextView.getText()
            // The original price is shown only when the current price text is non-empty and
            // originalPrices has a non-empty entry for the product. Here 8 and 0 are Android's
            // GONE and VISIBLE visibility codes.
            if (charSequence == null || charSequence.length == 0) {
                ViewUtils.setVisibility(tuxTextView, 8)
            } else {
                tuxTextView.text = this.originalPrices?.get(anchorProductInfoModel.extraData.productId.toString())
                val charSequence2 = tuxTextView.text
                if (charSequence2 != null && charSequence2.length != 0) {
                    ViewUtils.setVisibility(tuxTextView, 0)
                } else {
                    ViewUtils.setVisibility(tuxTextView, 8)
                }
            }

            val itemView = viewHolder.rootView
            // When the feature gate is on, both the exposure wrapper and the fm2 view are hidden
            // for this card.
            if (FeatureGate.isFeatureEnabled()) {
                val exposeView = itemView.findViewById<View>(R.id.as8)
                val fm2View = itemView.findViewById<View>(R.id.fm2)
                if (exposeView != null) {
                    ViewUtils.setVisibilityOf(8, exposeView)
                }
                if (fm2View != null) {
                    ViewUtils.setVisibilityOf(8, fm2View)
                }
            }
            // Ribbon and badge rows are handled here for small cards, and for big cards only when
            // the bottom button style setting is 0. A non-blank text shows the row and posts its
            // bind task against the item's lifecycle owner; a missing or blank text hides it. For
            // big cards in other styles, onBindViewHolder hides these rows instead.
            if (!AnchorBizUtils.isBigItem(this.panelStyle, i) ||
                AbConfigProvider.getInstance().getIntValue(31744, 0, "ec_anchor_panel_bottom_button_style", true) == 0
            ) {
                val layout = itemView.findViewById<LinearLayout>(R.id.jtu)
                val map = this.ribbonTexts
                val ribbonKey = anchorProductInfoModel.extraData.productId?.toString()
                val str3 = if (map != null && ribbonKey != null) map[ribbonKey] else null
                if (str3 != null && !str3.isBlank() && layout != null) {
                    ViewVisibilityUtils.showView(layout)
                    LifecycleUtils.postWithLifecycle(
                        layout,
                        LifecycleUtils.getLifecycleOwner(itemView),
                        AnchorRowBindTaskOther(i, itemView, layout, this, anchorProductInfoModel, str3, null),
                        2
                    )
                } else if (layout != null) {
                    ViewVisibilityUtils.hideView(layout)
                }
                val view2 = itemView.findViewById<LinearLayout>(R.id.u1y)
                val map2 = this.badgeTexts
                val badgeKey = anchorProductInfoModel.extraData.productId?.toString()
                val str4 = if (map2 != null && badgeKey != null) map2[badgeKey] else null
                if (str4 != null && !str4.isBlank()) {
                    if (view2 != null) {
                        ViewVisibilityUtils.showView(view2)
                        LifecycleUtils.postWithLifecycle(
                            view2,
                            LifecycleUtils.getLifecycleOwner(itemView),
                            AnchorRowBindTask(i, itemView, view2, this, anchorProductInfoModel, str4, null),
                            2
                        )
                    }
                } else if (view2 != null) {
                    ViewVisibilityUtils.hideView(view2)
                }
            }
            // The first pass on the bottom button treats the product as purchasable; status 3
            // below may rebind it in its disabled form.
            bindBottomButton(itemView, anchorProductInfoModel, i, true)
            val rootView = viewHolder.rootView
            val anchorProductInfoModel2 = ListProtector.get(this.products, i)
            val bigItem = AnchorBizUtils.isBigItem(this.panelStyle, i)
            val view3: View? =
                if (bigItem) rootView.findViewById<View>(R.id.a63) else rootView.findViewById<View>(R.id.a63)
            val view4 = rootView.findViewById<View>(R.id.vdb)
            val view5 = rootView.findViewById<View>(R.id.as8)
            if (view3 != null) {
                // The add-to-cart icon is resized to 24dp square before its state is chosen. A
                // null layout params object is turned into an explicit NullPointerException.
                val layoutParams = view3.getLayoutParams()
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.width = DensityUtils.dpToPx(24)
                layoutParams.height = DensityUtils.dpToPx(24)
                ViewUtils.setLayoutParams(view3, layoutParams)
                val productId7 = anchorProductInfoModel2.extraData.productId.toString()
                val useOfficialStyle = BooleanHolder()
                val clickHint = ValueBox<String>()
                clickHint.element = ""
                val btmToken = BtmTokenUtils.buildBtmToken(this.panelStyle, i, "c7828.d9074_iplaceholder_w6919")
                val status = this.addToCartButtons?.get(productId7)?.status
                // Status 1 draws the active icon state and, for view type 0 positions, tracks the
                // product extra event with its flag argument true. The tracking parameters merge
                // the countdown, extra, DA info and btm token maps in that order into a
                // LinkedHashMap, so a later map's key overrides an earlier one.
                if (status != null && status == 1) {
                    useOfficialStyle.element = false
                    if (this.getItemViewType(i) == 0) {
                        val params = LinkedHashMap<String, Any?>()
                        params.putAll(AnchorBizUtils.getCountdownParams(productId7, this.countdownTimers))
                        params.putAll(AnchorBizUtils.convertExtraParams(this.extraParams?.get(productId7)))
                        val daParams = AnchorBizUtils.getDaInfoParams(this.videoProductInfos?.get(productId7))
                        if (daParams != null) {
                            params.putAll(daParams)
                        }
                        params.putAll(BtmTokenUtils.createBtmToken(rootView, btmToken))
                        AnchorEventTracker.trackProductExtra(
                            productModel,
                            anchorProductInfoModel2,
                            i,
                            !useOfficialStyle.element,
                            panelConfig.getPanelStyle(),
                            entranceForm, this.getSkuItems(anchorProductInfoModel2),
                            params
                        )
                    }
                    useOfficialStyle.element = false
                    ProductCardStyles.applyButtonState(view3, true, true, anchorProductInfoModel2)
                } else if (status != null && status == 3) {
                    useOfficialStyle.element = true
                    if (this.getItemViewType(i) == 0) {
                        val params = LinkedHashMap<String, Any?>()
                        params.putAll(AnchorBizUtils.getCountdownParams(productId7, this.countdownTimers))
                        params.putAll(AnchorBizUtils.convertExtraParams(this.extraParams?.get(productId7)))
                        val daParams = AnchorBizUtils.getDaInfoParams(this.videoProductInfos?.get(productId7))
                        if (daParams != null) {
                            params.putAll(daParams)
                        }
                        params.putAll(BtmTokenUtils.createBtmToken(rootView, btmToken))
                        AnchorEventTracker.trackProductExtra(
                            productModel,
                            anchorProductInfoModel2,
                            i,
                            !useOfficialStyle.element,
                            panelConfig.getPanelStyle(),
                            entranceForm, this.getSkuItems(anchorProductInfoModel2),
                            params
                        )
                    }
                    ProductCardStyles.applyButtonState(
                        view3,
                        false,
                        this.addToCartButtons?.get(productId7) != null,
                        anchorProductInfoModel2
                    )
                    clickHint.element = this.addToCartButtons?.get(productId7)?.clickHint ?: ""
                    bindBottomButton(rootView, anchorProductInfoModel2, i, false)
                } else {
                    // Any other or missing status draws the inactive state and takes the click
                    // hint without tracking and without touching the bottom button.
                    useOfficialStyle.element = true
                    ProductCardStyles.applyButtonState(
                        view3,
                        false,
                        this.addToCartButtons?.get(productId7) != null,
                        anchorProductInfoModel2
                    )
                    clickHint.element = this.addToCartButtons?.get(productId7)?.clickHint ?: ""
                }
                // The icon and the exposure wrapper are hidden whenever the status description is
                // visible, which onBindViewHolder does for products marked down, and also whenever
                // the feature gate is on.
                if (view4.getVisibility() == 0 || FeatureGate.isFeatureEnabled()) {
                    ViewUtils.setVisibilityOf(8, view3)
                    if (view5 != null) {
                        ViewUtils.setVisibilityOf(8, view5)
                    }
                }
                val sku = this.getSkuItems(anchorProductInfoModel2)
                // The listener receives the mutable holders rather than their values, so it sees
                // useOfficialStyle and clickHint as set above. It is also told whether the product
                // has exactly one SKU.
                ViewUtils.setThrottledClickListener(
                    AnchorIconClickListener(
                        view3,
                        this, anchorProductInfoModel2, i, productId7, useOfficialStyle, rootView,
                        clickHint, view3, sku != null && sku.size == 1, btmToken
                    ), view3
                )
            }
            // Details are bound after the buttons. Exposure listeners are then set on the as8
            // wrapper and on the EU label region r96.
            this.bindProductDetails(i, viewHolder.rootView, ListProtector.get(this.products, i))
            val exposeLayout = viewHolder.rootView.findViewById<ExposeLayout>(R.id.as8)
            exposeLayout?.setExposeListener(AnchorProductActionLambda(i, viewHolder, this, 4))
            val exposeLayout2 = viewHolder.rootView.findViewById<ExposeLayout>(R.id.r96)
            exposeLayout2?.setExposeListener(CallbackDispatcher(this, i, 9))
            val view6 = viewHolder.rootView
            if (view6 != null) {
                view6.scrollY = -1
                view6.scrollY = 1
            }
        }
    }

    // 绑定商品详情
    fun bindProductDetails(i: Int, view: View, anchorProductInfoModel: AnchorProductInfoModel) {
        // Fills one card's detail views from the per-product maps. Views are looked up by id on
        // each call; the optional ones are null-checked before use.
        val pid = anchorProductInfoModel.extraData.productId.toString()
        val promotionInfo = this.promotionInfos?.get(pid)

        // 优先使用下发的价格文案，否则取促销最低价
        var priceText: String? = this.priceLabels?.get(pid)
        // The price text falls back from the server price label to the sale text of the
        // promotion's minimum price. With neither available it stays null, and the price block
        // further down may then hide the multiple price view.
        if (priceText == null || priceText.length == 0) {
            val minPrice = promotionInfo?.productPrice?.minPrice
            priceText = if (minPrice != null) PriceTextBuilder.buildSalePriceText(minPrice) else null
        }
        // 判断是否为大卡片
        val bigItem = AnchorBizUtils.isBigItem(this.panelStyle, i)
        var key = "big_item"
        // big_item or small_item, the bucket name used for the discount text and the price UI
        // config lookup.
        val key2 = if (bigItem) "big_item" else "small_item"
        // 获取原价
        var originPrice: String? = this.discountTexts?.get(pid)
        // The discount text falls back from discountTexts to the discount of the promotion's
        // minimum price for this size bucket.
        if (originPrice == null || originPrice.length == 0) {
            originPrice = promotionInfo?.productPrice?.minPrice?.discount(key2, false)
        }
        // View绑定
        val baseView = view.findViewById<View>(R.id.ji4)
        val tvPriceTips = view.findViewById<TuxTextView>(R.id.r4n)
        val tvPriceBefore = view.findViewById<TuxTextView>(R.id.r59)
        val tvTitle = view.findViewById<ProductDescView>(R.id.title)
        val borderLabelLl = view.findViewById<ContentViewGroup>(R.id.es6)
        val goodsTagFlowLayout = view.findViewById<ContentViewGroup>(R.id.ui_)
        val countdownTagLayout = view.findViewById<LinearLayout>(R.id.hwt)
        val priceMultipleView = view.findViewById<ProductPriceView>(R.id.td4)
        val recommendLl = view.findViewById<BadgeView>(R.id.uqe)
        val ratingView = view.findViewById<ProductRatingView>(R.id.rac)
        val iconLayout = view.findViewById<View>(R.id.r96)
        val iconView = view.findViewById<SmartImageView>(R.id.r97)
        val icon_focus_tv = view.findViewById<TextView>(R.id.r98)

        // 处理图标展示逻辑
        if (AnchorBizUtils.checkVisibilityFlag(this.panelStyle, this.visibilityFlags, i)) {
            // Label track params are built only when this row's visibility flag is set. They
            // travel with the EU compliance label click listeners.
            val pregDescribeTrack = AnchorTrackHelper.buildLabelTrackParams(
                anchorProductInfoModel,
                this.productModel, this.productModel.eventType, this.entranceForm,
                this.productManager.getSearchParam(pid), true, null, null
            )
            // Find the EU Compliance label from the label list
            val euComplianceLabel: PromotionLabel? = this.promotionInfos?.get(pid)?.euComplianceLabels
                ?.firstOrNull { label -> PromotionLabelUtil.isEuComplianceLabel(label) }

            // Only the first promotion label that PromotionLabelUtil classifies as EU compliance
            // is used. Its region is GONE when that label has neither icon nor text and VISIBLE
            // otherwise, and an exposure task is posted on the region.
            if (euComplianceLabel != null) {
                if (iconLayout != null) {
                    ViewUtils.setVisibilityOf(
                        if (euComplianceLabel.icon == null && euComplianceLabel.text == null) 8 else 0,
                        iconLayout
                    )
                    HandlerHook.viewPost(iconLayout, ExposureRunnable(this, i, 7))
                }

                if (iconView != null) {
                    // Set visibility
                    ViewUtils.setVisibilityOf(
                        if (euComplianceLabel.icon != null) 0 else 8,
                        iconView
                    )
                    // The icon variant follows the theme: dark mode takes darkIcon, otherwise
                    // lightIcon. A missing icon passes null to loadIcon.
                    val iconImage: Image? = if (ThemeUtils.isDarkMode(this.context)) {
                        euComplianceLabel.icon?.darkIcon
                    } else {
                        euComplianceLabel.icon?.lightIcon
                    }
                    AnchorBizUtils.loadIcon(iconImage, iconView, null, null)

                    // Add click listener
                    ViewUtils.setThrottledClickListener(
                        AnchorLabelClickListener(this, euComplianceLabel, pregDescribeTrack, pid, 2),
                        iconView
                    )
                }

                if (icon_focus_tv != null) {
                    ViewUtils.setVisibilityOf(
                        if (euComplianceLabel.text != null) 0 else 8,
                        icon_focus_tv
                    )
                    val labelText = euComplianceLabel.text
                    // The label text is shown underlined. The icon and the text each get a label
                    // click listener, and the two listeners differ only in their last argument, 2
                    // for the icon and 3 for the text.
                    icon_focus_tv.text = if (labelText != null) ProductViewUtils.underlineText(labelText) else null
                    ViewUtils.setThrottledClickListener(
                        AnchorLabelClickListener(this, euComplianceLabel, pregDescribeTrack, pid, 3),
                        icon_focus_tv
                    )
                }
            }
            // Without an EU Compliance label or its text view, keep the region invisible
            if ((euComplianceLabel == null || icon_focus_tv == null) && iconLayout != null) {
                // INVISIBLE rather than GONE keeps the region's space in the layout. This also
                // runs when a label exists but the text view is missing, overriding the visibility
                // set just above.
                ViewVisibility.setVisibilityValue(View.INVISIBLE, iconLayout)
            }
        } else {
            // Rows whose flag is clear hide the EU label region entirely.
            if (iconLayout != null) {
                ViewVisibilityUtils.hideView(iconLayout)
            }
        }
        // 绑定促销贴纸
        if (AnchorBizUtils.isBigItem(this.panelStyle, i)) {
            // Promotion stickers are drawn on a new main-dispatcher scope. Big and small cards
            // pass different size arguments, and both use the current width of the ji4 view.
            PromotionStickerBinder.bindStickers(
                CoroutineScopeFactory.create(AppDispatchers.main),
                recommendLl,
                promotionInfo?.promotionStickers,
                40, baseView.getWidth(), true,
                16
            )
        } else {
            PromotionStickerBinder.bindStickers(
                CoroutineScopeFactory.create(AppDispatchers.main),
                recommendLl,
                promotionInfo?.promotionStickers,
                24, baseView.getWidth(), false,
                80
            )
        }
        val exISView = view.findViewById<TextView>(R.id.raf)
        // The store line fills the {{store_name}} placeholder of the ht0 string with the seller
        // name. It hides when the name is null or empty.
        val sellerName: String? = this.sellerInfos?.get(pid)?.name
        if (sellerName != null && !sellerName.isEmpty()) {
            if (exISView != null) {
                exISView.text = this.context.getString(R.string.ht0)
                    .replace("{{store_name}}", sellerName, false)
                ViewVisibilityUtils.showView(exISView)
            }
        } else if (exISView != null) {
            ViewVisibilityUtils.hideView(exISView)
        }
        val brandView = view.findViewById<SellerBrandView>(R.id.u1m)
        val brandImageView = view.findViewById<SmartImageView>(R.id.uqi)
        AnchorBizUtils.bindBrandLogo(this.brandLogos?.get(pid), brandImageView, brandView, null)
        // 设置标题处理逻辑
        val processTitle = AnchorBizUtils.processTitle(
            anchorProductInfoModel, AnchorBizUtils.isBigItem(this.panelStyle, i)
        )
        var euLogoUrls: ArrayList<String>? = null
        // Builds the logo URLs for the title. For each promotion logo, dark mode prefers the dark
        // image and falls back to the normal one, a logo with neither is skipped, and only the
        // first URL of an image is taken. No map entry leaves euLogoUrls null, while an entry with
        // no usable image gives an empty list.
        val promotionLogo = this.promotionLogos?.get(pid)
        if (promotionLogo != null) {
            val list = ArrayList<String>()
            for (promotionLogo2 in promotionLogo) {
                val image: Image = (if (ThemeUtils.isDarkMode(this.context)) promotionLogo2.getDarkModeImage() else null)
                    ?: promotionLogo2.getImage()
                    ?: continue
                val urls = image.getUrls()
                if (urls != null) {
                    val url = ListUtils.getOrNull(0, urls)
                    if (url != null) {
                        list.add(url)
                    }
                }
            }
            euLogoUrls = list
        }

        // The title allows two lines with an ellipsis at the end. The small-card label branch
        // below may switch it to a single line when the brand view is visible.
        tvTitle.bindDesc(processTitle, euLogoUrls, null)
        tvTitle.setSingleLine(false)
        tvTitle.setMaxLines(2)
        tvTitle.setEllipsize(TextUtils.TruncateAt.END)

        // 处理价格样式
        val productPrice = promotionInfo?.getProductPrice()
        val minPrice3 = productPrice?.getMinPrice()
        // Price styling runs only when the promotion, its product price and its minimum price all
        // exist. The prefix text shows only when non-empty. The sale text and the size-bucket
        // discount go to the multiple price view when the sale text is non-empty.
        if (promotionInfo != null && productPrice != null && minPrice3 != null) {
            if (!AnchorBizUtils.isBigItem(this.panelStyle, i)) {
                key = "small_item"
            }
            if (NonEmptyStrings.isNonEmpty(minPrice3.getPricePrefix())) {
                ViewUtils.setVisibility(tvPriceBefore, 0)
                tvPriceBefore.setText(minPrice3.getPricePrefix())
            } else {
                ViewUtils.setVisibility(tvPriceBefore, 8)
            }
            if (NonEmptyStrings.isNonEmpty(PriceTextBuilder.buildPriceText(minPrice3))) {
                tvPriceTips.setText(PriceTextBuilder.buildPriceText(minPrice3))
            }
            if (NonEmptyStrings.isNonEmpty(PriceTextBuilder.buildSalePriceText(minPrice3))) {
                priceMultipleView.bindPrices(
                    PriceTextBuilder.buildSalePriceText(minPrice3), minPrice3.discount(key2, false)
                )
            }
            // The UI config for the size bucket styles four parts: the prefix on the prefix view,
            // the available price on the main price view, and the origin price and discount on the
            // multiple price view. Each color is applied only when it resolves to non-null. A
            // discount block without text maps font 0. The prices are bound again at the end of
            // the discount block.
            val priceUiConfig = minPrice3.getPriceUiConfig()
            if (priceUiConfig != null) {
                val config1 = priceUiConfig.configs?.get(key)
                if (config1 != null) {
                    val prefix = config1.prefix
                    if (prefix != null) {
                        val color11 = prefix.color
                        if (color11 != null) {
                            val config4 = color11.resolveColor(context, true)
                            if (config4 != null) {
                                tvPriceBefore.setTextColor(config4)
                            }
                        }
                        tvPriceBefore.setTuxFont(TuxFontMapper.mapFont(prefix.font))
                    }
                    val formatAvailablePrice = config1.formatAvailablePrice
                    if (formatAvailablePrice != null) {
                        val color12 = formatAvailablePrice.color
                        if (color12 != null) {
                            val config5 = color12.resolveColor(context, true)
                            if (config5 != null) {
                                tvPriceTips.setTextColor(config5)
                            }
                        }
                        tvPriceTips.setTuxFont(TuxFontMapper.mapFont(formatAvailablePrice.font))
                    }
                    val formatOriginPrice = config1.formatOriginPrice
                    if (formatOriginPrice != null) {
                        val color13 = formatOriginPrice.color
                        if (color13 != null) {
                            val config6 = color13.resolveColor(context, true)
                            if (config6 != null) {
                                priceMultipleView.setOriginPriceColor(config6)
                            }
                        }
                        priceMultipleView.setOriginPriceTuxFont(TuxFontMapper.mapFont(formatOriginPrice.font))
                    }
                    val discount = config1.discount
                    if (discount != null) {
                        val text = discount.text
                        if (text != null) {
                            val color14 = text.color
                            if (color14 != null) {
                                val config7 = color14.resolveColor(context, true)
                                if (config7 != null) {
                                    priceMultipleView.setDiscountColor(config7)
                                }
                            }
                        }
                        val text2 = discount.text
                        priceMultipleView.setDiscountTuxFont(
                            TuxFontMapper.mapFont(if (text2 == null) 0 else text2.font)
                        )
                        val background = discount.background
                        if (background != null) {
                            val config9 = background.resolveColor(context, true)
                            if (config9 != null) {
                                priceMultipleView.setDiscountBgColor(config9)
                            }
                        }
                        if (NonEmptyStrings.isNonEmpty(PriceTextBuilder.buildSalePriceText(minPrice3))) {
                            priceMultipleView.bindPrices(
                                PriceTextBuilder.buildSalePriceText(minPrice3), minPrice3.discount(key2, false)
                            )
                        }
                    }
                }
            }
        }

        // dynamicPrice is filled only in the horizontal layout block below.
        var dynamicPrice: String? = null
        if (promotionInfo != null) {
            val labelList = promotionInfo.getPromotionLabels()
            if (labelList != null && !labelList.isEmpty()) {
                val boundLabelViews = ArrayList<View>()
                val labels3 = ArrayList<PromotionLabel?>()
                // 分割标签
                if (!AnchorBizUtils.isBigItem(this.panelStyle, i)) {
                    // Small cards split their labels with the video_double_top rule. The first
                    // list fills the flow row, and only the first label of the second list goes to
                    // the bordered row, with countdown support. The map records the first list
                    // plus that single label, which is null when the second list is empty.
                    val pair = AnchorBizUtils.splitLabels("video_double_top", labelList)
                    val list2 = pair.first
                    val list3 = pair.second
                    AnchorBizUtils.bindFirstRow(this.context, list2, goodsTagFlowLayout)
                    val firstLabel = ListUtils.getOrNull(0, list3) as PromotionLabel?
                    if (firstLabel != null) {
                        AnchorBizUtils.bindLabelView(
                            this.context, pid, firstLabel, borderLabelLl, boundLabelViews, countdownTagLayout,
                            this.countdownHolders, this.enterTime, this.leaveTime
                        )
                    }
                    labels3.addAll(list2)
                    labels3.add(ListUtils.getOrNull(0, list3) as PromotionLabel?)
                    promotionLabelMap[pid] = labels3
                    if (brandView != null && brandView.getVisibility() == 0 && 1 == 1) {
                        tvTitle.setSingleLine(true)
                    }
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END)
                } else {
                    // Big cards split their labels with the video_single_bottom rule. Both label
                    // containers are cleared first so a recycled view keeps no old labels, and
                    // they stay empty when the second list has no first label.
                    val pair2 = AnchorBizUtils.splitLabels("video_single_bottom", labelList)
                    val list4 = pair2.first
                    val list5 = pair2.second
                    AnchorBizUtils.bindFirstRow(this.context, list4, goodsTagFlowLayout)
                    val ctx2 = this.context
                    val countdownHolders = this.countdownHolders
                    val enterTime = this.enterTime
                    val leaveTime = this.leaveTime
                    countdownTagLayout.removeAllViews()
                    borderLabelLl.removeAllViews()
                    val lastLabel = ListUtils.firstOrNull(list5) as PromotionLabel?
                    if (lastLabel != null) {
                        val labels5: List<PromotionLabel>
                        // A first label that qualifies as a sticker goes into the countdown
                        // container, which is made visible, and is left out of the bordered row.
                        // Removal compares by equality, so any label equal to it is dropped as
                        // well. Otherwise the whole list goes to the bordered row.
                        if (AnchorBizUtils.shouldUseStickerLabel(lastLabel)) {
                            countdownTagLayout.addView(
                                PromotionViewFactory.createLabelView(
                                    ctx2, PromotionLabelConverter.toLabelLayout(lastLabel, ctx2, null)
                                )
                            )
                            ViewUtils.setVisibilityFromInt(0, countdownTagLayout)
                            val remaining = ArrayList<PromotionLabel>()
                            for (label3 in list5) {
                                if (label3 != lastLabel) {
                                    remaining.add(label3)
                                }
                            }
                            labels5 = remaining
                        } else {
                            labels5 = list5
                        }

                        ViewVisibility.setVisibilityValue(View.VISIBLE, borderLabelLl)
                        for (promotionLabel in labels5) {
                            // A label gets a live countdown only when its end time parses to a
                            // positive number. A missing, unparseable or non-positive end time
                            // falls back to a static label view; an end time of "0" parses to 0,
                            // so that label is static.
                            val endTimeStr = promotionLabel.countdown?.endTime
                            val endTime = if (endTimeStr != null) NumberParser.parseLong(endTimeStr) else null
                            if (promotionLabel.countdown != null && endTime != null && endTime > 0L) {
                                AnchorBizUtils.bindCountdownLabel(
                                    ctx2, pid, promotionLabel, borderLabelLl,
                                    countdownHolders, enterTime, leaveTime
                                )
                            } else {
                                borderLabelLl.addView(
                                    PromotionViewFactory.createLabelView(
                                        ctx2, PromotionLabelConverter.toLabelLayout(promotionLabel, ctx2, null)
                                    )
                                )
                            }
                        }
                    }
                    // For big cards the recorded labels are both lists in full, including the
                    // sticker label.
                    labels3.addAll(list4)
                    labels3.addAll(list5)
                    promotionLabelMap[pid] = labels3
                }
            }
        }

        // 处理价格显示
        val priceLabelMap = this.priceLabels
        val discountTextMap = this.discountTexts
        // The multiple price view shows when priceLabels contains this id with a valid priceText,
        // or else when discountTexts contains it with a valid originPrice. Because the key checks
        // are on the maps, a value derived only from the promotion does not count. Otherwise the
        // view is GONE, and the main price view gets RelativeLayout rule 15 (CENTER_VERTICAL) when
        // its params are RelativeLayout ones.
        if (priceLabelMap == null || !priceLabelMap.containsKey(pid) || !NonEmptyStrings.isValid(priceText)) {
            if (discountTextMap == null || !discountTextMap.containsKey(pid) || !NonEmptyStrings.isValid(originPrice)) {
                ViewUtils.setViewVisibility(priceMultipleView, 8)
                val layoutParams4 = tvPriceTips.getLayoutParams()
                val layoutParams5 =
                    if (layoutParams4 is RelativeLayout.LayoutParams) layoutParams4 else null
                if (layoutParams5 != null) {
                    layoutParams5.addRule(15)
                    ViewUtils.setLayoutParams(tvPriceTips, layoutParams5)
                }
            } else {
                ViewUtils.setViewVisibility(priceMultipleView, 0)
                priceMultipleView.bindPrices(priceText, originPrice)
            }
        } else {
            ViewUtils.setViewVisibility(priceMultipleView, 0)
            priceMultipleView.bindPrices(priceText, originPrice)
        }
        // 处理评分显示
        if (ratingView != null) {
            // Score and count are applied independently. A missing count leaves the text info as
            // it was even when a score was drawn.
            val score = this.scores?.get(pid)
            if (score != null) {
                ProductRatingView.updateRating(ratingView, score)
            }
            val count = this.counts?.get(pid)
            if (count != null) {
                ratingView.bindTextInfo(this.showTextInfos?.get(pid), count)
            }
        }
        val name: String? = this.sellerInfos?.get(pid)?.name
        if (name != null && !name.isEmpty()) {
            if (exISView != null) {
                exISView.text = this.context.getString(R.string.ht0).replace("{{store_name}}", name, false)
                ViewVisibilityUtils.showView(exISView)
            }
        } else if (exISView != null) {
            ViewVisibilityUtils.hideView(exISView)
        }

        // Hands the position and the panel callback to the product manager once the views are
        // bound.
        this.productManager.bindItem(i, this.panelCallback)

        // 水平布局处理
        SettingsManager.getInstance()
        // With the horizontal layout setting on, the price row is rebuilt. The simple price goes
        // to the f_n view, which hides when that price is empty. The three price views lose their
        // constraints and take size -2 in both directions.
        if (SettingsManager.getBooleanValue("ec_sv_should_enable_horizontal_layout", false)) {
            val dynamicPriceTv = view.findViewById<TuxTextView>(R.id.f_n)
            val simplePrice = this.simplePrices?.get(pid)
            if (simplePrice != null) {
                dynamicPrice = simplePrice.getPrice()
            }

            if (NonEmptyStrings.isNonEmpty(dynamicPrice)) {
                ViewUtils.setVisibility(dynamicPriceTv, 0)
                dynamicPriceTv.setText(dynamicPrice)
            } else {
                ViewUtils.setVisibility(dynamicPriceTv, 8)
            }

            val titleLayout = view.findViewById<ConstraintLayout>(R.id.mwt)
            val priceTv: View = view.findViewById<TuxTextView>(R.id.r4n)
            val originPriceTv = view.findViewById<View>(R.id.r59)
            val multiplePriceView: View = view.findViewById<ProductPriceView>(R.id.td4)

            val addCartIcon = view.findViewById<TuxIconView>(R.id.a63)

            val constraintSet = ConstraintSetBuilder()
            constraintSet.cloneFrom(titleLayout)

            for (v in CollectionUtils.listOf(arrayOf(originPriceTv, priceTv, multiplePriceView))) {
                constraintSet.clear(v.id)
                constraintSet.constrainWidth(v.id, -2)
                constraintSet.constrainHeight(v.id, -2)
            }

            // A visible original price is placed first with the main price after it; otherwise the
            // main price takes that first place. The multiple price view follows the main price in
            // both cases.
            if (originPriceTv.visibility == View.VISIBLE) {
                constraintSet.connect(originPriceTv.id, 6, 0, 6)
                constraintSet.connect(originPriceTv.id, 4, priceTv.id, 4)
                constraintSet.connectWithMargin(priceTv.id, 6, originPriceTv.id, 7, 4)
                constraintSet.connect(priceTv.id, 4, 0, 4)
            } else {
                constraintSet.connect(priceTv.id, 6, 0, 6)
                constraintSet.connect(priceTv.id, 4, 0, 4)
            }

            constraintSet.connectWithMargin(multiplePriceView.id, 6, priceTv.id, 7, 4)
            constraintSet.connect(multiplePriceView.id, 4, priceTv.id, 4)

            // A visible dynamic price ties both the main and the multiple price views to it with a
            // margin of 4.
            if (dynamicPriceTv.visibility == View.VISIBLE) {
                constraintSet.connectWithMargin(priceTv.id, 4, dynamicPriceTv.id, 3, 4)
                constraintSet.connectWithMargin(multiplePriceView.id, 4, dynamicPriceTv.id, 3, 4)
            }

            constraintSet.applyTo(titleLayout)

            // The post that adjusts the add-to-cart icon and the price views is made only when the
            // title layout has a parent.
            if (titleLayout.getParent() != null) {
                HandlerHook.viewPost(titleLayout, LayoutRunnable(addCartIcon, multiplePriceView, priceTv, 28))
            }
        }
        // 上报埋点
        val searchParam = this.productManager.getSearchParam(pid)
        // The extra-info show event is sent on each call and carries the whole promotionLabelMap,
        // not just this product's labels.
        val productIdText = anchorProductInfoModel.extraData.productId.toString()
        EventTracker.trackLabelExtra(
            "tiktokec_product_extra_info_show",
            ProductExtraInfoProvider(this.productModel, productIdText, this.promotionLabelMap, searchParam)
        )
    }

    // 应用参数配置
    fun applyParams(anchorParamsContext: AnchorParamsContext?) {
        // A null context is ignored. Otherwise every per-product map, the cart entry and the time
        // bounds are replaced outright rather than merged, so a key absent from the new context
        // disappears from the panel.
        if (anchorParamsContext != null) {
            // The previous formatPrices is kept so that each product's old and new formatted price
            // can be compared below.
            val map = this.formatPrices
            this.formatPrices = anchorParamsContext.formatPrices
            this.priceLabels = anchorParamsContext.priceLabels
            this.originalPrices = anchorParamsContext.originalPrices
            this.discountTexts = anchorParamsContext.discountTexts
            this.simplePrices = anchorParamsContext.simplePrices
            this.promotionInfos = anchorParamsContext.promotionInfos
            this.promotionLogos = anchorParamsContext.promotionLogos
            this.extraTexts = anchorParamsContext.extraTexts
            this.extraParams = anchorParamsContext.extraParams
            this.cartEntry = anchorParamsContext.cartEntry
            this.enterTime = anchorParamsContext.enterTime
            this.leaveTime = anchorParamsContext.leaveTime
            this.skuLists = anchorParamsContext.skuLists
            this.labels = anchorParamsContext.labels
            this.addToCartButtons = anchorParamsContext.addToCartButtons
            this.counts = anchorParamsContext.counts
            this.showTextInfos = anchorParamsContext.showTextInfos
            this.scores = anchorParamsContext.scores
            this.badgeTexts = anchorParamsContext.badgeTexts
            this.ribbonTexts = anchorParamsContext.ribbonTexts
            this.productParams = anchorParamsContext.productParams
            this.brandLogos = anchorParamsContext.brandLogos
            this.sellerInfos = anchorParamsContext.sellerInfos
            this.videoProductInfos = anchorParamsContext.videoProductInfos
            var i = 0
            for (anchorProductInfoModel in this.products) {
                val i2 = i + 1
                // Guards the running index against Int overflow, as Kotlin's indexed iteration
                // does.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow()
                }
                val productId = anchorProductInfoModel.extraData.productId.toString()
                val obj2 = this.formatPrices?.get(productId)
                // Each product's promotion info updates the visibility flag of its row before the
                // change is announced, so the rebind reads the new flag.
                AnchorBizUtils.updateVisibility(
                    this.panelStyle,
                    this.visibilityFlags,
                    i,
                    this.promotionInfos?.get(productId)
                )
                // With a callback and the optimization on, a position is notified without payload,
                // which means a full rebind, and only when its formatted price differs from the
                // previous one. Otherwise every position is notified with its new price as
                // payload. A null price gives an empty payload list, so RecyclerView does a full
                // bind, while a non-null price normally reaches the payload overload and
                // bindPanelItem. For five products with prices for two of them, that is two
                // payload binds and three full binds.
                if (this.panelCallback != null && EcAnchorPanelPerformanceOptimization.isEnabled()) {
                    val obj = map?.get(productId)
                    if (obj != obj2) {
                        this.notifyItemChanged(i)
                    }
                } else {
                    this.notifyItemChanged(i, obj2)
                }
                i = i2
            }
        }
    }

    /**
     * One more item than there are products when the footer is enabled, so an empty product list
     * with the footer gives a count of 1.
     */
    override fun getItemCount(): Int {
        if (this.showMaybeYouLike) {
            return this.products.size + 1
        }
        return this.products.size
    }

    /**
     * Type 2 marks the footer at the last position. Otherwise style 1 makes every product type 1,
     * style 2 does so only for position 0, and everything else is type 0. Style 2 with three
     * products and the footer gives 1, 0, 0, 2.
     */
    override fun getItemViewType(i: Int): Int {
        if (this.showMaybeYouLike && i == itemCount - 1) {
            return 2
        }
        val i2 = this.panelStyle
        if (i2 != 0) {
            if (i2 == 1 || i2 == 2 && i <= 0) {
                return 1
            }
        }
        return 0
    }

    // 绑定视图持有者
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Method ID recording is checked at entry and flushed before each return, including the
        // early footer return.
        val shouldRecord = MethodIDManager.shouldRecord(202333)
        val iconType: Int = 0
        // Revamped card holders: exposure listener, then the bound position and card model stored
        // on the holder, then type-specific content, status text and click listeners.
        if (viewHolder is AnchorProductViewHolder) {
            val anchorProductViewHolder = viewHolder
            val exposeLayout = anchorProductViewHolder.rootView.findViewById<ExposeLayout>(R.id.koa)
            exposeLayout?.setExposeListener(AnchorProductActionLambda(i, viewHolder, this, 2))
            val anchorProductInfoModel = ListProtector.get(this.products, i)
            val panelProductCardUiModel = this.createItemData(i)
            anchorProductViewHolder.boundPosition = i
            anchorProductViewHolder.boundItemData = panelProductCardUiModel
            val type = anchorProductInfoModel.getType()
            // Shop window anchors get their title and cover image. Each step sits in its own try,
            // so a failure is reported with the product's extra data and a step tag while the rest
            // of the bind continues.
            if (type != null && type == AnchorType.ANCHOR_SHOP_WINDOW.getTYPE()) {
                val shopTitleTv = anchorProductViewHolder.rootView.findViewById<TextView>(R.id.title)
                try {
                    shopTitleTv.text = AnchorBizUtils.processTitle(anchorProductInfoModel, false)
                } catch (e: Exception) {
                    AnchorEventTracker.reportError(
                        StringBuilderPool.release(
                            StringBuilderPool.obtain().append("anchor.extra : ").append(anchorProductInfoModel.extraData)
                                .append(" processTitle")
                        ), e
                    )
                }
                val shopPicIv = anchorProductViewHolder.rootView.findViewById<ImageTarget>(R.id.ji4)
                try {
                    val extraData = anchorProductInfoModel.getExtraData()
                    val iconUrl = AnchorBizUtils.getIconUrl(extraData, iconType)
                    // Cover image source: a completed preload deferred for the URL loads with the
                    // flag true. Without one, an enabled image optimization config loads directly
                    // with false. Otherwise a coroutine on the global scope and main dispatcher
                    // receives the deferred, which may be null. A null or empty URL reports the
                    // cover as not loaded, passing Boolean.FALSE.
                    if (iconUrl != null && iconUrl.length != 0) {
                        val imageLoadDeferred = ShopWindowViewImageFetcher.imageLoadDeferreds[iconUrl]
                        if (imageLoadDeferred != null && imageLoadDeferred.isCompleted) {
                            AnchorProductViewHolder.loadCoverImage(
                                shopPicIv, anchorProductViewHolder, anchorProductInfoModel, iconUrl, true
                            )
                        } else if (AnchorImageOptConfig.enabled) {
                            AnchorProductViewHolder.loadCoverImage(
                                shopPicIv, anchorProductViewHolder, anchorProductInfoModel, iconUrl, false
                            )
                        } else {
                            CoroutineLauncher.launchDefault(
                                AppCoroutineScope.global,
                                AppDispatchers.main,
                                null,
                                EventLogger(
                                    imageLoadDeferred,
                                    shopPicIv,
                                    iconUrl,
                                    anchorProductViewHolder,
                                    anchorProductInfoModel,
                                    null
                                ), 2
                            )
                        }
                    } else {
                        AnchorProductViewHolder.onCoverLoaded(
                            anchorProductViewHolder,
                            anchorProductInfoModel,
                            iconUrl, shopPicIv, false, java.lang.Boolean.FALSE
                        )
                    }
                } catch (e: Exception) {
                    AnchorEventTracker.reportError(
                        StringBuilderPool.release(
                            StringBuilderPool.obtain().append("anchor.extra : ").append(anchorProductInfoModel.extraData)
                                .append(" processIcon")
                        ), e
                    )
                }
                anchorProductViewHolder.processPrice(anchorProductInfoModel)
            }
            val type2 = anchorProductInfoModel.getType()
            // Shop link anchors use the keyword as title and a fixed drawable. The price
            // description is GONE for products marked down and INVISIBLE (4) otherwise, which
            // keeps its space.
            if (type2 != null && type2 == AnchorType.ANCHOR_SHOP_LINK.getTYPE()) {
                val shopTitleTv2 = anchorProductViewHolder.rootView.findViewById<TextView>(R.id.title)
                val shopPicIv3 = anchorProductViewHolder.rootView.findViewById<DraweeImageView>(R.id.ji4)
                val descTv = anchorProductViewHolder.rootView.findViewById<TextView>(R.id.r4n)
                shopTitleTv2.text = anchorProductInfoModel.keyword
                shopPicIv3.setActualImageResource(R.drawable.c26)
                val productStatus = anchorProductInfoModel.extraData.productStatus
                if (productStatus != null && productStatus == ProductStatusEnum.PRODUCT_STATUS_DOWN.value) {
                    ViewUtils.updateVisibility(descTv, 8)
                } else {
                    ViewUtils.updateVisibility(descTv, 4)
                }
            }
            val statusDescTv = anchorProductViewHolder.rootView.findViewById<TuxTextView>(R.id.vdb)
            val priceTv = anchorProductViewHolder.rootView.findViewById<TextView>(R.id.r4n)
            try {
                val productStatus2 = anchorProductInfoModel.extraData.productStatus
                // A product marked down shows the status description, using the server text or the
                // lnj string as fallback, and hides the price only if its text is empty. Other
                // products hide the description.
                if (productStatus2 != null && productStatus2 == ProductStatusEnum.PRODUCT_STATUS_DOWN.value) {
                    if (priceTv.text.length == 0) {
                        ViewUtils.updateVisibility(priceTv, 8)
                    }
                    ViewUtils.setVisibility(statusDescTv, 0)
                    val productUnavailableText = anchorProductInfoModel.extraData.productUnavailableText
                    statusDescTv.text =
                        if (productUnavailableText == null || productUnavailableText.length <= 0)
                            anchorProductViewHolder.boundContext.getString(R.string.lnj)
                        else productUnavailableText
                } else {
                    ViewUtils.setVisibility(statusDescTv, 8)
                }
            } catch (e2: Exception) {
                AnchorEventTracker.reportError(
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("anchor.extra : ").append(anchorProductInfoModel.extraData)
                            .append(" processShopStatus")
                    ), e2
                )
            }
            // Separate throttled listeners are set on the card, picture, title, label row and
            // price area, and each gets the card model built above.
            val view = anchorProductViewHolder.rootView.findViewById<View>(R.id.asv)
            if (view != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorProductOtherClickListenerAlt(
                        anchorProductViewHolder, i, anchorProductInfoModel,
                        panelProductCardUiModel
                    ), view
                )
            }
            val anchorProductPicClickListener = anchorProductViewHolder.rootView.findViewById<View>(R.id.ji4)
            if (anchorProductPicClickListener != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorProductPicClickListener(
                        anchorProductViewHolder,
                        i,
                        anchorProductInfoModel,
                        panelProductCardUiModel
                    ), anchorProductPicClickListener
                )
            }
            val anchorProductPicClickListener2 = anchorProductViewHolder.rootView.findViewById<View>(R.id.title)
            if (anchorProductPicClickListener2 != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorProductTitleClickListener(
                        anchorProductViewHolder,
                        i,
                        anchorProductInfoModel,
                        panelProductCardUiModel
                    ), anchorProductPicClickListener2
                )
            }
            val anchorProductPicClickListener3 = anchorProductViewHolder.rootView.findViewById<View>(R.id.es6)
            if (anchorProductPicClickListener3 != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorProductOtherClickListener(
                        anchorProductViewHolder,
                        i,
                        anchorProductInfoModel,
                        panelProductCardUiModel
                    ), anchorProductPicClickListener3
                )
            }
            val anchorProductPriceClickListener = anchorProductViewHolder.rootView.findViewById<View>(R.id.mwt)
            if (anchorProductPriceClickListener != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorProductPriceClickListener(
                        anchorProductViewHolder,
                        i,
                        anchorProductInfoModel,
                        panelProductCardUiModel
                    ), anchorProductPriceClickListener
                )
            }
        } else if (viewHolder is AnchorItemViewHolder) {
            // At the footer position only the title margin is set, 12dp through
            // DarkModeChecker.setMarginDp in style 1, and nothing else is bound.
            if (this.showMaybeYouLike && i == itemCount - 1) {
                if (this.panelConfig.getPanelStyle() == 1) {
                    val maybeYouLikeTitle = viewHolder.rootView.findViewById<View>(R.id.r_n)
                    if (maybeYouLikeTitle != null) {
                        DarkModeChecker.setMarginDp(DimenUtils.dp(12.0), maybeYouLikeTitle)
                    }
                }
                if (shouldRecord) {
                    MethodIDManager.flush()
                }
                return
            }
            val anchorItemViewHolder = viewHolder
            val exposeLayout = anchorItemViewHolder.rootView.findViewById<ExposeLayout>(R.id.koa)
            exposeLayout?.setExposeListener(AnchorProductActionLambda(i, viewHolder, this, 3))
            // The first card in style 2 gets 12dp of bottom padding on its container.
            if (this.panelConfig.getPanelStyle() == 2 && i == 0) {
                val itemContainer = anchorItemViewHolder.rootView.findViewById<View>(R.id.koa)
                if (itemContainer != null) {
                    ViewExtensionsKt.setPaddingBottom(DimenUtils.dp(12.0), itemContainer)
                }
            }
            val items = anchorItemViewHolder.rootView
            val item = ListProtector.get(this.products, i)
            val productTitleView = items.findViewById<TextView>(R.id.title)
            val pic = items.findViewById<ImageTarget>(R.id.ji4)
            val priceView = items.findViewById<TextView>(R.id.r4n)
            val priceOrigin = items.findViewById<TextView>(R.id.r59)
            val typeView = item.type
            // The same cover image rules as in the revamped branch apply, through loadIconImage
            // and handleIconLoaded. The price text follows priceMode as in bindPanelItem, and
            // errors here are reported together with the panel style.
            if (typeView != null && typeView == AnchorType.ANCHOR_SHOP_WINDOW.getTYPE()) {
                try {
                    productTitleView.text =
                        AnchorBizUtils.processTitle(item, AnchorBizUtils.isBigItem(this.panelStyle, i))
                    val iconUrl = AnchorBizUtils.getIconUrl(item.getExtraData(), iconType)
                    if (iconUrl != null && iconUrl.length != 0) {
                        val imageLoadDeferred = ShopWindowViewImageFetcher.imageLoadDeferreds[iconUrl]
                        if (imageLoadDeferred != null && imageLoadDeferred.isCompleted) {
                            loadIconImage(i, pic, this, item, iconUrl, true)
                        } else if (AnchorImageOptConfig.enabled) {
                            loadIconImage(i, pic, this, item, iconUrl, false)
                        } else {
                            CoroutineLauncher.launchDefault(
                                AppCoroutineScope.global,
                                AppDispatchers.main,
                                null,
                                AnchorPanelItemViewCoroutine(
                                    imageLoadDeferred, pic, iconUrl, this, item, i, null
                                ), 2
                            )
                        }
                    } else {
                        handleIconLoaded(
                            this,
                            item,
                            i,
                            iconUrl, pic, false, java.lang.Boolean.FALSE
                        )
                    }
                    val priceText: String? = when (this.priceMode) {
                        1 -> item.getExtraData().formatPrice
                        2 -> this.formatPrices?.get(item.extraData.productId.toString())
                        else -> null
                    }
                    if (priceText != null) {
                        priceView.text = priceText
                    }
                } catch (e3: Exception) {
                    AnchorEventTracker.reportError(
                        "anchor.extra : " + item.extraData + " panel style: " + this.panelConfig.getPanelStyle(),
                        e3
                    )
                }
            }
            val typeView2 = item.type
            if (typeView2 != null && typeView2 == AnchorType.ANCHOR_SHOP_LINK.getTYPE()) {
                productTitleView.text = item.keyword
                pic.setActualImageResource(R.drawable.c26)
                val productStatus3 = item.extraData.productStatus
                if (productStatus3 != null && productStatus3 == ProductStatusEnum.PRODUCT_STATUS_DOWN.value) {
                    ViewUtils.updateVisibility(priceView, 8)
                } else {
                    ViewUtils.updateVisibility(priceView, 4)
                }
            }
            val prodDescTv = items.findViewById<TuxTextView>(R.id.vdb)
            val productStatus4 = item.extraData.productStatus
            if (productStatus4 != null && productStatus4 == ProductStatusEnum.PRODUCT_STATUS_DOWN.value) {
                if (priceView.text.length == 0) {
                    ViewUtils.updateVisibility(priceView, 8)
                }
                ViewUtils.setVisibility(prodDescTv, 0)
                val productUnavailableText2 = item.extraData.productUnavailableText
                prodDescTv.text =
                    if (productUnavailableText2 == null || productUnavailableText2.length <= 0)
                        this.context.getString(R.string.lnj)
                    else productUnavailableText2
            } else {
                ViewUtils.setVisibility(prodDescTv, 8)
            }
            // The original price shows only while the price view is VISIBLE and originalPrices has
            // a non-empty entry for the product.
            if (priceView.getVisibility() == 0) {
                val originalPriceMap = this.originalPrices
                if (originalPriceMap != null) {
                    val productId2 = item.extraData.productId.toString()
                    val obj2 = originalPriceMap[productId2]
                    if (obj2 != null && obj2.length != 0) {
                        priceOrigin.text = obj2
                        ViewUtils.updateVisibility(priceOrigin, 0)
                    } else {
                        ViewUtils.updateVisibility(priceOrigin, 8)
                    }
                } else {
                    ViewUtils.updateVisibility(priceOrigin, 8)
                }
            } else {
                ViewUtils.updateVisibility(priceOrigin, 8)
            }
            // Big cards react to the bottom button style setting, which is read anew for each
            // check. Any non-zero value hides the ribbon, badge, x_z and v56 views. Value 2 sets
            // the button text and a debounced click in mode 1. Value 3 shows zh4 with a click in
            // mode 2, and any other value hides zh4.
            if (AnchorBizUtils.isBigItem(this.panelStyle, i)) {
                val anchorProductPanelItemModel = this.createItemData(i)
                if (AbConfigProvider.getInstance().getIntValue(31744, 0, "ec_anchor_panel_bottom_button_style", true) != 0) {
                    val view2 = items.findViewById<View>(R.id.jtu)
                    if (view2 != null) {
                        ViewVisibilityUtils.hideView(view2)
                    }
                    val view3 = items.findViewById<View>(R.id.u1y)
                    if (view3 != null) {
                        ViewVisibilityUtils.hideView(view3)
                    }
                    val view4 = items.findViewById<View>(R.id.x_z)
                    if (view4 != null) {
                        ViewVisibilityUtils.hideView(view4)
                    }
                    val view5 = items.findViewById<View>(R.id.v56)
                    if (view5 != null) {
                        ViewVisibilityUtils.hideView(view5)
                    }
                }
                if (AbConfigProvider.getInstance().getIntValue(31744, 0, "ec_anchor_panel_bottom_button_style", true) == 2) {
                    val buttonView = items.findViewById<BottomActionButton>(R.id.cwg)
                    if (buttonView != null) {
                        buttonView.setText(this.context.getString(R.string.rtq))
                        ViewUtils.setDebouncedClick(
                            buttonView, ActionButtonClickListener(
                                this, items, item, i, anchorProductPanelItemModel, 1
                            )
                        )
                    }
                }
                if (AbConfigProvider.getInstance().getIntValue(31744, 0, "ec_anchor_panel_bottom_button_style", true) == 3) {
                    val view6 = items.findViewById<View>(R.id.zh4)
                    if (view6 != null) {
                        ViewVisibilityUtils.showView(view6)
                        ViewUtils.setThrottledClickListener(
                            ActionButtonClickListener(
                                this, items, item, i, anchorProductPanelItemModel, 2
                            ), view6
                        )
                    }
                } else {
                    val view7 = items.findViewById<View>(R.id.zh4)
                    if (view7 != null) {
                        ViewVisibilityUtils.hideView(view7)
                    }
                }
            }
            // A fresh card model is built for the shared listeners, separate from the one built
            // for big cards above.
            val productPanelItemModel = this.createItemData(i)
            val view8 = items.findViewById<View>(R.id.asv)
            if (view8 != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorCardOtherClickListener(
                        this,
                        items,
                        i,
                        item,
                        productPanelItemModel
                    ), view8
                )
            }
            val anchorCardPicClickListener = items.findViewById<View>(R.id.ji4)
            if (anchorCardPicClickListener != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorCardPicClickListener(
                        this,
                        items,
                        i,
                        item,
                        productPanelItemModel
                    ), anchorCardPicClickListener
                )
            }
            val anchorCardPicClickListener2 = items.findViewById<View>(R.id.title)
            if (anchorCardPicClickListener2 != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorCardTitleClickListener(
                        this,
                        items,
                        i,
                        item,
                        productPanelItemModel
                    ), anchorCardPicClickListener2
                )
            }
            val anchorCardPicClickListener3 = items.findViewById<View>(R.id.es6)
            if (anchorCardPicClickListener3 != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorCardOtherClickListenerAlt(
                        this,
                        items, i, item, productPanelItemModel
                    ), anchorCardPicClickListener3
                )
            }
            val anchorCardPriceClickListener = items.findViewById<View>(R.id.mwt)
            if (anchorCardPriceClickListener != null) {
                ViewUtils.setThrottledClickListener(
                    AnchorCardPriceClickListener(
                        this,
                        items, i, item, productPanelItemModel
                    ), anchorCardPriceClickListener
                )
            }
        }
        // In the optimized mode payload binds do nothing, so price-dependent content is drawn here
        // during full binds, once formatPrices holds at least one entry.
        if (this.panelCallback != null && EcAnchorPanelPerformanceOptimization.isEnabled()) {
            val map = this.formatPrices
            if (map != null && !map.isEmpty()) {
                this.bindPanelItem(viewHolder, i)
            }
        }
        if (shouldRecord) {
            MethodIDManager.flush()
        }
    }

    // 绑定带payloads的视图持有者
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int, list: MutableList<Any>) {
        // An empty payload list means a full bind. With payloads, bindPanelItem runs unless the
        // callback is set and the optimization is on; in that case the payload is dropped, and
        // applyParams relies on full rebinds instead.
        val shouldRecord: Boolean = MethodIDManager.shouldRecord(202333)
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, i)
            if (shouldRecord) {
                MethodIDManager.flush()
            }
            return
        }
        if (this.panelCallback == null || !EcAnchorPanelPerformanceOptimization.isEnabled()) {
            this.bindPanelItem(viewHolder, i)
        }
        if (shouldRecord) {
            MethodIDManager.flush()
        }
    }

    /**
     * Picks a layout per view type: 1 inflates d06, 2 inflates the footer layout aku, and 0 gives
     * either the revamped d04 holder or the d05 item holder, depending on EcSvAnchorPanelRevamp
     * for the panel style. Only the revamped holder receives the product manager, so creating one
     * forces the lazy manager into existence.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val view = ViewUtils.inflate(
                    ViewUtils.layoutInflater(this.context),
                    R.layout.d06, viewGroup, false
                )
                val itemViewHolder = AnchorItemViewHolder(view)
                itemViewHolder.rootView.findViewById<View>(R.id.es6)
                itemViewHolder.rootView.findViewById<View>(R.id.hwt)
                itemViewHolder
            }

            2 -> AnchorItemViewHolder(
                ViewUtils.inflate(
                    ViewUtils.layoutInflater(this.context),
                    R.layout.aku, viewGroup, false
                )
            )

            else -> if (EcSvAnchorPanelRevamp.isEnabled(this.panelConfig.getPanelStyle())) AnchorProductViewHolder(
                ViewUtils.inflate(
                    ViewUtils.layoutInflater(this.context),
                    R.layout.d04, viewGroup, false
                ),
                this.context, this.productModel, this.isVideoMode, this.priceMode,
                this.panelConfig,
                this.panelCallback,
                this.videoService, this.productManager
            ) else {
                val itemViewHolder = AnchorItemViewHolder(
                    ViewUtils.inflate(
                        ViewUtils.layoutInflater(this.context),
                        R.layout.d05, viewGroup, false
                    )
                )
                itemViewHolder.rootView.findViewById<View>(R.id.es6)
                itemViewHolder.rootView.findViewById<View>(R.id.hwt)
                itemViewHolder
            }
        }

        // Attempt to set the tag safely
        try {
            // The tag resolved for the parent by ViewTagHelper is stored on the item view. Any
            // throwable here is ignored so holder creation goes on.
            val parentView = viewHolder.itemView
            if (parentView != null) {
                parentView.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup))
            }
        } catch (ignored: Throwable) {
        }

        // Store parent hash
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())

        // Detach an item view that already has a parent
        try {
            // RecyclerView rejects item views that already have a parent, so such a view is
            // reported and detached unless the catch_onCreateViewHolder_crash setting reads false.
            // A failing settings read keeps the default true. Any exception in this block is
            // reported and logged rather than propagated.
            if (viewHolder.itemView.getParent() != null) {
                var enableCrash = true
                try {
                    SettingsManager.getInstance()
                    enableCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }

                if (enableCrash) {
                    ErrorReporter.report(
                        ("onCreateViewHolder getParent() != null crash hook, holder " + viewHolder::class.java.getName()
                                + " parent " + viewGroup::class.java.getName() + " viewType " + viewType)
                    )
                    val existingParent = viewHolder.itemView.getParent() as ViewGroup?
                    if (existingParent != null) {
                        ViewUtils.removeFromParent(viewHolder.itemView, existingParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            CrashLogger.log(e)
        }

        // The created holder's class name is recorded in the crash context before returning.
        CrashContext.lastHolderClass = viewHolder::class.java.getName()
        return viewHolder
    }

    /**
     * Stay-time callback. The event is logged only when the product manager's selected position is
     * not -1 and falls inside the product list. It carries the track params, event type, entry
     * keyword, author, group and music ids, and the string form of l as duration; null author or
     * group ids are replaced with empty strings.
     */
    override fun onEvent(l: Long?) {
        val productManager = this.productManager
        val productModel = this.productModel
        val anchorProductInfoModel = ListUtils.getOrNull(
            this.productManager.selectedPosition,
            this.products
        ) as AnchorProductInfoModel?
        val map = this.trackParams
        if (productManager.selectedPosition != -1 && anchorProductInfoModel != null) {
            val eventType = productModel.eventType
            val keyword = anchorProductInfoModel.keyword
            val builder = EventMapBuilder()
            builder.appendParams(map)
            builder.appendParam("enter_from", eventType)
            builder.appendParam("anchor_entry", keyword)
            val authorUid = productModel.authorUid
            builder.appendParam("author_id", authorUid ?: "")
            val aid = productModel.aid
            builder.appendParam("group_id", aid ?: "")
            builder.appendParam("duration", l.toString())
            builder.appendParam("music_id", MusicIdHelper.getMusicId(productModel.aweme))
            AppLogHelper.logEvent("anchor_stay_time", builder.params)
            AnchorEventTracker.logStayTime(productModel.eventType, productModel, l, null, null)
        }
        val businessService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            // Afterwards, whether or not anything was logged, the business dependency service is
            // resolved the same way as the search service at construction, and the product
            // manager's stay-time listener is unsubscribed.
            ServiceLocator.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            businessService = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IBusinessDependencyService::class.java.name,
                businessService?.javaClass?.name, businessService != null
            )
        } else {
            ServiceLocator.INSTANCE.ensureInitialized()
            businessService = ServiceLocator.serviceManager.getService(IBusinessDependencyService::class.java)
        }
        (businessService as IBusinessDependencyService)
            .unsubscribeBulletProductStayTime(productManager.stayTimeListener)
    }

    companion object {

        /**
         * Loads a card icon from a single URL wrapped in a UrlModel. CardImageLoadListener gets
         * the position, adapter, product and findByTexture flag so it can report the outcome.
         */
        @JvmStatic
        fun loadIconImage(
            i: Int,
            iv: ImageTarget?,
            adapter: AnchorPanelAdapter,
            anchorProductInfoModel: AnchorProductInfoModel,
            url: String?,
            findByTexture: Boolean
        ) {
            val url2: UrlModel = UrlModel()
            url2.setUrlList(CollectionUtils.mutableListOf(arrayOf(url)))
            ImageLoadUtils.loadImage(
                iv,
                url2,
                CardImageLoadListener(i, iv, adapter, anchorProductInfoModel, url, findByTexture)
            )
        }

        /**
         * Reports the product show with the time elapsed since the anchor click, then sets the
         * fallback drawable when findByTexture is false.
         */
        @JvmStatic
        fun handleIconLoaded(
            adapter: AnchorPanelAdapter,
            anchorProductInfoModel: AnchorProductInfoModel,
            i: Int,
            str: String?,
            shopPicIv: ImageTarget?,
            findByTexture: Boolean,
            it: Boolean?
        ) {
            adapter.productManager.reportProductShow(
                anchorProductInfoModel.extraData.productId.toString(),
                System.currentTimeMillis() - adapter.productManager.trackInfo.anchorClickTime,
                findByTexture, i, it, str
            )
            if (!findByTexture) {
                shopPicIv!!.setActualImageResource(R.drawable.c26)
            }
            // For position 0 with a successful result, the manager records that the first icon
            // loaded and whether it was a cache hit, with null counting as false.
            if (i == 0 && findByTexture) {
                adapter.productManager.firstIconLoaded = true
                adapter.productManager.firstIconCacheHit = it ?: false
            }
            // The icon is applied last, with a null URL passed as an empty string and the card
            // size taken from the panel style.
            val str2 = str ?: ""
            AnchorBizUtils.applyIcon(
                shopPicIv, anchorProductInfoModel, str2,
                AnchorBizUtils.isBigItem(adapter.panelStyle, i)
            )
        }
    }
}
