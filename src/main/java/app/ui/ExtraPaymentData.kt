/*
 * Extra data attached to a displayed sub-method: the merged sub-method, that method's id and its
 * promotion list. filterOriginDataConfigs builds it from the merged sub-method, and every field
 * defaults to null. Equality and hashing compare all three fields, treating null as equal to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion

class ExtraPaymentData(val mergedPaymentMethod: PaymentMethod? = null, val realPaymentMethodId: String? = null, val extraPromotionInfo: List<PaymentPromotion>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraPaymentData) return false

        if (extraPromotionInfo != other.extraPromotionInfo) return false
        if (realPaymentMethodId != other.realPaymentMethodId) return false
        if (mergedPaymentMethod != other.mergedPaymentMethod) return false

        return true
    }

    /**
     * Fields are combined in the order promotions, id, method, with null adding 0. For example,
     * all three null gives 0, and only the id set gives 31 times the id's hash.
     */
    override fun hashCode(): Int {
        var result = extraPromotionInfo?.hashCode() ?: 0
        result = 31 * result + (realPaymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (mergedPaymentMethod?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtraPaymentData(extraPromotionInfo=$extraPromotionInfo, realPaymentMethodId=$realPaymentMethodId, mergedPaymentMethod=$mergedPaymentMethod)"
    }
}
