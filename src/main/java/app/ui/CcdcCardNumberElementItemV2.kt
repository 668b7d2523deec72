/*
 * Represents a card number input row as a list item for diffing, pairing the element with its
 * payment method and an update marker. areItemTheSame matches rows by element id,
 * areContentsTheSame decides whether contents changed, and getChangePayload returning null gives
 * no partial payload. Only CcdcCardNumberElementItemV2 instances ever match each other.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

class CcdcCardNumberElementItemV2(
        val paymentMethod: PaymentMethod,
        private val cardNumberVo: PaymentElementWithTwoValues,
        private val update: Any,
) : ElementCollector,
        CardElementWrapper {
        private var imeOptions = 6

        override fun setImeOptions(i: Int) {
                imeOptions = i
        }

        override fun getElementVo(): PaymentElementBase {
                return cardNumberVo
        }

        override fun areContentsTheSame(other: DiffItem2): Boolean {
                return other == this
        }

        /**
         * Example: two items sharing an element id but holding update values 1 and 2 match here
         * yet fail areContentsTheSame, so they count as the same row with changed contents.
         */
        override fun areItemTheSame(other: DiffItem2): Boolean {
                return if (other is CcdcCardNumberElementItemV2)
                        cardNumberVo.element.id == other.cardNumberVo.element.id
                else this == other
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CcdcCardNumberElementItemV2) return false
                if (paymentMethod != other.paymentMethod) return false
                if (cardNumberVo != other.cardNumberVo) return false
                if (update != other.update) return false
                return true
        }

        override fun getChangePayload(other: DiffItem2): Any? {
                return null
        }

        /**
         * Combines exactly the three fields that equals compares, so equal items share a hash;
         * imeOptions is left out of both.
         */
        override fun hashCode(): Int {
                var result = paymentMethod.hashCode()
                result = 31 * result + cardNumberVo.hashCode()
                result = 31 * result + update.hashCode()
                return result
        }

        override fun toString(): String {
                return "CCDCCardNumberElementItemV2(ccdcPaymentMethod=$paymentMethod, ccdcCardNumberElementVO=$cardNumberVo, update=$update)"
        }

        companion object {
                @JvmStatic
                fun copyWith(item: CcdcCardNumberElementItemV2, update: Any): CcdcCardNumberElementItemV2 {
                        return CcdcCardNumberElementItemV2(item.paymentMethod, item.cardNumberVo, update)
                }
        }
}
