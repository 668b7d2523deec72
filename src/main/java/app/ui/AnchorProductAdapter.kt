/*
 * Binds a RecyclerView of product cards for a multi-product anchor panel. Each card gets its
 * title, image, compliance label, promotion tags, cart button, prices and server-driven price
 * styling. The adapter owns the shared bookkeeping: position lists, countdown maps and performance
 * metrics. It hands the same instances to every ProductViewHolder3 in onCreateViewHolder, so
 * holders and adapter read and write one shared state. onBindViewHolder runs its sections in a
 * fixed order, and later price sections overwrite text and visibility set by earlier ones.
 * Button-show and product-show events are logged at most once per position for the adapter's
 * lifetime.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import clicks.ProductClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.anchor.model.PanelPerformanceMetrics
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.AwemePruningModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.Ref
import labels.ComplianceLabelClickListener
import runnables.MultiCaseRunnable

/**
 * Adapter whose item count is the size of products. Every bound holder must be a
 * ProductViewHolder3 produced by this adapter's onCreateViewHolder.
 */
class AnchorProductAdapter(
    val activity: Activity,
    val products: List<AnchorProductInfoModel>,
    val pruningModel: AwemePruningModel?,
    val videoService: IECommerceVideoService,
    val anchorService: IECommerceAnchorService,
    panelCallback: AwS591S0100000_29,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * The constructor callback, typed as a function taking a Boolean, is stored here and passed
     * unchanged into every holder.
     */
    val onPanelChanged: Function1<Boolean, Unit> = panelCallback
    val inflater: LayoutInflater = ViewUtils2.inflaterFrom(activity)
    /**
     * Positions whose add-to-cart button has already logged a show event, so a rebind of the same
     * position does not log it again.
     */
    val cartShown = ArrayList<Int>()
    /**
     * Filled in init with every index from 0 to size-1 and shared with every holder.
     */
    val shownPositions = ArrayList<Int>()
    /**
     * Positions whose product-show event has been logged. Only the first bind of each position
     * runs the exposure block at the end of onBindViewHolder.
     */
    val exposedPositions = ArrayList<Int>()
    /**
     * Keyed by product id string. During exposure its timestamp is tried first for the logged time
     * text.
     */
    val eventCountdowns: MutableMap<String, FlashSaleCountdown> = LinkedHashMap()
    /**
     * Keyed by product id string. It is passed into bindPromotionCard and is the fallback source
     * of the time text when eventCountdowns has no usable entry.
     */
    val countDownHelpers: MutableMap<String, CountDownHelper> = LinkedHashMap()
    /**
     * Both range bounds start at -1 and are not reassigned in this class. They are wrapped in a
     * TimeRange on each bind and handed to bindPromotionCard.
     */
    var rangeStart: Long = -1L
    var rangeEnd: Long = -1L
    /**
     * One flag per pair of products. It is passed to isComplianceLabelEnabled together with the
     * bound position.
     */
    val visibleFlags: BooleanArray
    val performanceMetrics: PanelPerformanceMetrics

    init {
        // One flag per pair of products, rounded up
        var pairCount = 0
        // Counts pairs by stepping two at a time, which rounds up. With 5 products, index goes 0,
        // 2, 4, 6, giving 3 flags; with 0 products no flags are made.
        var index = 0
        while (index < products.size) {
            index += 2
            pairCount++
        }
        visibleFlags = BooleanArray(pairCount)
        performanceMetrics = PanelPerformanceMetrics(pruningModel?.startClickTime ?: System.currentTimeMillis(), false, true)
        products.forEachIndexed { position, _ ->
            shownPositions.add(position)
        }
    }

    override fun getItemCount(): Int {
        // No headers or footers: one card per product.
        return products.size
    }

    /**
     * Binds one card in fixed stages: click areas, the type-33 title and price, the image, the
     * compliance label, the brand and title layout, promotion tags, the cart button, the final
     * prices and styling, the first-bind timing, and one-time exposure.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: a holder of any other type throws ClassCastException here.
        val productHolder = holder as ProductViewHolder3
        val model = ListProtector.get(products, position)
        val timeRange = TimeRange(rangeEnd, rangeStart)
        val flags = visibleFlags
        // Each tap area gets its own listener with a distinct int code: 1 for the whole card, 2
        // for the image, 3 for the title. The tag area (4) and the extra view (0) are wired only
        // when the layout contains them.
        ViewUtils2.setClickListener(ProductClickListener(productHolder, position, model, 1), productHolder.contentView)
        val imageClickView = productHolder.contentView.findViewById<View>(R.id.ji4)
        ViewUtils2.setClickListener(ProductClickListener(productHolder, position, model, 2), imageClickView)
        val titleClickView = productHolder.contentView.findViewById<View>(R.id.title)
        ViewUtils2.setClickListener(ProductClickListener(productHolder, position, model, 3), titleClickView)
        val tagsClickView = productHolder.contentView.findViewById<View>(R.id.es6)
        if (tagsClickView != null) {
            ViewUtils2.setClickListener(ProductClickListener(productHolder, position, model, 4), tagsClickView)
        }
        val extraClickView = productHolder.contentView.findViewById<View>(R.id.mwt)
        if (extraClickView != null) {
            ViewUtils2.setClickListener(ProductClickListener(productHolder, position, model, 0), extraClickView)
        }

        val bodyView = productHolder.contentView
        val titleText = bodyView.findViewById<TextView>(R.id.title)
        val salePriceText = bodyView.findViewById<TextView>(R.id.r4n)
        val pricePrefixText = bodyView.findViewById<TextView>(R.id.r59)
        // 8 and 0 are the View.GONE and View.VISIBLE values. The prefix stays gone unless a
        // non-empty prefix is found below.
        var prefixVisibility = 8
        // Only type 33 fills title and price in this block. Any exception is swallowed, leaving
        // whatever earlier code set on those views.
        if (model.type == 33) {
            try {
                val title = model.extraData.title
                if (title != null) {
                    titleText.text = title
                }
                val minPrice = model.extraData.promotionInfo?.productPrice?.minPrice
                // A missing min price sets the text to null, which clears the sale price view.
                salePriceText.text = if (minPrice != null) PriceTextBuilder.formatSalePrice(minPrice) else null
                val pricePrefix = model.extraData.promotionInfo?.productPrice?.minPrice?.pricePrefix
                if (pricePrefix != null && pricePrefix.length > 0) {
                    try {
                        pricePrefixText.text = pricePrefix
                    } catch (e: Exception) {
                    }
                    // The prefix is marked visible even if setting its text threw, because that
                    // inner catch is separate.
                    prefixVisibility = 0
                }
            } catch (e: Exception) {
            }
        }
        ViewUtils2.setTextVisibility(pricePrefixText, prefixVisibility)

        val imageTarget = productHolder.contentView.findViewById<ImageTarget>(R.id.ji4)
        // The main image is loaded only for type 33 and only when getMainImageUrl returns a
        // non-empty URL, wrapped as a one-entry UrlModel.
        if (model.type == 33) {
            try {
                val imageUrl = AnchorBizUtils.getMainImageUrl(model.extraData, 0)
                if (imageUrl != null && imageUrl.length != 0) {
                    val urlModel = UrlModel()
                    urlModel.setUrlList(mutableListOf(imageUrl))
                    ImageLoader10.load(imageTarget, urlModel, AnchorItemImageLoadListener(productHolder, position, imageTarget, model, imageUrl))
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not swallowed with the other load errors.
                throw e
            } catch (e: Throwable) {
            }
        }

        val cardView = productHolder.contentView
        val image = cardView.findViewById<ImageTarget>(R.id.ji4)
        val titleView = cardView.findViewById<TextView>(R.id.title)
        val badgeView = cardView.findViewById<BadgeView6>(R.id.uqe)
        val promotionInfo = model.extraData.promotionInfo
        val complianceContainer = cardView.findViewById<View>(R.id.r96)
        val complianceIcon = cardView.findViewById<SmartImageView>(R.id.r97)
        val complianceText = cardView.findViewById<TextView>(R.id.r98)
        val productId = model.extraData.productId?.toString()
        // When the label is disabled for this position the container is hidden via TextBinder2.
        // When it is enabled but no label matches, the container is set INVISIBLE (4), so it keeps
        // its space.
        if (AnchorBizUtils.isComplianceLabelEnabled(0, flags, position)) {
            val pruning = productHolder.pruningModel
            // A missing pruning model gives an empty event type; the track value falls back to an
            // empty product id.
            val eventType = pruning?.eventType ?: ""
            val trackValue = productHolder.productTrackValue(productId ?: "")
            val trackParams = ProductListBuilder.buildTrackParams(model, pruning, eventType, "video_comment_multi_anchor", trackValue, productHolder.products, true, null)
            val complianceLabels = model.extraData?.promotionInfo?.euComplianceLabels
            // Only the first label accepted by PromotionLabelUtil.matches is shown; the others are
            // ignored.
            val label = complianceLabels?.firstOrNull { PromotionLabelUtil.matches(it) }
            if (label != null) {
                if (complianceContainer != null) {
                    // The container is gone when the label has neither icon nor text, and visible
                    // when it has either.
                    ViewUtils2.applyVisibility(if (label.icon == null && label.text == null) 8 else 0, complianceContainer)
                }
                if (label.icon != null && complianceIcon != null) {
                    ViewVisibilityUtils3.show(complianceIcon)
                    // Picks the dark or light icon variant from the activity's current theme.
                    val labelImage = if (ThemeUtils.isDarkMode(productHolder.activity)) {
                        label.icon?.darkIcon
                    } else {
                        label.icon?.lightIcon
                    }
                    AnchorBizUtils.loadImage(labelImage, complianceIcon, null, null)
                    // The icon and the text each log their own show event on every bind; no
                    // position set dedupes these.
                    AnchorEventTracker3.logLabelShow(trackParams, PromotionLabelUtil.iconType(label), productId)
                    // The last argument distinguishes the icon listener (0) from the text listener
                    // (1).
                    ViewUtils2.setClickListener(ComplianceLabelClickListener(productHolder, label, trackParams, productId, 0), complianceIcon)
                }
                if (label.text != null && complianceText != null) {
                    ViewVisibilityUtils3.show(complianceText)
                    val text = label.text
                    complianceText.text = if (text != null) LabelTextFormatter.format(text) else null
                    AnchorEventTracker3.logLabelShow(trackParams, PromotionLabelUtil.textType(label), productId)
                    ViewUtils2.setClickListener(ComplianceLabelClickListener(productHolder, label, trackParams, productId, 1), complianceText)
                }
            } else if (complianceContainer != null) {
                // 4 is View.INVISIBLE.
                ViewVisibility4.setVisibility(4, complianceContainer)
            }
        } else if (complianceContainer != null) {
            TextBinder2.hide(complianceContainer)
        }

        val sellerBrandView = cardView.findViewById<SellerBrandView>(R.id.u1m)
        val brandLogoView = cardView.findViewById<SmartImageView>(R.id.uqi)
        // Brand logo binding covers both the logo image and the seller brand view.
        AnchorBizUtils.bindBrandLogo(model.extraData.enhancedBrandLogo, brandLogoView, sellerBrandView, null)
        titleView.setSingleLine(false)
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        val salePriceItem = model.extraData.promotionInfo?.productPrice?.minPrice
        // An empty string when there is no min price, so the prefix check below is skipped and the
        // prefix ends up gone.
        val salePrice = if (salePriceItem != null) PriceTextBuilder.formatSalePrice(salePriceItem) else ""
        productHolder.priceText.text = salePrice
        var prefixShown = false
        if (salePrice.length > 0) {
            val pricePrefix = model.extraData.promotionInfo?.productPrice?.minPrice?.pricePrefix
            if (pricePrefix != null && pricePrefix.length > 0) {
                productHolder.prefixText.text = pricePrefix
                prefixShown = true
            }
        }
        ViewUtils2.changeVisibility(productHolder.prefixText, if (prefixShown) 0 else 8)
        if (promotionInfo != null) {
            // The badge work is posted to the image view's queue with case 21 rather than run
            // inline.
            HandlerHook.viewPost(image, MultiCaseRunnable(badgeView, model, image, 21))
            val cardItems = ArrayList<Any>()
            val promotionLabels = promotionInfo.promotionLabels
            if (promotionLabels != null) {
                val dimensionTags = cardView.findViewById<TagFlowLayout>(R.id.es6)
                val promotionCardContainer = cardView.findViewById<LinearLayout>(R.id.hwt)
                val permanentTags = cardView.findViewById<TagFlowLayout>(R.id.ui_)
                // splitLabels returns a pair. The first list feeds the permanent tag row; only the
                // first entry of the second list becomes a promotion card.
                val labelGroups = AnchorBizUtils.splitLabels("video_double_top", promotionLabels)
                val first = labelGroups.first
                val second = labelGroups.second
                AnchorBizUtils.bindPermanentLabels(productHolder.activity, first, permanentTags)
                val cardLabel = second.getOrNull(0)
                if (cardLabel != null) {
                    val cardProductId = model.extraData.productId.toString()
                    AnchorBizUtils.bindPromotionCard(productHolder.activity, cardProductId, cardLabel, dimensionTags, cardItems, promotionCardContainer, productHolder.countDownHelpers, timeRange.start, timeRange.end)
                }
            }
            // 0 is View.VISIBLE: when the seller brand row shows, the title shrinks to one line.
            if (sellerBrandView != null && sellerBrandView.visibility == 0) {
                titleView.setSingleLine(true)
            }
            titleView.ellipsize = TextUtils.TruncateAt.END
        }

        val cartRoot = productHolder.contentView
        val cartIcon = cartRoot.findViewById<TuxIconView>(R.id.a63)
        val cartOverlay = cartRoot.findViewById<View>(R.id.vdb)
        if (cartIcon != null) {
            val cartProductId = model.extraData.productId.toString()
            // Ref holders let ProductClickCallback read the disabled state and hint decided below;
            // the hint starts empty.
            val cartDisabled = Ref.BooleanRef()
            val clickHint = Ref.ObjectRef<String>()
            clickHint.element = ""
            cartIcon.setIconRes(R.raw.icon_add_shopping_cart_ltr)
            val addToCartButton = model.extraData.addToCartButton
            val status = addToCartButton?.status
            // Only status 1 enables the button. Any other status, or a missing button, disables it
            // and takes the hint from the server, defaulting to empty.
            if (status != null && status == 1) {
                // The button-show event is logged once per position and only when a pruning model
                // exists; the position is recorded even when no event is sent.
                if (!productHolder.cartShown.contains(position)) {
                    productHolder.cartShown.add(position)
                    val pruning = productHolder.pruningModel
                    val cartEnabled = !cartDisabled.element
                    val holderProducts = productHolder.products
                    if (pruning != null) {
                        EventLogger.logEvent("tiktokec_button_show", ButtonShowParams(position, model, pruning, holderProducts, cartEnabled))
                    }
                }
                cartDisabled.element = false
                cartIcon.setTintColor(ColorProtector.parseColor("#FE2C55"))
            } else {
                cartDisabled.element = true
                clickHint.element = model.extraData.addToCartButton?.clickHint ?: ""
                cartIcon.setTintColor(ColorProtector.parseColor("#57161823"))
            }
            // The icon is first made visible. It is then hidden if the overlay view is visible,
            // and hidden again if the button is disabled or the CartButtonSwitch reports it
            // hidden.
            ViewUtils2.applyVisibility(0, cartIcon)
            if (cartOverlay.visibility == 0) {
                ViewUtils2.applyVisibility(8, cartIcon)
            }
            if (cartDisabled.element || CartButtonSwitch.isHidden()) {
                ViewUtils2.updateVisibility(cartIcon, 8)
            }
            val skus = model.extraData.skus
            // True only for exactly one SKU; a null list or any other count gives false.
            val singleSku = skus != null && skus.size == 1
            ViewUtils2.setClickListener(ProductClickCallback(cartIcon, productHolder, position, model, cartDisabled, clickHint, cartIcon, cartRoot, cartProductId, singleSku), cartIcon)
        }

        // Second price pass. It sets the origin price and discount and shows the price view
        // whenever a min price exists.
        val minPriceItem = model.extraData.promotionInfo?.productPrice?.minPrice
        if (minPriceItem != null) {
            productHolder.priceView?.setPrice(PriceTextBuilder.formatOriginPrice(minPriceItem), minPriceItem.discount("small_item", false))
            productHolder.priceView?.let { ViewVisibilityUtils3.show(it) }
        }
        val priceInfo = model.extraData.promotionInfo
        val pricePrefix = priceInfo?.productPrice?.minPrice?.pricePrefix
        if (NonEmptyStrings.isNonEmpty(pricePrefix)) {
            ViewUtils2.changeVisibility(productHolder.prefixText, 0)
            productHolder.prefixText.text = pricePrefix
        } else {
            ViewUtils2.changeVisibility(productHolder.prefixText, 8)
        }
        val formattedSalePrice = priceInfo?.productPrice?.minPrice?.let { PriceTextBuilder.formatSalePrice(it) }
        if (NonEmptyStrings.isNonEmpty(formattedSalePrice)) {
            productHolder.priceText.text = formattedSalePrice
        }
        val originPriceItem = priceInfo?.productPrice?.minPrice
        val originPrice = if (originPriceItem != null) PriceTextBuilder.formatOriginPrice(originPriceItem) else null
        val discount = priceInfo?.productPrice?.minPrice?.discount("small_item", false)
        if (NonEmptyStrings.isNonEmpty(originPrice)) {
            productHolder.priceView.setPrice(originPrice, discount)
        }
        // Server-driven colors and fonts for the "small_item" price layout
        val configs = priceInfo?.productPrice?.minPrice?.priceUiConfig?.configs
        // Each sub-config under the "small_item" key is applied independently. A missing color, or
        // one that resolves to null, leaves the view's current color, while the font is still
        // applied.
        if (configs != null) {
            val prefixConfig = configs["small_item"]?.prefix
            if (prefixConfig != null) {
                val color = prefixConfig.color
                if (color != null) {
                    val resolved = color.resolveColor(productHolder.activity, true)
                    if (resolved != null) {
                        productHolder.prefixText.setTextColor(resolved)
                    }
                }
                productHolder.prefixText.setTuxFont(TuxFontMapper.toTuxFont(prefixConfig.font))
            }
            val availablePriceConfig = configs["small_item"]?.formatAvailablePrice
            if (availablePriceConfig != null) {
                val color = availablePriceConfig.color
                if (color != null) {
                    val resolved = color.resolveColor(productHolder.activity, true)
                    if (resolved != null) {
                        productHolder.priceText.setTextColor(resolved)
                    }
                }
                productHolder.priceText.setTuxFont(TuxFontMapper.toTuxFont(availablePriceConfig.font))
            }
            val originPriceConfig = configs["small_item"]?.formatOriginPrice
            if (originPriceConfig != null) {
                val color = originPriceConfig.color
                if (color != null) {
                    val resolved = color.resolveColor(productHolder.activity, true)
                    if (resolved != null) {
                        productHolder.priceView.setOriginPriceColor(resolved)
                    }
                }
                productHolder.priceView.setOriginPriceTuxFont(TuxFontMapper.toTuxFont(originPriceConfig.font))
            }
            val discountTag = configs["small_item"]?.discount
            if (discountTag != null) {
                val color = discountTag.text?.color
                if (color != null) {
                    val resolved = color.resolveColor(productHolder.activity, true)
                    if (resolved != null) {
                        productHolder.priceView.setDiscountColor(resolved)
                    }
                }
                // A missing text config passes font value 0 to the font mapper.
                productHolder.priceView.setDiscountTuxFont(TuxFontMapper.toTuxFont(discountTag.text?.font ?: 0))
                val background = discountTag.background
                // The background color is applied only when it resolves to a non-null value.
                if (background != null) {
                    val resolved = background.resolveColor(productHolder.activity, true)
                    if (resolved != null) {
                        productHolder.priceView.setDiscountBgColor(resolved)
                    }
                }
                if (NonEmptyStrings.isNonEmpty(originPrice)) {
                    productHolder.priceView.setPrice(originPrice, priceInfo?.productPrice?.minPrice?.discount("small_item", false))
                }
            }
        }

        // Logs the time from the click to the first bind of position 0, once per adapter, because
        // the flag lives on the shared metrics object. For example, a click at 1000 ms and a bind
        // at 1450 ms logs 450.
        if (position == 0 && productHolder.performanceMetrics.isPromotionInfoFirstBind) {
            val currentTimeMillis = System.currentTimeMillis()
            val startClickTime = productHolder.pruningModel?.startClickTime ?: System.currentTimeMillis()
            val duration = currentTimeMillis - startClickTime
            val fromCache = productHolder.performanceMetrics.isPromotionInfoFromCache
            val eventType = productHolder.pruningModel?.eventType
            AnchorEventTracker3.logPanelDuration(position, 3, duration, null, true, "video_comment_multi_anchor", eventType, true, fromCache, false)
            productHolder.performanceMetrics.isPromotionInfoFirstBind = false
        }

        val exposedView = productHolder.contentView
        // Exposure runs once per position; the position is marked even when there is no pruning
        // model and nothing is logged.
        if (!productHolder.exposedPositions.contains(position)) {
            productHolder.exposedPositions.add(position)
            val pruning = productHolder.pruningModel
            if (pruning != null) {
                val showProductId = model.extraData.productId.toString()
                val aid = pruning.aid
                val mobParams = pruning.mMobParams
                val detailSchema = AnchorBizUtils.buildDetailSchema(showProductId, mobParams, aid)
                // Only the first detail schema per product id is cached; later binds do not
                // overwrite it.
                if (!productHolder.mediaUrlCache.containsKey(showProductId)) {
                    productHolder.mediaUrlCache[showProductId] = detailSchema
                }
                val countdown = productHolder.eventCountdowns[showProductId]
                // The time text comes from the flash sale countdown when it gives a non-null
                // string, otherwise from the countdown helper.
                var timeText = ProductViewHolder3.toTimeString(countdown?.timestamp)
                if (timeText == null) {
                    val helper = productHolder.countDownHelpers[showProductId]
                    timeText = ProductViewHolder3.toTimeString(helper?.timestamp)
                }
                // Ad-only branch that sends a landing-page product-show ad event built from the
                // pruning model's raw ad.
                if (pruning.isAd == true) {
                    val service: IECommerceHostService?
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceRegistry.initializer.ensureInitialized()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
                        val found = service != null
                        ServiceLoadMonitor.report(elapsedRealtime, 1, IAdDependencyService::class.java.name,
                            service?.javaClass?.name, found)
                    } else {
                        ServiceRegistry.initializer.ensureInitialized()
                        service = ServiceRegistry.locator.getService(IAdDependencyService::class.java)
                    }
                    val adEvent = (service as IAdDependencyService)
                        .onAdEvent("landing_ad", "landing_page_product_show", pruning.awemeRawAd)
                    adEvent.tags.put("refer", "landing_page")
                    adEvent.params.put("productId", showProductId)
                    // The index is 1-based: position 0 is sent as 1.
                    adEvent.params.put("localProductIndex", position + 1)
                    adEvent.params.put("area", "sectionList")
                    adEvent.params.put("platform", "native")
                    // The same currency value is used for both the origin and sale price JSON
                    // objects; each is attached only when a min price exists.
                    val currency = model.extraData.promotionInfo?.productPrice?.minPrice?.currency()
                    val originItem = model.extraData.promotionInfo?.productPrice?.minPrice
                    if (originItem != null) {
                        val price = PriceTextBuilder.formatOriginPrice(originItem)
                        val json = JsonObject()
                        json.addProperty("currency", currency)
                        json.addProperty("price", price)
                        adEvent.putJson(json.toString(), "originPrice")
                    }
                    val saleItem = model.extraData.promotionInfo?.productPrice?.minPrice
                    if (saleItem != null) {
                        val price = PriceTextBuilder.formatSalePrice(saleItem)
                        val json = JsonObject()
                        json.addProperty("currency", currency)
                        json.addProperty("price", price)
                        adEvent.putJson(json.toString(), "salePrice")
                    }
                    adEvent.send()
                }
                // A token derived from the position is attached to the card view; the returned
                // params go into the product-show event.
                val btmParams = BtmTokenUtils.attachToken(exposedView, BtmTokenUtils.tokenFor(position, "c9915.d3753_iplaceholder"))
                val showPruning = productHolder.pruningModel
                // Promotion labels are filtered and joined into one id string for the event.
                val labelIds = AnchorBizUtils.joinLabelIds(AnchorBizUtils.filterLabels(model.extraData.promotionInfo?.promotionLabels, false))
                val holderProducts = productHolder.products
                if (showPruning != null) {
                    EventLogger.logEvent("tiktokec_product_show", AnchorProductParams(position, model, showPruning, detailSchema, timeText, labelIds, holderProducts, btmParams))
                }
            }
        }
    }

    /**
     * Inflates the card layout, gives it a built background drawable, and wraps it in a
     * ProductViewHolder3 that shares the adapter's lists, maps, services, metrics and callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ViewUtils2.inflate(inflater, R.layout.aiq, parent, false)
        if (itemView != null) {
            val builder = GradientDrawableBuilder()
            builder.defaultColor = ColorResolver2.resolve(activity, R.color.at)
            builder.strokeColorRes = DpConverter2.dpToPx(2)
            itemView.background = builder.build(activity)
        }
        // The same collection instances are passed rather than copies of them, so marks made
        // through one holder affect how every other holder behaves.
        val holder: RecyclerView.ViewHolder = ProductViewHolder3(itemView, activity, products, pruningModel, cartShown, shownPositions,
            exposedPositions, eventCountdowns, countDownHelpers, videoService, anchorService, performanceMetrics, onPanelChanged)
        try {
            val holderView = holder.itemView
            if (holderView != null) {
                // Tags the item view with a value derived from the parent; any failure is ignored.
                holderView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView rejects a newly created holder whose item view already has a parent.
            // This block detaches the view first when the "catch_onCreateViewHolder_crash" setting
            // is on.
            if (holder.itemView.parent != null) {
                // Defaults to true, so the detach still happens if reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(ProductViewHolder3::class.java.name).append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils2.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in this guard are reported and logged, and the holder is still returned.
            CrashReporter.report(e)
            ExceptionLogger.log(e)
        }
        // Records the holder class name in the crash context after every creation.
        CrashContext.lastHolderName = ProductViewHolder3::class.java.name
        return holder
    }
}
