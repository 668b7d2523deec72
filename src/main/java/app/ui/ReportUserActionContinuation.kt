/*
 * Suspending view-model extension that sends a user-action report through an API built for the
 * model's host, then calls onSuccess without checking the result; an exception from the request
 * would skip the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ReportUserActionRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideModel

suspend fun GeneralPostPaymentAssemViewModel.reportUserAction(model: GeneralPostPaymentGuideModel, request: ReportUserActionRequest, onSuccess: (() -> Unit)?) {
  val api = GeneralPostPaymentApiHolder.createApi(model.host)
  api?.reportUserAction(model.token, request)
  // Invoked after the report, also when no API could be created
  onSuccess?.invoke()
}
