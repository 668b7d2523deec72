/*
 * Converts bill, order and SKU DTOs into UI values: tracking text, quantity bounds, a SKU price
 * and a bill summary. The object holds no state, so its functions are independent and can be
 * called in any order. Missing or unparsable input falls back to defaults such as 1, 200, 0f or an
 * empty string instead of throwing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import kotlin.math.absoluteValue

internal object OspDataMapper {

    fun buildLogisticsTrackText(data: BillInfoData): String {
        // Each main order contributes exactly one entry: the JSON of the first logistics entry
        // whose service id matches the selected one, or "" when nothing matches.
        val eventTrackInfos = data.newShopOrders?.flatMap { shopOrder ->
            shopOrder.mainOrderInfos?.map { mainOrder ->
                val track = mainOrder.logistics
                    ?.filter { it.logisticsServiceId == mainOrder.selectedLogisticsServiceId }
                    ?.firstOrNull()
                    ?.eventTrackInfo?.toJson() ?: ""
                track
            }.orEmpty()
        }.orEmpty()
        // Empty entries keep their slots, so three orders with the middle one unmatched give
        // "a,,b"; null shop orders give "".
        return eventTrackInfos.joinToString(",")
    }

    fun buildQuantityLimit(sku: PackedSku): QuantityLimit {
        // Server-side quantity control overrides the stock and purchase limit calculation.
        sku.quantityControlInfo?.let { controlInfo ->
            val min = controlInfo.min ?: 1
            // When control info is present it replaces the whole calculation, and missing bounds
            // default to 1 and 200.
            val max = controlInfo.max ?: 200
            return QuantityLimit(min = min, max = max)
        }
        // Max is the smaller of stock and purchase limit when both exist, otherwise whichever
        // exists, otherwise 200. For example, stock 50 and limit 10 give 10.
        var max = 200
        val stock = sku.stock
        if (stock != null) {
            max = stock
            sku.purchaseLimit?.let { max = minOf(max, it) }
        } else {
            sku.purchaseLimit?.let { max = it }
        }
        var min = 1
        val property = sku.quantityProperty
        var defaultQuantity = 1
        // The default cart quantity becomes the minimum candidate only when the property forbids
        // going below it.
        if (property != null &&
            property.canLessThanDefaultQuantity == false
        ) {
            property.defaultAddCartQuantity?.let { defaultQuantity = it }
        }
        // A minimum buy quantity above 1 overrides the property default; values of 1 or less are
        // ignored.
        sku.minBuyQuantity?.let {
            if (it > 1) {
                defaultQuantity = it
            }
        }
        // The candidate is used only if it fits under max. With a candidate of 5 and a max of 3,
        // the result is min 1 and max 3.
        if (defaultQuantity <= max) {
            min = defaultQuantity
        }
        return QuantityLimit(min = min, max = max)
    }

    fun buildSkuPrice(mainOrderInfo: MainOrderInfo, index: Int): SkuPriceDaInfoVO? {
        // Only index 0 yields a price, taken from the first packed SKU; every other index returns
        // null.
        if (index == 0) {
            return mainOrderInfo.packedSkus?.firstOrNull()?.let { sku ->
                sku.price?.let { price ->
                    val salePrice = price.realPrice?.priceVal?.toFloatOrNull() ?: 0f
                    val currency = price.realPrice?.currency
                    // Tries the original price string, then originalPriceVal, then the sale price.
                    // So "abc" with "12.5" gives 12.5.
                    val originalPrice = price.originalPrice?.toFloatOrNull()
                        ?: price.originalPriceVal?.toFloatOrNull()
                        ?: salePrice
                    SkuPriceDaInfoVO(salePrice, originalPrice, currency)
                }
            }
        }
        return null
    }

    fun getSkuAmount(sku: PackedSku?): Int {
        val amount = sku?.skuAmount
        // A null SKU and a null amount both give 1.
        return amount ?: 1
    }

    fun buildBillSummary(summary: Summary): SummaryPriceInfo {
        val salePriceVal = summary.total?.priceVal ?: ""
        val discount = summary.totalDiscount?.priceVal ?: "0"
        val productPriceMap = hashMapOf<String, String>()
        var productPrice: Float? = null
        var totalPrice: Float? = null
        var sellerDisValue: Float? = null
        var bonusValue: Float? = null
        // Items are processed in order, so a later item of the same type overwrites values set by
        // an earlier one.
        summary.billItems?.forEach { billItem ->
            when (billItem.itemType) {
                2 -> {
                    productPrice = billItem.itemPrice?.priceVal?.toFloatOrNull()
                }
                16 -> {
                    totalPrice = billItem.itemPrice?.priceVal?.toFloatOrNull()
                    // Sub-items of the total entry take precedence over earlier values.
                    sellerDisValue = billItem.subItems?.firstOrNull {
                        it.itemType == 17
                    }?.itemPrice?.priceVal?.toFloatOrNull() ?: sellerDisValue
                    // If there is no type-17 value, the seller value copies the total. For
                    // example, a total of 30 gives 30.
                    if (sellerDisValue == null) {
                        sellerDisValue = totalPrice
                    }
                    bonusValue = billItem.subItems?.firstOrNull {
                        it.itemType == 18
                    }?.itemPrice?.priceVal?.toFloatOrNull() ?: bonusValue
                    if (bonusValue == null) {
                        bonusValue = 0f
                    }
                }
                17 -> {
                    val value = billItem.itemPrice?.priceVal?.toFloatOrNull()
                    sellerDisValue = value
                }
                18 -> {
                    val value = billItem.itemPrice?.priceVal?.toFloatOrNull()
                    bonusValue = value
                }
            }
            // Every typed item is recorded under its type's decimal string, and duplicate types
            // keep the last priceStr.
            billItem.itemType?.let { itemType ->
                productPriceMap[itemType.toString()] = billItem.itemPrice?.priceStr ?: ""
            }
        }
        val itemSubTotalJson = productPriceMap.toJson()
        // Without a type-16 item, the total is seller plus bonus, so 20 and -5 give 15. If the
        // seller value is null, the total stays null.
        if (totalPrice == null) {
            totalPrice = sellerDisValue?.let { it + (bonusValue ?: 0f) }
        }
        val shopDiscountSmartPrice = salePriceVal.toFloatOrNull() ?: 0f
        val originSmartPrice = discount.toFloatOrNull() ?: 0f
        val totalProductPrice = productPrice ?: 0f
        val sellerPromotion = sellerDisValue ?: 0f
        // Signs are dropped, so a total of -15 gives 15 and a bonus of -5 gives a vendor discount
        // of 5.
        val finalPrice = totalPrice?.absoluteValue ?: 0f
        val vendorDiscount = bonusValue?.absoluteValue ?: 0f
        return SummaryPriceInfo(
            shopDiscountSmartPrice,
            originSmartPrice,
            totalProductPrice,
            itemSubTotalJson,
            sellerPromotion,
            finalPrice,
            vendorDiscount,
        )
    }
}
