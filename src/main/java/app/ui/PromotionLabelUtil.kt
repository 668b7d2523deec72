/*
 * Reads button names and flash sale text out of promotion labels, gating each lookup on the
 * label's numeric type and on flag properties.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

object PromotionLabelUtil {

    /**
     * True only for four fixed type codes; both name getters return null for any other type.
     */
    fun hasButton(label: PromotionLabel): Boolean {
        return listOf(77, 78, 76, 75).contains(label.type)
    }

    fun getButtonName(label: PromotionLabel): String? {
        return if (hasButton(label)) {
            // A missing daInfo map, a missing key, or a non-String value all yield null.
            val map = label.daInfo
            (map?.get("button_name") as? String)
        } else {
            null
        }
    }

    fun getTextButtonName(label: PromotionLabel): String? {
        return if (hasButton(label)) {
            val map = label.daInfo
            (map?.get("text_button_name") as? String)
        } else {
            null
        }
    }

    fun getFlashSaleShortText(label: PromotionLabel): String? {
        return if (isLiveFlashSale(label)) {
            val list = label.extraProperty
            // Takes the first matching property; a live flash sale label without this property
            // still returns null.
            val promotionProperty = list?.firstOrNull {
                it.propertyName == "live_flash_sale_short_text"
            }
            promotionProperty?.propertyValue
        } else {
            null
        }
    }

    fun isLiveFlashSale(label: PromotionLabel): Boolean {
        if (4 == label.type) {
            val list = label.extraProperty
            if (list != null) {
                for (promotionProperty in list) {
                    // Either flag name counts, but its value must be exactly "1", and the type
                    // must be 4 as well.
                    if (("is_live_flash_sale" == promotionProperty.propertyName || "is_creator_live_flash_sale" == promotionProperty.propertyName) && "1" == promotionProperty.propertyValue) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
