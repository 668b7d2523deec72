/*
 * Decides which pop card object a piece of card data targets, whether it can be shown or is ready,
 * and warms the image cache for it. Each check first lets special cards through via OecDataUtils,
 * then branches on cardType: 2 reads the shopping bag list, 3 a voucher, 99 auction data, and
 * other types the product. Voucher cards from OecInitData count only when isVertical is false and
 * the voucher has no task and is usable. The preload methods do nothing when
 * PreloadRegistry3.shouldPreload returns true for their endpoint path, and otherwise pick the US
 * fetcher or the generic one by region.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 弹卡数据判断、目标提取与图片预加载。
 */
object PopCardHelper {

    /**
     * 判断卡片数据是否可显示（OecInitData 级别）
     */
    fun isPopCardDisplayable(data: OecInitData?, isVertical: Boolean?): Boolean {
        if (data == null) return false
        // The special-card check comes before cardType, so a special card is displayable whatever
        // its type.
        if (OecDataUtils.isSpecialCard(data)) return true
        return when (data.cardType) {
            2 -> data.shoppingBagList != null
            // A null isVertical is treated like true, so the voucher card is not displayable.
            3 -> when (isVertical) {
                true -> false
                false -> {
                    val popVoucher = data.popVoucher
                    popVoucher != null && popVoucher.task == null && popVoucher.isVoucherUsable()
                }
                null -> false
            }
            99 -> data.auctionData != null
            else -> data.product != null && data.popProductId != null
        }
    }

    /**
     * 判断卡片数据是否可用（OecInitData 级别）
     */
    fun isPopCardAvailable(data: OecInitData, isVertical: Boolean?): Boolean {
        if (OecDataUtils.isSpecialCard(data)) return true
        return when (data.cardType) {
            2 -> data.shoppingBagList != null
            3 -> isPopCardDisplayable(data, isVertical)
            99 -> data.auctionData != null
            else -> {
                // This is looser than isPopCardDisplayable, where both are required. For example,
                // a product with a null popProductId is available but not displayable.
                data.product != null || data.popProductId != null
            }
        }
    }

    /**
     * 判断卡片是否准备就绪（OecInitData 级别）
     */
    fun isPopCardReady(data: OecInitData, isVertical: Boolean?): Boolean {
        if (OecDataUtils.isSpecialCard(data)) {
            // A special card is ready only when isVertical is exactly false and getSpecialCard
            // yields null; a null isVertical counts as not ready.
            return isVertical == false && OecDataUtils.getSpecialCard(data) == null
        }
        return when (data.cardType) {
            // Type 2 is ready while shoppingBagList is still null, the opposite of the
            // availability check.
            2 -> data.shoppingBagList == null
            // For type 3, only false gives not ready; true and null both give true.
            3 -> when (isVertical) {
                true -> true
                false -> false
                null -> true
            }
            // Types 99 and 1 need popProductId; every type not listed above is never ready.
            99, 1 -> data.popProductId != null
            else -> false
        }
    }

    /**
     * 从 OecInitData 中提取卡片目标对象（Any 级别）
     */
    fun getPopCardTargetFromData(data: OecInitData, isVertical: Boolean?): Any? {
        if (OecDataUtils.isSpecialCard(data)) return OecDataUtils.getSpecialCard(data)
        return when (data.cardType) {
            2 -> data.shoppingBagList
            3 -> when (isVertical) {
                true -> null
                false -> {
                    val popVoucher = data.popVoucher
                    // Uses the same voucher conditions as isPopCardDisplayable, so a displayable
                    // type-3 card yields a non-null target here.
                    if (popVoucher != null && popVoucher.task == null && popVoucher.isVoucherUsable()) data.popVoucher else null
                }
                null -> null
            }
            99 -> data.auctionData
            else -> data.product
        }
    }

    /**
     * 从 PopProductResp 中提取卡片目标对象（Any 级别）
     */
    fun getPopCardTargetFromResp(resp: PopProductResp): Any? {
        // A non-empty lynx schema takes priority over cardType, so the lynx card info is returned
        // for any type.
        resp.lynxCardInfo?.let { lynxCardInfo ->
            if (!lynxCardInfo.lynxCardSchema.isNullOrEmpty()) {
                return resp.lynxCardInfo
            }
        }
        return when (resp.cardType) {
            2 -> resp.shoppingBagList
            3 -> {
                val pinVoucher = resp.pinVoucher
                // Unlike the OecInitData path, the pin voucher needs no task or orientation check,
                // only usability.
                if (pinVoucher != null && pinVoucher.isVoucherUsable()) {
                    resp.pinVoucher
                } else {
                    null
                }
            }
            99 -> resp.auctionData
            else -> resp.product
        }
    }

    /**
     * 从 OecInitData 中提取商品ID（优先 product.productId，其次 popProductId）
     */
    fun getProductIdFromData(data: OecInitData): String {
        // Type 2 always yields an empty string. Other types prefer product.productId over
        // popProductId, and give an empty string when both are null.
        return if (data.cardType != 2) {
            data.product?.productId ?: data.popProductId ?: ""
        } else {
            ""
        }
    }

    /**
     * 获取卡片ID或商品ID
     */
    fun getPopCardIdOrProductId(resp: PopProductResp): String {
        // A positive popCardId wins, e.g. 42 gives "42". Zero or a negative value falls back to
        // the product id, and type 2 or a missing product gives an empty string.
        return resp.popCardId.takeIf { it > 0 }?.toString()
            ?: if (resp.cardType != 2) {
                resp.product?.productId ?: ""
            } else {
                ""
            }
    }

    fun getPopCardTypeName(resp: PopProductResp): String {
        // Comparing with false is true only when the schema exists and is non-empty, so a null
        // lynxCardInfo counts as no lynx card.
        val hasLynxCard = (resp.lynxCardInfo?.lynxCardSchema?.isNullOrEmpty() == false)
        if (hasLynxCard) {
            return when (resp.cardType) {
                3 -> "live_popup_coupon_card"
                2 -> "live_popup_list"
                else -> "live_popup_card"
            }
        }
        // Without a lynx card, type 3 gets the plain card name.
        return if (resp.cardType == 2) "live_popup_list" else "live_popup_card"
    }

    /**
     * 预加载图片
     */
    fun preloadRoomEnterImages(data: OecInitData) {
        // 检查是否在 REST 中预加载了
        val shouldPreload = PreloadRegistry3.shouldPreload("/self_define/eclive/room/enter")
        // Preloading runs here only when shouldPreload returns false for the room enter path.
        if (!shouldPreload) {
            if (data.cardType == 2) {
                data.shoppingBagList?.productList?.forEach { product ->
                    val cardHeight = PopCardSizeCalculator.getCardHeight(data.pinCardMinimalism)
                    // The US fetcher is used only when the region service reports both isOverseas
                    // and isUS. It also takes a scene tag and puts the URL first.
                    if (ServiceManager.get().getService(IEcommerceRegionService::class.java)
                            .isOverseas() && ServiceManager.get()
                            .getService(IEcommerceRegionService::class.java).isUS()
                    ) {
                        UsPopCardImageFetcher.loadPopCardImage(
                            product.getImageUrl(),
                            cardHeight,
                            cardHeight,
                            ImageScene.LIVE_SHOPPING_BAG_LIST_CARD_PRODUCTS
                        )
                    } else {
                        // The generic fetcher takes the two sizes before the URL.
                        ECommercePopCardImageFetcher.loadPopCardImage(
                            cardHeight,
                            cardHeight,
                            product.getImageUrl()
                        )
                    }
                }
            } else {
                // Non-list types preload only the product image, and a missing product or URL
                // skips preloading.
                data.product?.getImageUrl()?.let { url ->
                    val cardHeight = PopCardSizeCalculator.getCardHeight(data.pinCardMinimalism)
                    if (ServiceManager.get().getService(IEcommerceRegionService::class.java)
                            .isOverseas() && ServiceManager.get()
                            .getService(IEcommerceRegionService::class.java).isUS()
                    ) {
                        UsPopCardImageFetcher.loadPopCardImage(
                            url,
                            cardHeight,
                            cardHeight,
                            ImageScene.LIVE_POP_CARD_PRODUCT_IMAGE
                        )
                    } else {
                        ECommercePopCardImageFetcher.loadPopCardImage(
                            cardHeight,
                            cardHeight,
                            url
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as preloadRoomEnterImages, but for a pop product response, with the
     * card height supplied by the caller.
     */
    fun preloadPopCardImages(
        resp: PopProductResp,
        cardHeight: Int
    ) {
        // 检查是否在 REST 中预加载了
        val shouldPreload = PreloadRegistry3.shouldPreload("/aweme/v1/oec/live/product/pop")
        if (!shouldPreload) {
            if (resp.cardType == 2) {
                // Every product in the list is preloaded, and a null list or productList does
                // nothing.
                resp.shoppingBagList?.productList?.forEach { product ->
                    if (ServiceManager.get().getService(IEcommerceRegionService::class.java)
                            .isOverseas() && ServiceManager.get()
                            .getService(IEcommerceRegionService::class.java).isUS()
                    ) {
                        UsPopCardImageFetcher.loadPopCardImage(
                            product.getImageUrl(),
                            cardHeight,
                            cardHeight,
                            ImageScene.LIVE_SHOPPING_BAG_LIST_CARD_PRODUCTS
                        )
                    } else {
                        ECommercePopCardImageFetcher.loadPopCardImage(
                            cardHeight,
                            cardHeight,
                            product.getImageUrl()
                        )
                    }
                }
            } else {
                // Only the single product image is preloaded, and nothing happens when the product
                // or its URL is null.
                resp.product?.getImageUrl()?.let { url ->
                    if (ServiceManager.get().getService(IEcommerceRegionService::class.java)
                            .isOverseas() && ServiceManager.get()
                            .getService(IEcommerceRegionService::class.java).isUS()
                    ) {
                        UsPopCardImageFetcher.loadPopCardImage(
                            url,
                            cardHeight,
                            cardHeight,
                            ImageScene.LIVE_POP_CARD_PRODUCT_IMAGE
                        )
                    } else {
                        ECommercePopCardImageFetcher.loadPopCardImage(
                            cardHeight,
                            cardHeight,
                            url
                        )
                    }
                }
            }
        }
    }
}
