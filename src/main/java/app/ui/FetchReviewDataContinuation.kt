package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewAssemVM
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi
import kotlin.jvm.internal.AFwS272S0000000_33

suspend fun ReviewAssemVM.fetchReviewData() {
        TraceLogger.begin("ReviewAssemVM@4f4a.fetchReviewData\$2")
        // 首次请求前先更新状态
        setState(AFwS272S0000000_33.`get$arr$`(61))

        try {
            val request = ReviewApi.ReviewRequest(
                productId, pageSource,
                10,
                1,
                true,
                null,
                sortOrder,
                true,
                null,
                showMedia.value,
                filterTag,
                cursor?.let { CursorParser.parseCursor(it) },
                entrySource
            )
            val result = requestSuspend(
                logTag,
                mapOf(
                    "REQUEST_TYPE" to "FIRST_REQ",
                    "REQUEST_SCENE" to logTag
                )
            ) {
                reviewService.reviewRequestSuspend(request)
            }
            val response = result?.data ?: throw RuntimeException("Network Error")
            val reviewMap = response.data
            if (reviewMap == null || !response.isCodeOK) {
                throw ReviewResponseException(null, "data is null")
            }
            lynxData = reviewMap.toJson()
            updatePageStatus(
                SuccessState(
                    LynxData(status = "success", data = lynxData)
                )
            )
        } catch (e: Exception) {
            updatePageStatus(ErrorState(reason = e))
            // 上报错误日志
            ErrorReporter.report(e)
        }
        TraceLogger.end("ReviewAssemVM@4f4a.fetchReviewData\$2")
    }
