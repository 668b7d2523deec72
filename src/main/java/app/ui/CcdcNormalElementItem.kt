/*
 * Represents a payment input row as a diffable list item that also reports its element id through
 * getIds. Equality covers the payment method, element, initial input method, update marker and
 * imeOptions, and both diff checks rely on it. copyWith produces an item with a new update value
 * while keeping the other four fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import java.util.Collections

class CcdcNormalElementItem(
  val paymentMethod: PaymentMethod,
  private val elementVo: PaymentElementWithValueB,
  val initialInputMethod: String,
  private val update: Any,
  private var imeOptions: Int
) : ElementCollector, CardElementWrapper, PaymentDataSource,
        ElementItemPayload {
  private var config = ItemDecorationStyle(DensityUtils.dpToPx(25))

  // Payloads are ignored by this item.
  override fun setPayload(payload: Any?) {

  }

  override fun getElementVo(): PaymentElementBase {
    return elementVo
  }

  override fun setConfig(style: ItemDecorationStyle) {
    this.config = style
  }

  override fun setImeOptions(i: Int) {
    imeOptions = i
  }

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  /**
   * Because this uses full equality rather than the element id, a change in update or imeOptions
   * makes the row a different item, not just one with different contents.
   */
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CcdcNormalElementItem) return false
    if (paymentMethod != other.paymentMethod) return false
    if (elementVo != other.elementVo) return false
    if (initialInputMethod != other.initialInputMethod) return false
    if (update != other.update) return false
    // imeOptions is a var changed by setImeOptions, so whether two items are equal can change
    // after they are created.
    if (imeOptions != other.imeOptions) return false
    return true
  }

  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }

  override fun getIds(): List<String> {
    // Always exactly one id, the element's own.
    return Collections.singletonList(elementVo.element.id)
  }

  override fun hashCode(): Int {

    // Each earlier field is weighted by a further power of 31; example: if the four preceding
    // parts all hash to 0 and imeOptions is 6, the result is 6.
    var result = paymentMethod.hashCode()
    result =31 * result + elementVo.hashCode()
    result =31 * result + initialInputMethod.hashCode()
    result =31 * result + update.hashCode()
    result =31 * result + imeOptions
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("CCDCNormalElementItem(ccdcPaymentMethod=")
    sb.append(paymentMethod)
    sb.append(", ccdcNormalElementVO=")
    sb.append(elementVo)
    sb.append(", initialInputMethod=")
    sb.append(initialInputMethod)
    sb.append(", update=")
    sb.append(update)
    sb.append(", imeOptions=")
    sb.append(imeOptions)
    sb.append(')')
    return sb.toString()
  }

  companion object {
    @JvmStatic
    fun copyWith(item: CcdcNormalElementItem, update: Any): CcdcNormalElementItem {
      // Copies imeOptions as it stands at call time, along with the other unchanged fields.
      return CcdcNormalElementItem(item.paymentMethod, item.elementVo, item.initialInputMethod, update, item.imeOptions)
    }
  }
}
