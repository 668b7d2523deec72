/*
 * Writes a submit-payment reply into the view model's state when invoked, ignoring the state
 * passed in.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

class PaymentResultUpdate(
    private val viewmodel: RechargeViewmodel,
    private val response: BaseResponse<SubmitPaymentResponse>?,
    private val resultLink: String,
    private val amount: Amount,
    ) : Function1<PipoState, Unit> {
    override fun invoke(pipoState: PipoState) {

           viewmodel.setState {
               // Error text is the status code minus 20000 on one line, then the status message on
               // the next, so 20013 shows as "13". A null reply renders both parts as "null" and
               // sets the status to Error.
               copy(
                   paymentStatus = if (response?.isSuccess() == true) Success else Error,
                   paymentResponse = response?.data,
                   resultLink = PipoJsBridge.wrapModalResultLinkIfNeed(resultLink),
                   errorContent = "${response?.statusCode?.minus(20000)}\n${response?.statusMessage}",
                   finialTransactionAmount = amount
               )
           }
       }
}
