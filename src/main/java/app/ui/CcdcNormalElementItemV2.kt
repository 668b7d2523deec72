/*
 * Represents a payment input row as a diffable list item that reports its element id through
 * getIds. Rows are matched by element id, while contents compare the payment method, element,
 * initial input method, update marker and imeOptions. copyWith swaps only the update value, so the
 * copy matches the original row but differs in contents whenever update differs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import java.util.Collections

class CcdcNormalElementItemV2(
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
    config = style
  }

  override fun setImeOptions(i: Int) {
    imeOptions = i
  }

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun areItemTheSame(other: DiffItem2): Boolean {
    // Two items with the same element id are the same row even if other fields differ; any other
    // type falls back to equality, which never matches.
    return if (other is CcdcNormalElementItemV2) elementVo.element.id == other.elementVo.element.id else this == other
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CcdcNormalElementItemV2) return false
    if (paymentMethod != other.paymentMethod) return false
    if (elementVo != other.elementVo) return false
    if (initialInputMethod != other.initialInputMethod) return false
    if (update != other.update) return false
    // imeOptions is a var changed by setImeOptions, so equality, and with it areContentsTheSame,
    // can change after an item is created.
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

    var result = paymentMethod.hashCode()
    result =31 * result + elementVo.hashCode()
    result =31 * result + initialInputMethod.hashCode()
    result =31 * result + update.hashCode()
    // Example: with the four preceding parts all hashing to 0 and imeOptions 6, the result is 6;
    // equal items give equal hashes since the same five fields are combined.
    result =31 * result + imeOptions
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("CCDCNormalElementItemV2(ccdcPaymentMethod=")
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
    fun copyWith(item: CcdcNormalElementItemV2, update: Any): CcdcNormalElementItemV2 {
      // Copies imeOptions as it stands at call time; the element id is kept, so areItemTheSame
      // still matches the original.
      return CcdcNormalElementItemV2(item.paymentMethod, item.elementVo, item.initialInputMethod, update, item.imeOptions)
    }
  }
}
