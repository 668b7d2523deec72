/*
 * Wraps a card number element and its payment method as a diffable list item. Identity is the
 * element id, while contents compare the payment method, the element and the update value;
 * imeOptions takes part in neither, so changing it alone is not seen as a change.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

class CcdcCardNumberElementItem(val paymentMethod: PaymentMethod, private val cardNumberVo: PaymentElementWithTwoValues, private val update: Any) : ElementCollector, CardElementWrapper {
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
   * Two card number items with the same element id are the same item even if their update values
   * differ; any other type falls back to equality, which never matches.
   */
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return if (other is CcdcCardNumberElementItem) cardNumberVo.element.id == other.cardNumberVo.element.id else this == other
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CcdcCardNumberElementItem) return false
    val ccdcCardNumberElementItem = other
    if (paymentMethod != ccdcCardNumberElementItem.paymentMethod) return false
    if (cardNumberVo != ccdcCardNumberElementItem.cardNumberVo) return false
    return if (update != ccdcCardNumberElementItem.update) false else true
  }

  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }

  override fun hashCode(): Int {
    var result = paymentMethod.hashCode()
    result =
      31 * result + cardNumberVo.hashCode()
    return 31 * result + update.hashCode()
  }

  override fun toString(): String {
    return "CCDCCardNumberElementItem(ccdcPaymentMethod=" + paymentMethod + ", ccdcCardNumberElementVO=" + cardNumberVo + ", update=" + update + ')'
  }

  companion object {
    @JvmStatic
        fun copyWith(item: CcdcCardNumberElementItem, update: Any): CcdcCardNumberElementItem {
      return CcdcCardNumberElementItem(item.paymentMethod, item.cardNumberVo, update)
    }
  }
}
