/*
 * Builds the ProductInfo5 that feeds the product detail header from a ProductPackStruct plus
 * caller flags. Both builders first decide hasQianChe from a promotionWaist, keeping a flash sale
 * only when no waist exists and status is 1. From that they derive the price, the filtered logos,
 * the selected SKU, the free-shipping tag, the price visibility flags and the payment module, then
 * pass them positionally to ProductInfo5. buildPdpInfo can take overrides from a PackSkuInfoCache
 * when PdpFeatureFlags.isWaistEnabled(), while buildBasicPdpInfo reads only the struct, an
 * optional PdpProductState and forceSimplePrice. Both read global experiment settings on every
 * call, so equal arguments can give different results when that config changes.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOpt
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FlashSale
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PickTag
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SEACCIPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Holds no fields, so each call depends only on its arguments and the global experiment and
 * feature-flag settings it reads.
 */
object PdpInfoFactory {

    /**
     * Under the waist flag, a non-null cachedSkuInfo overrides the waist check, the free-shipping
     * tag and the promotion labels. Without the flag, only the tag is still taken from the cache.
     */
    @JvmStatic
    fun buildPdpInfo(
        struct: ProductPackStruct,
        showSoldInfo: Boolean,
        isLive: Boolean,
        isPromo: Boolean,
        preOrderInfo: PreOrderInfo?,
        isPreOrder: Boolean?,
        removeLogo: Boolean,
        selectPropValues: Array<String>? = null,
        brandInfo: BrandInfo? = null,
        paymentModule: PdpPaymentModule? = null,
        cachedSkuInfo: PackSkuInfoCache? = null,
        sccPaymentModule: SEACCIPaymentModule? = null,
    ): ProductInfo5 {
        // qian che 是否存在
        val hasQianChe: Boolean
        // 闪购信息
        val flashSaleInLuoTuo: FlashSale?

        if (PdpFeatureFlags.isWaistEnabled()) {
            // The cached row decides whether a waist exists, but when it has none the flash sale
            // is still read from struct.
            if (cachedSkuInfo != null) {
                // lt模式，有缓存端sku信息，用缓存端
                if (cachedSkuInfo.rowData?.promotionWaist != null) {
                    // A waist and a flash sale never coexist here: with a waist the flash sale is
                    // dropped, so mPromoPrice later falls back to realPrice.
                    hasQianChe = true
                    flashSaleInLuoTuo = null
                } else {
                    hasQianChe = false
                    // Any status other than 1, including null, gives no flash sale.
                    flashSaleInLuoTuo =
                        if (struct.status == 1) struct.flashSale else null
                }
            } else {
                // lt模式，无缓存端sku信息，用原来的
                if (struct.promotionWaist != null) {
                    hasQianChe = true
                    flashSaleInLuoTuo = null
                } else {
                    hasQianChe = false
                    flashSaleInLuoTuo =
                        if (struct?.status == 1) struct?.flashSale else null
                }
            }
        } else {
            // no lt 模式， 用原来的
            if (struct?.promotionWaist != null) {
                hasQianChe = true
                flashSaleInLuoTuo = null
            } else {
                hasQianChe = false
                flashSaleInLuoTuo =
                    if (struct?.status == 1) struct?.flashSale else null
            }
        }

        val baseInfo = struct?.baseInfo
        val title = baseInfo?.title ?: ""
        // Kept as a var because showSoldInfo may later replace it with the flash-sale price. A
        // missing price becomes "" rather than null.
        var realPrice = baseInfo?.priceInfo?.realPrice ?: ""

        // 闪购价格
        val mPromoPrice = flashSaleInLuoTuo?.price ?: realPrice

        var hotZone = baseInfo?.priceInfo?.showHotZone ?: false
        val flashSale = flashSaleInLuoTuo

        // The scope is only tested against DefaultScopeKey when deciding realShowPrice. Passing
        // false here means this builder never forces the simple price.
        val bizScene = FlashSaleUtils.resolveScope(struct, false)

        // prepare promotion logo
        val promotionLogos: List<PromotionLogo>? = if (preOrderInfo != null) {
            // With preOrderInfo present, every logo is kept, type 1 included. Filtering happens
            // only when preOrderInfo is absent but baseInfo still carries a preOrderType.
            struct?.promotionLogos
        } else if (baseInfo?.preOrderType != null) {
            // 过滤掉预售类型的 logo
            struct?.promotionLogos?.filterNot { logo ->
                logo.promotionLogoType == 1
            }
        } else {
            struct?.promotionLogos
        }

        // A SKU is looked up only when the caller passes selected property values and the struct
        // has SKUs. The result also keys the purchase-limit text and suppresses pricePrefix.
        val selectedSku: SkuItem? = if (selectPropValues != null && struct?.skus != null) {
            val props = SkuPropUtils.toPropList(selectPropValues)
            SkuFinder.findSku(props, struct?.skus)
        } else null

        // 只有在未选中 sku 的情况下才展示 pricePrefix
        val pricePrefix = if (selectedSku == null) baseInfo?.priceInfo?.pricePrefix else null

        // free 邮费标
        // 如果当前是cached数据，用cached的覆盖
        var showFreeShippingTag = if (cachedSkuInfo != null) {
            // == true turns a null flag into false, so cached data without the flag hides the tag
            // even when baseInfo would show it.
            cachedSkuInfo.shouldShowFreeTag == true
        } else {
            baseInfo?.showFreeShippingTag == true
        }

        // 公共配置：ab 实验
        val freeShippingTagType = AbTestSettings.settings()["pdp_free_shipping_tag_type"]
        // Worked cases: 0.0, a missing value or any non-Double keeps the tag only when not promo.
        // 1.0 keeps it whatever isPromo is. Any other Double, such as 2.0, hides it.
        showFreeShippingTag = when (freeShippingTagType) {
            is Double -> when (freeShippingTagType) {
                0.0 -> showFreeShippingTag && !isPromo
                1.0 -> showFreeShippingTag
                else -> false
            }

            else -> showFreeShippingTag && !isPromo
        }

        // labelVO
        val fsOptConfig = EcomSeaPdpFirstScreenOpt.getConfig()
        // The label floor needs the first-screen config to exist and enable it. Under the waist
        // flag a cached promotionLabelVO replaces struct's labels even when it is null.
        val promotionLabelVO: PromotionLabelVO? = if (fsOptConfig != null && fsOptConfig.enableLabelFloor) {
            if (PdpFeatureFlags.isWaistEnabled()) {
                if (cachedSkuInfo != null) cachedSkuInfo.promotionLabelVO else struct?.promotionLabels
            } else {
                struct?.promotionLabels
            }
        } else {
            null
        }

        if (showSoldInfo) {
            // E.g. a realPrice of "10" with a kept flash sale priced "8" becomes "8". Without a
            // flash sale, mPromoPrice equals realPrice, so nothing changes.
            realPrice = mPromoPrice
        }
        // 原价
        val originPrice = baseInfo?.priceInfo?.originPrice ?: ""
        // 限购信息
        val purchaseLimit = struct?.purchaseLimit
            ?.getLimitText(selectedSku?.skuId)
        // sold info
        val combinedSalesVolume = baseInfo?.combinedSalesVolume
        // Missing discount text and icon flag default to "" and false.
        val promotionTag = baseInfo?.priceInfo?.discount ?: ""
        val showGoldIcon = baseInfo?.priceInfo?.needIcon ?: false

        val productReview: ProductDetailReview? = struct?.review
        val activityInfo: PickTag? = struct?.activityInfo
        val productLogos = struct?.productLogos
        // 购买须知
        val purchaseNotice = baseInfo?.purchaseNotice
        // 商品区块样式
        val blockStyle = struct?.template ?: 0

        // With first-screen opt on, the price shows only without a waist. Otherwise a waist forces
        // it on. Without a waist, when the marketing config keeps the price text and the scope
        // isn't DefaultScopeKey, the flash-sale status decides; every other case shows it.
        var realShowPrice = false
        val marketingConfig = struct?.marketingConfig
        if (EcomSeaPdpFirstScreenOpt.isEnabled()) {
            realShowPrice = !hasQianChe
        } else {
            if (hasQianChe) {
                realShowPrice = true
            } // 不满足展示原价但是外面的场景要求隐藏原价
            else if ((marketingConfig == null || marketingConfig.removePriceStr != true) && bizScene !is DefaultScopeKey
            ) {
                // With no flash sale, null?.status == 1 is false, so the price is hidden.
                realShowPrice = flashSale?.status == 1
            } else {
                realShowPrice = true
            }
        }
        // 包邮退
        val freeReturn = struct?.freeReturn


        // 营销配置移除价格文案，或第一屏优化开启且存在千折时为 true
        val showLowerPrice = (marketingConfig?.removePriceStr == true) ||
                (hasQianChe && EcomSeaPdpFirstScreenOpt.isEnabled())

        val globalShippingTag: LinkRichText? = baseInfo?.globalShippingTag
        val globalShippingRichText: ECRichText? = baseInfo?.globalShippingTagECRichText

        // 价格 schema
        val panelSchemaUrl = baseInfo?.priceInfo?.panelSchema

        // 实验未开启且外面没有传入时，使用 struct 的 paymentModule
        val finalPaymentModule = if (!PaymentModuleExperiment.isEnabled() && paymentModule == null) {
            // This fallback applies only when the experiment is off and no module was passed. With
            // the experiment on, the caller's value is used as is, even null.
            struct?.pdpPaymentModule
        } else {
            paymentModule
        }

        // Passed through unchanged; null is kept rather than defaulted.
        val hidePriceTip = baseInfo?.priceInfo?.hidePriceTip
        // Arguments are positional, so their order must match ProductInfo5's constructor. Swapping
        // two same-typed values, such as the many Strings or Booleans, would still compile.
        return ProductInfo5(
            title,
            realPrice,
            originPrice,
            purchaseLimit,
            combinedSalesVolume,
            promotionTag,
            showGoldIcon,
            productReview,
            showFreeShippingTag,
            flashSale,
            activityInfo,
            promotionLogos,
            productLogos,
            purchaseNotice,
            isLive,
            blockStyle,
            realShowPrice,
            hotZone,
            isPreOrder,
            isPromo,
            removeLogo,
            freeReturn,
            showLowerPrice,
            selectedSku,
            globalShippingTag,
            globalShippingRichText,
            panelSchemaUrl,
            brandInfo,
            finalPaymentModule,
            sccPaymentModule,
            promotionLabelVO,
            pricePrefix,
            hidePriceTip,
        )
    }

    /**
     * Same derivation as buildPdpInfo but without the waist flag or a cache: the waist and labels
     * always come from struct, and productState may override the free-shipping tag.
     * forceSimplePrice reaches resolveScope, makes showLowerPrice true, and makes realShowPrice
     * true unless first-screen opt is on.
     */
    @JvmStatic
    fun buildBasicPdpInfo(
        struct: ProductPackStruct,
        showSoldInfo: Boolean,
        isLive: Boolean,
        isPromo: Boolean,
        preOrderInfo: PreOrderInfo?,
        isPreOrder: Boolean?,
        removeLogo: Boolean = false,
        forceSimplePrice: Boolean = false,
        selectPropValues: Array<String>? = null,
        brandInfo: BrandInfo? = null,
        paymentModule: PdpPaymentModule? = null,
        productState: PdpProductState? = null,
        sccPaymentModule: SEACCIPaymentModule? = null,
    ): ProductInfo5 {
        // qian che 是否存在
        val hasQianChe: Boolean
        // 闪购信息
        val flashSaleInLuoTuo: FlashSale?

        if (struct.promotionWaist != null) {
            // As in buildPdpInfo, a waist drops the flash sale, so showSoldInfo then leaves
            // realPrice unchanged.
            hasQianChe = true
            flashSaleInLuoTuo = null
        } else {
            hasQianChe = false
            flashSaleInLuoTuo =
                if (struct.status == 1) struct.flashSale else null
        }

        val baseInfo = struct.baseInfo
        val title = baseInfo?.title ?: ""
        var realPrice = baseInfo?.priceInfo?.realPrice ?: ""

        // 闪购价格
        val mPromoPrice = flashSaleInLuoTuo?.price ?: realPrice

        val hotZone = baseInfo?.priceInfo?.showHotZone ?: false
        val flashSale = flashSaleInLuoTuo

        // Unlike buildPdpInfo, the caller's forceSimplePrice is passed through here.
        val bizScene = FlashSaleUtils.resolveScope(struct, forceSimplePrice)

        // prepare promotion logo
        val promotionLogos: List<PromotionLogo>? = if (preOrderInfo != null) {
            struct.promotionLogos
        } else if (baseInfo?.preOrderType != null) {
            // 过滤掉预售类型的 logo
            struct.promotionLogos?.filterNot { logo ->
                logo.promotionLogoType == 1
            }
        } else {
            struct.promotionLogos
        }

        val selectedSku: SkuItem? = if (selectPropValues != null && struct.skus != null) {
            val props = SkuPropUtils.toPropList(selectPropValues)
            SkuFinder.findSku(props, struct.skus)
        } else null

        // 只有在未选中 sku 的情况下才展示 pricePrefix
        val pricePrefix = if (selectedSku == null) baseInfo?.priceInfo?.pricePrefix else null

        // free 邮费标
        var showFreeShippingTag = if (productState != null) {
            // A present productState decides the tag alone, and a null shouldShowFreeTag there
            // hides it.
            productState.shouldShowFreeTag == true
        } else {
            baseInfo?.showFreeShippingTag == true
        }

        // 公共配置：ab 实验
        val freeShippingTagType = AbTestSettings.settings()["pdp_free_shipping_tag_type"]
        showFreeShippingTag = when (freeShippingTagType) {
            is Double -> when (freeShippingTagType) {
                0.0 -> showFreeShippingTag && !isPromo
                1.0 -> showFreeShippingTag
                else -> false
            }

            else -> showFreeShippingTag && !isPromo
        }

        // labelVO
        val fsOptConfig = EcomSeaPdpFirstScreenOpt.getConfig()
        // With no cache, labels come from struct whenever the first-screen config enables the
        // floor.
        val promotionLabelVO: PromotionLabelVO? = if (fsOptConfig != null && fsOptConfig.enableLabelFloor) {
            struct.promotionLabels
        } else {
            null
        }

        if (showSoldInfo) {
            realPrice = mPromoPrice
        }
        // 原价
        val originPrice = baseInfo?.priceInfo?.originPrice ?: ""
        // 限购信息
        val purchaseLimit = struct.purchaseLimit
            ?.getLimitText(selectedSku?.skuId)
        // sold info
        val combinedSalesVolume = baseInfo?.combinedSalesVolume
        val promotionTag = baseInfo?.priceInfo?.discount ?: ""
        val showGoldIcon = baseInfo?.priceInfo?.needIcon ?: false

        val productReview: ProductDetailReview? = struct.review
        val activityInfo: PickTag? = struct.activityInfo
        val productLogos = struct.productLogos
        // 购买须知
        val purchaseNotice = baseInfo?.purchaseNotice
        // 商品区块样式
        val blockStyle = struct.template ?: 0

        // Example: first-screen opt off, no waist and forceSimplePrice true. The second branch
        // fails on !forceSimplePrice, so the last branch shows the price.
        var realShowPrice = false
        val marketingConfig = struct.marketingConfig
        if (EcomSeaPdpFirstScreenOpt.isEnabled()) {
            realShowPrice = !hasQianChe
        } else {
            if (hasQianChe) {
                realShowPrice = true
            } // 不满足展示原价但是外面的场景要求隐藏原价
            else if ((marketingConfig == null || marketingConfig.removePriceStr != true) && !forceSimplePrice && bizScene !is DefaultScopeKey
            ) {
                realShowPrice = flashSale?.status == 1
            } else {
                realShowPrice = true
            }
        }
        // 包邮退
        val freeReturn = struct.freeReturn


        // 营销配置移除价格文案、强制简化价格，或第一屏优化开启且存在千折时为 true
        val showLowerPrice = (marketingConfig?.removePriceStr == true) || forceSimplePrice ||
                (hasQianChe && EcomSeaPdpFirstScreenOpt.isEnabled())

        val globalShippingTag: LinkRichText? = baseInfo?.globalShippingTag
        val globalShippingRichText: ECRichText? = baseInfo?.globalShippingTagECRichText

        // 价格 schema
        val panelSchemaUrl = baseInfo?.priceInfo?.panelSchema

        // No experiment check here: the caller's module wins whenever it is non-null, otherwise
        // struct's is used.
        val finalPaymentModule = paymentModule ?: struct.pdpPaymentModule

        val hidePriceTip = baseInfo?.priceInfo?.hidePriceTip
        // Same positional order as the ProductInfo5 call in buildPdpInfo; both must follow the
        // constructor.
        return ProductInfo5(
            title,
            realPrice,
            originPrice,
            purchaseLimit,
            combinedSalesVolume,
            promotionTag,
            showGoldIcon,
            productReview,
            showFreeShippingTag,
            flashSale,
            activityInfo,
            promotionLogos,
            productLogos,
            purchaseNotice,
            isLive,
            blockStyle,
            realShowPrice,
            hotZone,
            isPreOrder,
            isPromo,
            removeLogo,
            freeReturn,
            showLowerPrice,
            selectedSku,
            globalShippingTag,
            globalShippingRichText,
            panelSchemaUrl,
            brandInfo,
            finalPaymentModule,
            sccPaymentModule,
            promotionLabelVO,
            pricePrefix,
            hidePriceTip,
        )
    }
}
