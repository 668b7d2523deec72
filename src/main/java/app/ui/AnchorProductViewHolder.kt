/*
 * Binds one product card of an anchor product panel: bind fills the price, compliance label,
 * badge, seller, brand logo, title, rating and price layout views found under rootView, mostly
 * from the cached card model boundItem, and falls back to the raw AnchorProductInfoModel where the
 * cache has nothing. Shared state is small: bind first records boundPosition and boundItem, and
 * findBoundItem only hands back that cached item when product id (and position, where given)
 * match, so processPrice, getSkuList and the cart-button branch all depend on that order. The init
 * block fixes entranceForm and logParams once per holder. The companion functions load a cover
 * image and report its render timing and first-image result to productManager.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.anchor.adapter.AnchorPanelProductManager
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.search.SearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.search.ISearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS116S0201000_29

import app.ecommerce.clicks.LabelClickHandler
import runnables.PriceLayoutRunnable
import runnables.ProductViewPostRunnable

/**
 * Holds the views and collaborators for one card; productManager is shared state across cards
 * (label caches, shown labels, first-image flags, render reporting), while boundPosition and
 * boundItem change on every bind.
 */
class AnchorProductViewHolder(
    val rootView: View,
    val context: Context,
    val productListModel: ProductListModel,
    val isFirst: Boolean,
    val priceStyle: Int,
    val panelConfig: AnchorPanelConfig,
    val panelListener: PanelShowListener,
    val videoService: IECommerceVideoService,
    val productManager: AnchorPanelProductManager,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Assigned once in init from a three-step fallback and reused by every event and click-param
     * call in bind.
     */
    val entranceForm: String
    /**
     * Position passed to the last bind call; read by the event logs, findBoundItem lookups, the
     * expose listener and onCoverLoaded.
     */
    var boundPosition: Int = 0
    /**
     * Card model from the last bind; stays null until the first bind, so every findBoundItem call
     * returns null before that.
     */
    var boundItem: PanelProductCardUiModel? = null
    /**
     * Search-related log parameters fetched once in init for this holder's product list event
     * type.
     */
    val logParams: Map<String, String>

    /**
     * Returns boundItem only when its productId equals productId and, if position is non-null, its
     * position equals position; a null position skips that check. Example: with a cached item for
     * "42" at position 3, (3, "42") returns it, (2, "42") returns null and (null, "42") returns
     * it.
     */
    fun findBoundItem(position: Int?, productId: String): PanelProductCardUiModel? {
        val bound = boundItem ?: return null
        if (bound.productId != productId) return null
        if (position != null && bound.position != position) return null
        return bound
    }

    /**
     * Binds one card; the first two assignments must come before any findBoundItem call, since
     * every lookup in this method and in processPrice and getSkuList reads boundItem and
     * boundPosition.
     */
    fun bind(position: Int, item: PanelProductCardUiModel, productModel: AnchorProductInfoModel) {
        boundPosition = position
        boundItem = item
        // Runs first so that the promotion-price block further down can still overwrite tprPrice
        // text and priceTip visibility when the promotion data has its own values.
        processPrice(productModel)

        val buyButtonWrapper = rootView.findViewById<TuxIconView>(R.id.a63)
        val aweRight = rootView.findViewById<View>(R.id.vdb)

        // The cart-button block, with its show event and click listener, is skipped entirely when
        // the layout has no view with this id.
        if (buyButtonWrapper != null) {
            val productId = productModel.extraData.productId.toString()
            var isAddToCarButton = false
            var clickHint = ""

            // The same token is used for the show event and for the click callback
            val currentToken = BtmTokenUtils.createToken(
                panelConfig.panelStyle,
                boundPosition,
                "c7828.d9074_iplaceholder_w6919"
            )

            // A cache miss on id or position gives a null status, which falls into the else branch
            // below.
            val cachedItem = findBoundItem(boundPosition, productId)

            // Status 1 marks a non-cart button and logs the show event with true; status 3 marks a
            // cart button, logs with false and reads the click hint; any other value, including
            // null, marks a cart button and reads the hint without logging a show event.
            when (cachedItem?.addToCartButton?.status) {
                1 -> {
                    isAddToCarButton = false
                    // The merged parameters are built in order, so on a duplicate key the later
                    // map wins and the token parameters override the earlier ones.
                    AnchorEventTracker3.logCartButtonShow(
                        productListModel,
                        productModel,
                        boundPosition,
                        true,
                        panelConfig.panelStyle,
                        entranceForm,
                        getSkuList(productModel),
                        mergeMaps(
                            AnchorBizUtils.getProductLogParams(productId, productManager.productLogParams),
                            AnchorBizUtils.getCardLogParams(findBoundItem(boundPosition, productId)?.logExtra),
                            AnchorBizUtils.getExtraLogParams(findBoundItem(boundPosition, productId)?.extraLogParams),
                            BtmTokenUtils.getTokenParams(rootView, currentToken)
                        )
                    )
                }
                3 -> {
                    isAddToCarButton = true
                    AnchorEventTracker3.logCartButtonShow(
                        productListModel,
                        productModel,
                        boundPosition,
                        false,
                        panelConfig.panelStyle,
                        entranceForm,
                        getSkuList(productModel),
                        mergeMaps(
                            AnchorBizUtils.getProductLogParams(productId, productManager.productLogParams),
                            AnchorBizUtils.getCardLogParams(findBoundItem(boundPosition, productId)?.logExtra),
                            AnchorBizUtils.getExtraLogParams(findBoundItem(boundPosition, productId)?.extraLogParams),
                            BtmTokenUtils.getTokenParams(rootView, currentToken)
                        )
                    )
                    // Falls back to an empty hint when the cached item or its button has no
                    // clickHint.
                    clickHint = findBoundItem(boundPosition, productId)?.addToCartButton?.clickHint ?: ""
                }
                else -> {
                    // Default case: treated as a cart button, but no show event is sent from here.
                    isAddToCarButton = true
                    clickHint = findBoundItem(boundPosition, productId)?.addToCartButton?.clickHint ?: ""
                }
            }

            // Hides the buy button whenever aweRight is visible or the placeholder gate is on, yet
            // the click listener below is still attached.
            if (aweRight.visibility == View.VISIBLE || AnchorPlaceholderGate.isEnabled()) {
                ViewUtils.applyVisibility(View.GONE, buyButtonWrapper)
            }

            val currentSkuList = getSkuList(productModel)
            // True only for a SKU list of exactly one entry; a null list or any other size gives
            // false.
            val shouldUseAlpha = currentSkuList != null && currentSkuList.size == 1

            // The callback receives the same currentToken used in the show event, so the show and
            // click are logged with one token.
            ViewUtils.setClickListener(
                ProductBindCallback(
                    buyButtonWrapper, this, productModel, productId,
                    isAddToCarButton, clickHint, buyButtonWrapper, shouldUseAlpha, currentToken
                ), buyButtonWrapper
            )
        }
        // Recomputed here because the earlier productId lives only inside the buy-button block.
        val productId = productModel.extraData.productId.toString()
        val cachedItem = findBoundItem(boundPosition, productId)
        val extra = cachedItem?.promotionInfo
        // Origin price text: the cached originPriceText unless it is empty, else the formatted
        // minimum price from promotionInfo, else null.
        val price = cachedItem?.originPriceText?.ifEmpty { null }
            ?: extra?.productPrice?.minPrice?.let { PriceTextBuilder.formatOriginPrice(it) }
        // Discount text: the cached discountText unless it is empty, else the "small_item"
        // discount of the minimum price, else null.
        val originPrice = cachedItem?.discountText?.ifEmpty { null }
            ?: extra?.productPrice?.minPrice?.discount("small_item", false)
        // Both times default to -1 without a cached item and are only passed on to
        // bindPromotionLabel.
        val serverTime = cachedItem?.serverTime ?: -1L
        val createTime = cachedItem?.createTime ?: -1L

        val goodsItemView = rootView.findViewById<View>(R.id.ji4)
        val tprPrice = rootView.findViewById<TuxTextView>(R.id.r4n)
        val priceTip = rootView.findViewById<TuxTextView>(R.id.r59)
        val productTitleView = rootView.findViewById<ProductDescView>(R.id.title)
        val stickerNewFlow = rootView.findViewById<TagFlowLayout>(R.id.es6)
        val promotionLabel = rootView.findViewById<TagFlowLayout>(R.id.ui_)
        val stickerOld = rootView.findViewById<LinearLayout>(R.id.hwt)
        val productTagPriceView = rootView.findViewById<ProductPriceView2>(R.id.td4)
        val badgeView = rootView.findViewById<BadgeView>(R.id.uqe)
        val soldCountView = rootView.findViewById<SoldCountView>(R.id.s2u)
        val ratingView = rootView.findViewById<ProductRatingView>(R.id.rac)
        val euLabelView = rootView.findViewById<View>(R.id.r96)
        val euIconView = rootView.findViewById<SmartImageView>(R.id.r97)
        val euTextView = rootView.findViewById<TextView>(R.id.r98)

        // The compliance row is filled only for a cached item flagged showEuCompliance; otherwise
        // the row is hidden.
        if (cachedItem != null && cachedItem.showEuCompliance) {
            val clickParams = ProductListBuilder.buildClickParams(
                productModel,
                productListModel,
                productListModel.eventType,
                entranceForm,
                productManager.getProductExtra(productId),
                true,
                null,
                null
            )
            // Picks the first label that passes isEuComplianceLabel; null when the list is null or
            // none pass.
            val euComplianceLabel = findBoundItem(boundPosition, productId)?.promotionInfo?.euComplianceLabels
                ?.firstOrNull { PromotionLabelUtil.isEuComplianceLabel(it) }
            var euLabelBound = false
            if (euComplianceLabel != null) {
                if (euLabelView != null) {
                    // The row container is hidden only when the label has neither icon nor text.
                    ViewUtils.applyVisibility(
                        if (euComplianceLabel.icon == null && euComplianceLabel.text == null) View.GONE else View.VISIBLE,
                        euLabelView
                    )
                    // Posted so the runnable runs after the current layout pass on the view's
                    // message queue.
                    HandlerHook.viewPost(euLabelView, ProductViewPostRunnable(productModel, this, 57))
                }
                if (euIconView != null) {
                    ViewUtils.applyVisibility(
                        if (euComplianceLabel.icon != null) View.VISIBLE else View.GONE,
                        euIconView
                    )
                    // Dark mode selects the label's dark icon URL, otherwise the light one; either
                    // may be null.
                    val iconUrl = if (DarkModeUtils.isDarkMode(context)) {
                        euComplianceLabel.icon?.darkIcon
                    } else {
                        euComplianceLabel.icon?.lightIcon
                    }
                    AnchorBizUtils.loadImage(iconUrl, euIconView, null, null)
                    // Icon and text clicks share the label and click params and differ only in the
                    // final argument, 4 here and 5 for the text.
                    ViewUtils.setClickListener(
                        LabelClickHandler(this, euComplianceLabel, clickParams, productId, 4),
                        euIconView
                    )
                }
                if (euTextView != null) {
                    ViewUtils.applyVisibility(
                        if (euComplianceLabel.text != null) View.VISIBLE else View.GONE,
                        euTextView
                    )
                    // Text is shown underlined; a null text leaves the view's text null and the
                    // view GONE.
                    euTextView.text = euComplianceLabel.text?.let { ProductViewUtils.underlineText(it) }
                    ViewUtils.setClickListener(
                        LabelClickHandler(this, euComplianceLabel, clickParams, productId, 5),
                        euTextView
                    )
                    // The flag is set only in the text branch, so when there is no text view the
                    // container ends up INVISIBLE below even if the icon was bound.
                    euLabelBound = true
                }
            }
            if (!euLabelBound && euLabelView != null) {
                // INVISIBLE, unlike GONE, keeps the row's space in the layout.
                ViewVisibilityHelper.setVisibility(View.INVISIBLE, euLabelView)
            }
        } else if (euLabelView != null) {
            ViewVisibilityUtils.hide(euLabelView)
        }
        val mainContext = UiDispatcherHolder.dispatcher
        val scope = CoroutineScopeFactory.create(IoDispatcherHolder.dispatcher)
        // Sticker binding for badgeView is launched on a scope built on the IO dispatcher, with
        // the goodsItemView width read at the moment of this call.
        CoroutineUtils.launchWithList(
            scope, badgeView, extra?.promotionStickers, 24,
            goodsItemView.width, false, 80
        )
        val storeName = rootView.findViewById<TextView>(R.id.raf)
        // An empty seller name is treated like a missing one and hides the store name view.
        val anchorStoreName = cachedItem?.sellerInfo?.name?.ifEmpty { null }
        if (anchorStoreName != null) {
            storeName?.apply {
                // The placeholder "{{store_name}}" in the template string is replaced
                // case-sensitively with the seller name.
                text = this@AnchorProductViewHolder.context.getString(R.string.ht0)
                    .replace("{{store_name}}", anchorStoreName, false)
                ViewVisibilityUtils.show(this)
            }
        } else {
            storeName?.let { ViewVisibilityUtils.hide(it) }
        }
        val brandTagIv = rootView.findViewById<SellerBrandView>(R.id.u1m)
        val nonBrandTagIv = rootView.findViewById<SmartImageView>(R.id.uqi)
        val logoModel = cachedItem?.brandLogo
        // 12 dp and 3 dp are converted to pixels and rounded for the brand logo style.
        val dp12Px = RoundUtils.roundToInt(DimenUtils.dpToPx(12))
        val dp3Px = RoundUtils.roundToInt(DimenUtils.dpToPx(3))
        AnchorBizUtils.bindBrandLogo(
            logoModel,
            nonBrandTagIv,
            brandTagIv,
            SellerBrandStyle(null, 72, 0, dp12Px, false, dp3Px, 5),
        )
        val description =
            AnchorBizUtils.getProductTitle(productModel, false)
        // For each promotion logo, uses the dark-mode image in dark mode when present, else the
        // normal image; logos with neither are dropped, then each image's first URL is kept.
        // Example: images with URLs [a, b] and null give [a].
        val logoUrls = cachedItem?.promotionLogos?.mapNotNull { promotionLogo ->
            val image = if (DarkModeUtils.isDarkMode(context)) promotionLogo.darkModeImage else null
            image ?: promotionLogo.image
        }?.map {
            it.urls?.let { urls -> ListIndexUtils.getOrNull(0, urls) }
        }?.filterNotNull()

        // Two lines is the default here; the title-row count near the end can reduce it to one.
        productTitleView.bindDesc(description, logoUrls, null)
        productTitleView.setEllipsize(TextUtils.TruncateAt.END)
        productTitleView.setSingleLine(false)
        productTitleView.setMaxLines(2)

        // Promotion pricing runs after processPrice and replaces its values where the promotion
        // data has them.
        if (extra != null) {
            val productPrice = extra.productPrice
            val minPriceUc = productPrice?.minPrice
            if (minPriceUc != null) {
                // The prefix tip is shown only for a non-empty pricePrefix, otherwise hidden.
                if (NonEmptyStrings.isNotEmpty(minPriceUc.pricePrefix)) {
                    ViewUtils.setVisibility(priceTip, View.VISIBLE)
                    priceTip.text = minPriceUc.pricePrefix
                } else ViewUtils.setVisibility(priceTip, View.GONE)
                // tprPrice keeps the text from processPrice when the formatted available price is
                // empty.
                if (CharSequenceUtils.isNotEmpty(PriceTextBuilder.formatAvailablePrice(minPriceUc))) tprPrice.text =
                    PriceTextBuilder.formatAvailablePrice(minPriceUc)
                if (NonEmptyStrings.isNotEmpty(PriceTextBuilder.formatOriginPrice(minPriceUc))) productTagPriceView.bindPrices(
                    PriceTextBuilder.formatOriginPrice(minPriceUc),
                    minPriceUc.discount("small_item", false)
                )
                // Styling uses only the "small_item" config; each of prefix, available price,
                // origin price and discount is styled only when present, and a color is applied
                // only when it resolves to non-null.
                val configs = minPriceUc.priceUiConfig?.configs
                if (configs != null && configs.containsKey("small_item")) {
                    val tagConfig = configs["small_item"]
                    tagConfig?.prefix?.let {
                        val color = it.color?.resolveColor(context, true)
                        if (color != null) {
                            priceTip.setTextColor(color)
                        }
                        priceTip.setTuxFont(TuxFontMapper.fromId(it.font))
                    }
                    tagConfig?.formatAvailablePrice?.let {
                        val color = it.color?.resolveColor(context, true)
                        if (color != null) {
                            tprPrice.setTextColor(color)
                        }
                        tprPrice.setTuxFont(TuxFontMapper.fromId(it.font))
                    }
                    tagConfig?.formatOriginPrice?.let {
                        val color = it.color?.resolveColor(context, true)
                        if (color != null) {
                            productTagPriceView.setOriginPriceColor(color)
                        }
                        productTagPriceView.setOriginPriceTuxFont(TuxFontMapper.fromId(it.font))
                    }
                    tagConfig?.let {
                        val discountTag = it.discount
                        discountTag?.let {
                            it.text?.let {
                                val color = it.color?.resolveColor(context, true)
                                if (color != null) {
                                    productTagPriceView.setDiscountColor(color)
                                }
                            }
                            // The discount font falls back to id 0 when the discount has no text
                            // style.
                            productTagPriceView.setDiscountTuxFont(TuxFontMapper.fromId(discountTag.text?.font ?: 0))
                            discountTag.background?.let {
                                val color = it.resolveColor(context, true)
                                if (color != null) {
                                    productTagPriceView.setDiscountBgColor(color)
                                }
                            }
                            // Prices are bound again after the discount styling has been set.
                            if (NonEmptyStrings.isNotEmpty(PriceTextBuilder.formatOriginPrice(minPriceUc))) {
                                productTagPriceView.bindPrices(
                                    PriceTextBuilder.formatOriginPrice(minPriceUc),
                                    minPriceUc.discount("small_item", false)
                                )
                            }
                        }
                    }
                }
            }

            val promotionLabels = extra.promotionLabels
            // Null or empty promotion labels skip all label binding and leave shownLabels
            // unchanged for this product.
            if (promotionLabels != null && !promotionLabels.isEmpty()) {
                val excludedLabels = mutableListOf<PromotionLabel>()
                val newPromotionLabels = mutableListOf<PromotionLabel?>()
                // Created on first use so bindPromotionLabel always receives a map it can fill.
                if (productManager.labelCache == null) {
                    productManager.labelCache = LinkedHashMap()
                }
                // Splits the labels into those shown in the top row and the source labels.
                val (newLabelInfo, sourceLabels) = AnchorBizUtils.splitLabels("video_double_top", promotionLabels)
                val promotionStickers = extra.promotionStickers
                // When stickers exist, the top label view is hidden and the top labels are not
                // recorded as shown.
                if (promotionStickers != null && !promotionStickers.isEmpty()) {
                    promotionLabel?.let { ViewVisibilityUtils.hide(it) }
                } else {
                    AnchorBizUtils.bindTopLabels(context, newLabelInfo, promotionLabel)
                    newPromotionLabels.addAll(newLabelInfo)
                }
                // Only the first source label is bound; later ones are ignored.
                val firstSourceLabel = ListIndexUtils.getOrNull(0, sourceLabels)
                if (firstSourceLabel != null) {
                    AnchorBizUtils.bindPromotionLabel(
                        context,
                        productId,
                        firstSourceLabel,
                        stickerNewFlow,
                        excludedLabels,
                        stickerOld,
                        productManager.labelCache,
                        serverTime,
                        createTime,
                    )
                }
                // Adds the first source label even when it is null, since the list accepts null
                // entries.
                newPromotionLabels.add(ListIndexUtils.getOrNull(0, sourceLabels))
                // Records the shown labels per product id; nothing is stored when shownLabels is
                // null.
                productManager.shownLabels?.put(productId, newPromotionLabels)
                productTitleView.setEllipsize(TextUtils.TruncateAt.END)
            }
        }
        // Shows the tag price view only when a cached origin or discount text exists and its
        // resolved value has text. Example: originPriceText "" with a minimum price formatting to
        // "$10" gives price "$10" and shows the view.
        if (cachedItem != null && ((cachedItem.originPriceText != null && NonEmptyStrings.hasText(price)) ||
                (cachedItem.discountText != null && NonEmptyStrings.hasText(originPrice)))
        ) {
            ViewUtils.toggleVisibility(productTagPriceView, View.VISIBLE)
            productTagPriceView.bindPrices(price, originPrice)
        } else {
            // Without a tag price, tprPrice is constrained to the parent's top and bottom with
            // bias 0.5, so it is centered vertically.
            ViewUtils.toggleVisibility(productTagPriceView, View.GONE)
            (tprPrice.layoutParams as? ConstraintLayoutParams)?.apply {
                topToTop = 0
                bottomToBottom = 0
                verticalBias = 0.5f
                ViewUtils.applyLayoutParams(tprPrice, this)
            }
        }
        // Receives null rating and count when there is no cached item.
        soldCountView?.bind(cachedItem?.rating, cachedItem?.reviewCount)
        if (ratingView != null && cachedItem != null) {
            // Rating and review count are each set only when non-null.
            cachedItem.rating?.let { ProductRatingView.setRating(ratingView, it) }
            cachedItem.reviewCount?.let { ratingView.setReviewCount(cachedItem.ratingText, it) }
        }
        val shopName = cachedItem?.sellerInfo?.name
        // Same rule as the earlier store-name block: a null or empty name hides the view.
        if (!shopName.isNullOrEmpty()) {
            storeName?.apply {
                text = this@AnchorProductViewHolder.context.getString(R.string.ht0)
                    .replace("{{store_name}}", shopName, false)
                ViewVisibilityUtils.show(this)
            }
        } else {
            storeName?.let { ViewVisibilityUtils.hide(it) }
        }
        // Passes this card's position and the panel listener to the manager.
        productManager.onPanelFirstShown(boundPosition, panelListener)

        // Stays false unless the title-row count below reaches two.
        var singleLine = false
        SettingsManager.getInstance()
        // Lays the price views out side by side when the horizontal layout is enabled
        if (SettingsManager.getBooleanValue("ec_sv_should_enable_horizontal_layout", false)) {
            // Everything below runs only with the horizontal-layout setting on, and rebuilds the
            // price row constraints on each bind.
            val rootLayout = rootView
            val anchor = rootLayout.findViewById<TuxTextView>(R.id.f_n)
            // The simple price from the cached item fills anchor; a missing or empty value hides
            // it.
            val priceAtHight = findBoundItem(boundPosition, productId)?.simplePrice?.price
            if (NonEmptyStrings.isNotEmpty(priceAtHight)) {
                ViewUtils.setVisibility(anchor, View.VISIBLE)
                anchor.text = priceAtHight
            } else {
                ViewUtils.setVisibility(anchor, View.GONE)
            }

            val rootContainer = rootLayout.findViewById<ConstraintLayout>(R.id.mwt)
            val mTprPrice = rootLayout.findViewById<TuxTextView>(R.id.r4n)
            val mPriceTip = rootLayout.findViewById<View>(R.id.r59)
            val mTagPriceView = rootLayout.findViewById<ProductPriceView2>(R.id.td4)
            val sellPoint = rootLayout.findViewById<TuxIconView>(R.id.a63)

            // Copies the container's current constraints, then clears and re-creates those of the
            // tip, price and tag price views with wrap-content sizes.
            val cs = ConstraintSetBuilder()
            cs.cloneFrom(rootContainer)
            for (view in ListUtils.arrayToList(arrayOf(mPriceTip, mTprPrice, mTagPriceView))) {
                cs.clearConstraints(view.id)
                cs.setWidth(view.id, ConstraintSet.WRAP_CONTENT)
                cs.setHeight(view.id, ConstraintSet.WRAP_CONTENT)
            }

            // With a visible tip the row is tip, 4 dp gap, price, with the tip aligned to the
            // price baseline; otherwise the price starts at the parent's start. The price is tied
            // to the parent's top and bottom in both cases.
            if (mPriceTip.visibility == View.VISIBLE) {
                cs.connect(mPriceTip.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(mPriceTip.id, ConstraintSet.BASELINE, mTprPrice.id, ConstraintSet.BASELINE)
                cs.connectWithMargin(
                    mTprPrice.id, ConstraintSet.START, mPriceTip.id, ConstraintSet.END,
                    RoundUtils.roundToInt(DimenUtils.dpToPx(4.0f))
                )
                cs.connect(mTprPrice.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cs.connect(mTprPrice.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                cs.connect(mTprPrice.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(mTprPrice.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cs.connect(mTprPrice.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }

            // The tag price sits 4 dp after the price and shares its baseline.
            cs.connectWithMargin(
                mTagPriceView.id, ConstraintSet.START, mTprPrice.id, ConstraintSet.END,
                RoundUtils.roundToInt(DimenUtils.dpToPx(4.0f))
            )
            cs.connect(mTagPriceView.id, ConstraintSet.BASELINE, mTprPrice.id, ConstraintSet.BASELINE)
            // With a visible anchor, the price's bottom also gets a 4 dp link to the anchor's top.
            if (anchor.visibility == View.VISIBLE) {
                cs.connectWithMargin(
                    mTprPrice.id, ConstraintSet.BOTTOM, anchor.id, ConstraintSet.TOP,
                    RoundUtils.roundToInt(DimenUtils.dpToPx(4.0f))
                )
            }
            // Constraints take effect only here; the edits above only changed the builder.
            cs.applyTo(rootContainer)

            // The layout runnable is posted only for an attached container and receives whether
            // the tag price is hidden.
            if (rootContainer.parent != null) {
                val tagPriceHidden = mTagPriceView.visibility != View.VISIBLE
                HandlerHook.viewPost(
                    rootContainer,
                    PriceLayoutRunnable(sellPoint, mTagPriceView, mTprPrice, tagPriceHidden, 2)
                )
            }
        }
        // Logged on every bind with the manager's current shown-label map and the product's extra
        // data.
        val sdkExtra = productManager.getProductExtra(productId)
        val shownLabels = productManager.shownLabels
        val extraInfoProductId = productModel.extraData.productId.toString()
        EventLogger.logEvent(
            "tiktokec_product_extra_info_show",
            ProductExtraInfoParams(productListModel, extraInfoProductId, shownLabels, sdkExtra)
        )

        // Title shows a single line when two or more info rows are visible
        rootView.findViewById<TextView>(R.id.title)?.let {
            val u1m = rootView.findViewById<View>(R.id.u1m)
            val babylonOrder = rootView.findViewById<ViewGroup>(R.id.es6)
            val cmsMeta = rootView.findViewById<ViewGroup>(R.id.hwt)
            val affTag = rootView.findViewById<ViewGroup>(R.id.s2u)
            // Counts visible info rows: the brand view counts once, either label flow with
            // children counts once together, and the sold-count row with children counts once.
            // Example: brand shown plus a non-empty label flow gives 2, so the title drops to one
            // line.
            var sum = if (u1m != null && u1m.visibility == View.VISIBLE) 1 else 0
            if ((babylonOrder != null && babylonOrder.visibility == View.VISIBLE && babylonOrder.childCount != 0) ||
                (cmsMeta != null && cmsMeta.visibility == View.VISIBLE && cmsMeta.childCount != 0)
            ) {
                sum++
            }
            if (affTag != null && affTag.visibility == View.VISIBLE && affTag.childCount != 0) {
                sum++
            }
            var maxLines = 2
            if (sum >= 2) {
                maxLines = 1
                singleLine = true
            }
            // Overrides the two-line setting applied earlier through productTitleView.
            it.setSingleLine(singleLine)
            it.maxLines = maxLines
        }

        // Copied to a local so the listener gets the position of this bind.
        val exposePosition = boundPosition
        rootView.findViewById<ExposeLayout>(R.id.r96)?.setExposeListener(
            AwS116S0201000_29(this, exposePosition, productModel, 5)
        )

        rootView.scrollY = -1
        rootView.scrollY = 1
    }

    /**
     * Returns null when the product id is null; otherwise matches the cached item by id only, on
     * any position, and passes its SKU list, which may be null, to getSkuItems.
     */
    fun getSkuList(productModel: AnchorProductInfoModel): List<SkuItem>? {
        val productId = productModel.extraData.productId ?: return null
        val productIdStr = productId.toString()
        val extraData = productModel.extraData
        val cachedItem = findBoundItem(null, productIdStr)
        val skuItems = cachedItem?.skuList
        return AnchorBizUtils.getSkuItems(extraData, skuItems)
    }

    /**
     * Null maps are skipped, and on duplicate keys the later map wins. Example: {a:1} then {a:2}
     * gives {a:2}; all-null input gives an empty map.
     */
    private fun mergeMaps(vararg maps: Map<String, Any>?): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        maps.forEach { map ->
            if (map != null) {
                result.putAll(map)
            }
        }
        return result
    }

    /**
     * Price style 1 uses formatPrice from extra data, style 2 the cached priceText, and any other
     * style keeps the current text; a null source also keeps it. The tip is shown only when
     * tprPrice is visible and the cached priceTip is non-empty. Exceptions are logged with the
     * extra data rather than thrown, so bind continues.
     */
    fun processPrice(model: AnchorProductInfoModel) {
        val tprPrice = rootView.findViewById<TextView>(R.id.r4n)
        val priceTip = rootView.findViewById<TextView>(R.id.r59)
        try {
            // A null product id becomes an empty string for the cache lookups below.
            val productId = model.extraData.productId?.toString().orEmpty()
            when (priceStyle) {
                1 -> {
                    val txt = model.extraData.formatPrice
                    if (txt != null) tprPrice.text = txt
                }
                2 -> {
                    val cachedItem = findBoundItem(boundPosition, productId)
                    cachedItem?.priceText?.let {
                        tprPrice.text = it
                    }
                }
                else -> {}
            }
            // The tip is hidden whenever the price itself is not visible, whatever the cache
            // holds.
            if (tprPrice.visibility == View.VISIBLE) {
                val cachedItem = findBoundItem(boundPosition, productId)
                val promotionTip = cachedItem?.priceTip
                if (!promotionTip.isNullOrEmpty()) {
                    priceTip.text = promotionTip
                    ViewUtils.changeVisibility(priceTip, View.VISIBLE)
                } else {
                    ViewUtils.changeVisibility(priceTip, View.GONE)
                }
            } else {
                ViewUtils.changeVisibility(priceTip, View.GONE)
            }
        } catch (e: Exception) {
            AnchorEventTracker3.logError("anchor.extra : ${model.extraData} processPrice", e)
        }
    }

    init {
        // Tries the builder's entrance form, then the model's own; failing both, more than one
        // product gives the multi label and zero, one or a null list gives the single label.
        this.entranceForm = ProductListBuilder.getEntranceForm(productListModel, isFirst)
            ?: productListModel.entranceForm
            ?: if ((productListModel.products?.size ?: 0) > 1) "video_multi_anchor" else "video_single_anchor"

        // The gate selects between creating the search service through the plugin path, with its
        // creation timing reported, and reading it from the service cache; the locator is
        // initialised in both branches first.
        val searchService = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.instance.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            val service = SearchDependencyService.createISearchDependencyServicebyMonsterPlugin(false)
            // Reports the start time, the interface name, the created class name and whether
            // creation returned non-null.
            ServiceLoadTracker.onServiceCreated(
                startTime, 1, ISearchDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.instance.ensureInit()
            ServiceLocator.serviceCache.getService(ISearchDependencyService::class.java)
        }

        // Requests search log parameters for the listed keys using this list's event type.
        this.logParams = (searchService as ISearchDependencyService).getLogParamsFromSearch(
            productListModel.eventType, "", "search_id", "search_result_id", "search_entrance",
            "click_recom_search_entrance", "list_item_id", "last_from_group_id", "origin_is_mall_tab"
        )
    }

    companion object {
        @JvmStatic
        fun onCoverLoaded(
            viewHolder: AnchorProductViewHolder,
            model: AnchorProductInfoModel,
            url: String?,
            target: ImageTarget,
            hasCache: Boolean,
            success: Boolean?
        ) {
            // Reports milliseconds since the anchor click. Example: click time 1000 and now 1350
            // report 350.
            viewHolder.productManager.reportListRender(
                model.extraData.productId.toString(),
                System.currentTimeMillis() - viewHolder.productManager.anchorClickInfo.anchorClickTime,
                hasCache,
                viewHolder.boundPosition,
                success,
                url
            )
            // On a cache miss the target gets drawable c26 before the cover is bound.
            if (!hasCache) {
                target.setActualImageResource(R.drawable.c26)
            }
            // First-image flags are set only for position 0 on a cache hit; a null success is
            // stored as false.
            if (viewHolder.boundPosition == 0 && hasCache) {
                val manager = viewHolder.productManager
                manager.firstImageLoaded = true
                manager.firstImageSuccess = success ?: false
            }
            // A null URL is passed on as an empty string.
            AnchorBizUtils.bindCoverImage(
                target,
                model,
                url.orEmpty(),
                false
            )
        }

        @JvmStatic
        fun loadCoverImage(
            target: ImageTarget,
            viewHolder: AnchorProductViewHolder,
            model: AnchorProductInfoModel,
            url: String,
            isPlaceholder: Boolean
        ) {
            // Wraps the single URL in a one-item list for UrlModel.
            val urlModel = UrlModel()
            urlModel.setUrlList(ListUtils.arrayToMutableList(arrayOf(url)))
            // The load listener receives the same target, holder, model, URL and placeholder flag.
            ImageLoader.load(
                target,
                urlModel,
                AnchorImageLoadListener(
                    target,
                    viewHolder,
                    model,
                    url,
                    isPlaceholder
                )
            )
        }
    }
}
