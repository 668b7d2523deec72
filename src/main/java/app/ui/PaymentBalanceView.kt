/*
 * Payment element view that shows a balance line for a payment method inside a vertical layout.
 * bind records the method and element DTO, resets the balance text and color, then shows the
 * balance only when it is non-empty and merging with installments is off for that method id;
 * otherwise it hides the line through an animated visibility change. An unavailable method
 * switches the text to a second themed color. value always reports one balance element.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBalanceAndInstallmentSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class PaymentBalanceView(context: Context) :
    LinearLayout(context, null, 0),
    PaymentElementView {

    /**
     * The inner BalanceView is created and added as a child on first access, which in this class
     * happens in bind.
     */
    private val balanceViewLazy: Lazy<BalanceView> = lazy {
        BalanceView(context).also { addView(it) }
    }

    override var paymentMethod: PaymentMethod? = null

    var paymentLogger: PaymentLogger? = null

    var paySource: String? = null
    var hasCheckedPaymentMethod: Boolean = false

    var trackParams: HashMap<String, Any>? = null
    override var elementDTO: ElementDTO? = null

    override var onValueChange: (List<PaymentElement>) -> Unit = {}

    private val balanceView: BalanceView
        get() = balanceViewLazy.value

    init {
        orientation = VERTICAL
        var layoutParams = getLayoutParams()
        layoutParams = layoutParams ?: ViewGroup.LayoutParams(-1, -2)
        layoutParams.height = -2
        layoutParams.width = -1
        ViewHelper.track(this)
        setLayoutParams(layoutParams)
    }

    override fun bind(
        elementDTO: ElementDTO,
        paymentMethod: PaymentMethod,
        anchorElements: List<PaymentElement>,
        anchorPayload: Any?
    ) {
        this.paymentMethod = paymentMethod
        this.elementDTO = elementDTO
        var color = ThemeAttrResolver2.resolveAttr(R.attr.a0u, getContext())
        // A color attribute that does not resolve falls back to 0.
        balanceView.setBalanceTextColor(color ?: 0)
        // Cleared first, so a hidden balance line never keeps an amount from an earlier bind.
        balanceView.setBalanceTextValue("")
        val balance = paymentMethod.balance
        if (balance != null && TextChecks.isNotEmpty(balance) &&
            !EcomMergeBalanceAndInstallmentSettings.isMergeEnabled(paymentMethod.id)
        ) {
            balanceView.setBalanceTextValue(balance)
            balanceView.setVisibility(VISIBLE)
        } else {
            val balanceView2 = balanceView
            // The old visibility is read before the change so the animation helper receives both
            // the before and after states.
            val oldVisibility = balanceView2.getVisibility()
            val newVisibility = 8
            balanceView2.setVisibility(newVisibility)
            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, newVisibility, balanceView2)
        }
        val availability = paymentMethod.availability
        // Only an explicit false from isAvailable switches the color; a null availability keeps
        // the color set above.
        if (availability != null && availability.isAvailable() == false) {
            val balanceView3 = balanceView
            color = ThemeAttrResolver2.resolveAttr(R.attr.a0z, getContext())
            balanceView3.setBalanceTextColor(color ?: 0)
        }
    }

    /**
     * Built anew on each read and independent of the bound method: one element named balance, with
     * its other fields null and false.
     */
    override val value: List<PaymentElement>
        get() = listOf(PaymentElement("balance", null, null, null, false))
}
