/*
 * Fetch task for course detail and its templates, read either from DataCenterCache or through
 * PcsApi. Both routes use the same anchor, course, scene and billing-country values taken from
 * params. The first template is stored on ProductInfo4 params, the response decides whether
 * purchase may go on, and the template iapIds are written to the log data.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import webcast.api.smb.GetSMBCourseDetailRequest
import webcast.api.smb.GetSMBCourseDetailResponse

class PcsFetchCourseTemplateTask(stage: PaymentStage) :
    PaymentFetchTask<GetSMBCourseDetailResponse.Data>(ProductInfo4::class.java, stage) {

    /**
     * Reads through the data-center cache. params.userId is sent as courseId and flags as scene.
     */
    override fun buildRequest(): ApiResponse<GetSMBCourseDetailResponse.Data> {
        val dataCenterCache = DataCenterCache.instance
        val request: GetSMBCourseDetailRequest = GetSMBCourseDetailRequest().apply {
            anchorId = params?.anchorId ?: 0
            courseId = params?.userId ?: 0
            scene = params?.flags ?: 0
            iapCountryCode = BillingCountryHelper.getBillingCountryCode2()
        }
        return dataCenterCache.getResponse(GetSMBCourseDetailResponse.Data::class.java,
            "/webcast/smb/course/detail/",
            request)
    }

    override suspend fun requestApi(): ApiResponse<GetSMBCourseDetailResponse.Data?>? {
        return ApiRequestHelper.requestSuspend(
            tag = params?.roomSourceTag ?: "", path = "/smb/course/detail/",
            mapOf(), arrayOf(IRequestInterceptor::class.java)
        ) {
            ServiceLocator.getService<PcsApi>()
                .loadCourseDetailSuspend(
                    anchorId = params?.anchorId ?: 0,
                    courseId = params?.userId ?: 0,
                    scene = params?.flags ?: 0,
                    iapCountryCode = BillingCountryHelper.getBillingCountryCode2()
                )
        }
    }

    /**
     * Only ProductInfo4 params get the template, and an empty or missing list sets it to null.
     */
    override fun onResponse(resp: GetSMBCourseDetailResponse.Data?) {
        (params as? ProductInfo4)?.templateInfo = resp?.templateList?.firstOrNull()
    }

    override fun completeProcessResp(resp: GetSMBCourseDetailResponse.Data?): PaymentFetchTask.ProcessResult {
        // An already purchased course or any non-blank block reason fails with
        // UserAlreadyPurchasedError wrapped in BizTemplateFetchError. Otherwise the result is
        // true.
        if (resp?.course?.isPurchased == true ||
            !resp?.blockPurchaseReason.isNullOrBlank()) {
            return PaymentFetchTask.ProcessResult(false, BizTemplateFetchError(clientCheckException = UserAlreadyPurchasedError() ))
        }
        return PaymentFetchTask.ProcessResult(true, UnknownPaymentError("An unknown payment error occurred", null))
    }

    override fun callbackLogResult(resp: GetSMBCourseDetailResponse.Data?) {
        // Nothing happens when logData is null, and a null template list logs an empty id list.
        logData?.let {
            it.iapIds = resp?.templateList?.map { t ->
                t.iapId
            } ?: emptyList()
            it.message = "inapp"
        }
    }

}
