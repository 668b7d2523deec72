/*
 * Hosts a single payment input view for one element DTO and keeps the bound PaymentInfo's validity
 * in step with it. bindElement stores the DTO and info, builds or reuses the child view, binds it,
 * and hooks its verification to refreshValidation.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData

@SuppressLint("ViewConstructor")
class ElementContainerView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        @JvmField
        val DEFAULT_STYLE_ATTR = 0
    }

    var elementDTO: ElementDTO? = null
    var paymentInfo: PaymentInfo? = null
    var element: PaymentElementView? = null

    var logVerify: (field: String) -> Unit = {}

    var onPaymentInfoChangeListener: (paymentInfo: PaymentInfo?) -> Unit = {}

    fun bindElement(dto: ElementDTO, info: PaymentInfo, data: PaymentMethodsData) {
        elementDTO = dto
        paymentInfo = info
        // After storing dto and info, it returns when there is no payment method, so nothing is
        // built or bound.
        val paymentMethod = info.paymentMethod?:return
        // A new view is built only when the DTO id changes, so rebinding the same element keeps
        // the existing view and its input.
        if (element?.elementDTO?.id != dto.id) {
            element = PaymentElementView.create(context, dto, info.paymentMethod)
            if (element?.elementDTO?.id != dto.id) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
            }
            addView(element as View?)
        }
        // Payment elements matching the children of this element, in child order
        val elementList = run {
            // Children with no payment element of the same id are skipped, and a null
            // paymentMethodInfo yields an empty list.
            val list = dto.childElements()
            val result = arrayListOf<PaymentElement>()
            list.forEach {
                val element = info.paymentMethodInfo?.paymentElements?.find {e ->
                    e.element == it.id
                }
                if (element != null) {
                    result.add(element)
                }
            }
            result
        }
        element?.run { 
            bind(dto, paymentMethod, elementList, null)
            if (this is BasePaymentInput) {
                setOnVerify { _, result ->
                    refreshValidation(data)
                }
            }
        }
    }

    fun refreshValidation(data: PaymentMethodsData) {
        val element = element ?: return
        val elementDTO = elementDTO ?: return
        val pm = paymentInfo?.paymentMethod ?: return
        // validate returns null when the value passes, so isValid is true only for a null result,
        // and that same result is passed to bind as the error.
        val result = ElementValidator.validate(elementDTO, pm, element.getValue(), data)
        val new = paymentInfo?.copy(isValid = result == null)
        // The listener receives the copy before the stored info's isValid is updated.
        onPaymentInfoChangeListener(new)
        paymentInfo?.isValid = new?.isValid
        element.bind(elementDTO, pm, element.getValue(), result)
    }
}
