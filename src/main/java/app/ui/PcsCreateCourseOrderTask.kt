/*
 * Fetch task that creates a course order by sending a request built from the task params to the
 * order-create path. Missing params fall back to 0 or empty values. The response's iapPayload
 * serves as the order id and contractId as the message, with empty strings when either is absent.
 */
package app.ui

import webcast.api.smb.CreateSMBCourseOrderRequest
import webcast.api.smb.CreateSMBCourseOrderResponse

class PcsCreateCourseOrderTask(stage: PaymentStage) :
    AbsFetchTask<CreateSMBCourseOrderResponse.Data>(
        CourseTemplateFetchData::class.java, stage
    ) {

    override suspend fun requestApi(): ApiResponse<CreateSMBCourseOrderResponse.Data?>? {
        val req = CreateSMBCourseOrderRequest().apply {
            anchorId = params?.anchorId ?: 0
            courseId = params?.orderId ?: 0
            packageId = params?.templateInfo?.packageId.orEmpty()
            planId = params?.templateInfo?.planId ?: 0
            iapCountryCode = BillingCountryHelper.getBillingCountryCode2()
            roomId = params?.roomId ?: 0
        }

        return ApiRequestHelper.requestSuspend(
            tag = params?.roomSourceTag ?: "", path = "/smb/course/order/create/",
            mapOf(), arrayOf(IRequestInterceptor::class.java),
            CourseContractRequest(req)
        )
    }

    override fun extractOrderId(resp: CreateSMBCourseOrderResponse.Data?): String {
        return resp?.iapPayload ?: ""
    }

    override fun extractMessage(resp: CreateSMBCourseOrderResponse.Data?): String {
        return resp?.contractId ?: ""
    }

    /**
     * Every failure yields FetchFailure(0), regardless of the response.
     */
    override fun onFailure(resp: CreateSMBCourseOrderResponse.Data?): AbsFetchTask.FetchFailure {
        return AbsFetchTask.FetchFailure(0)
    }

}
