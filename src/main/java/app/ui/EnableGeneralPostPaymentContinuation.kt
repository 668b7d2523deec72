/*
 * Suspending view-model extension that asks an API built for the model's host to initialize an
 * agreement, then calls exactly one of the two optional callbacks depending on the outcome.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InitializeAgreementRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideModel

suspend fun GeneralPostPaymentAssemViewModel.enableGeneralPostPayment(model: GeneralPostPaymentGuideModel, request: InitializeAgreementRequest, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
  val api = GeneralPostPaymentApiHolder.createApi(model.host)
  val response = api?.initializeAgreement(model.token, System.currentTimeMillis(), request)

  // Success needs both a successful response and result code "success"; a null API or a null
  // response also takes the failure path.
  if (response?.isSuccess == true && response.data.resultCode == "success") {
      onSuccess?.invoke()
  } else {
      onFailure?.invoke()
  }
}
