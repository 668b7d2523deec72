package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS247S0000000_18
import app.runnables.RequestFocusRunnable

class PaymentElementLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), AddressEventListener {
    var elementDTO: ElementDTO? = null
    var element: PaymentElementView? = null
    var paymentInfo: PaymentInfo? = null
    var logVerify: (String) -> Unit = AFwS247S0000000_18.`get$arr$`(452)
    var onPaymentInfoChangeListener: (PaymentInfo) -> Unit = AFwS247S0000000_18.`get$arr$`(453)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (pluggableSpi(IEventCenter::class.java) as IEventCenter?)?.register(
            "ec_payment_element_request_focus",
            this
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (pluggableSpi(IEventCenter::class.java) as IEventCenter?)?.unregister(
            "ec_payment_element_request_focus",
            this
        )
    }

    override fun onEvent(event: String, payload: String?) {
        if (event == "ec_payment_element_request_focus") {
            HandlerHook.viewPostDelay(this, RequestFocusRunnable(this, 10), 200L)
        }
    }
}
