/*
 * Turns voucher and product-pack data into coupon display values. One function picks a single
 * display string for a voucher from its cost type. The other finds the scene-1 promotion in a
 * product pack and packs its fields into CouponData, with fallbacks. The two functions are
 * independent and keep no state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct

/**
 * Utility functions for coupon display data.
 */
object CouponUtils {

    
    /**
     * Get the display text for a voucher based on its costType and texts.
     * 基于costType和文本的优惠券显示逻辑。
     */
    fun getVoucherDisplayText(voucher: Voucher): String? {
        // Cost type 2 prefers the first discount view's text, then the voucher's discountText,
        // then thresholdText. Type 3 joins threshold and limit texts, and any other type uses
        // thresholdText alone, which may be null.
        return when (voucher.costType) {
            2 -> {
                val displayText = voucher.discountViews?.firstOrNull()?.discountText
                if (displayText.hasContent()) {
                    voucher.discountViews?.firstOrNull()?.discountText
                } else {
                    if (voucher.discountText.hasContent()) {
                        voucher.discountText
                    } else {
                        voucher.thresholdText
                    }
                }
            }
            // Example: "Min 10" and "Up to 5" give "Min 10, Up to 5". If one is null, the other is
            // returned alone without a comma, and if both are null the result is an empty string
            // rather than null.
            3 -> if (voucher.thresholdText != null && voucher.discountLimitText != null) {
                "${voucher.thresholdText}, ${voucher.discountLimitText}"
            } else {
                "${voucher.thresholdText ?: ""}${voucher.discountLimitText ?: ""}"
            }
            else -> voucher.thresholdText
        }
    }

    /**
     * Builds the coupon data from the coupon promotion (scene 1) of the product pack.
     */
    fun getCouponData(
        productPack: ProductPackStruct,
        isSelected: Boolean? = null,
        isEnabled: Boolean? = null
    ): CouponData? {
        // Returns null when the pack has no promotion list or no entry with scene 1; only the
        // first scene-1 entry is used.
        val promotionDiscounts = productPack.promotionDiscounts ?: return null
        val discount = promotionDiscounts.firstOrNull { it.scene == 1 } ?: return null
        var discounts: List<Voucher> = discount.discounts ?: ArrayList()
        // With default type ids present, the list holds the first voucher matching each id, in id
        // order. Ids with no match are dropped, so the list can be empty, and a duplicate id adds
        // the same voucher twice.
        if (discount.defaultVoucherTypeIds != null) {
            // Keep only the default vouchers, in the order of their type ids
            val defaults = ArrayList<Voucher>()
            discounts = defaults
            for (typeId in discount.defaultVoucherTypeIds) {
                discount.discounts?.firstOrNull { it.voucherTypeID == typeId }?.let { defaults.add(it) }
            }
        }
        // A missing style becomes 0, the title falls back to "Coupons", and schema and price
        // become empty strings; the eighth argument is always null.
        return CouponData(
            discount.style ?: 0,
            discount.title ?: "Coupons",
            discount.schema ?: "",
            discount.discountPrice ?: "",
            discounts,
            isSelected,
            isEnabled,
            null,
            discount.pdpCouponModuleStyle
        )
    }
}
