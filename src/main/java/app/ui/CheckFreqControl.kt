/*
 * Asks the frequency-control service whether content may be shown on a personal homepage, and
 * turns the reply into a FreqControlResponse. The request's posts are mapped into API items and
 * sent in a V3 check tagged "personal_homepage", along with the session, trace and keyword values.
 * A trace span wraps the call. There are two failure paths, a missing API instance and a thrown
 * exception. Both answer showEnable = true with httpCode and errorCode of -1, so a failure leans
 * toward showing.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.api.CSIFreqControlAPI

/**
 * 检查频率控制
 */
internal suspend fun checkFreqControl(request: FreqControlRequest): FreqControlResponse = try {
    TraceLogger.begin("CSIFreqControlAPI@e4f.checkFreqControl\$2")
    val userPostList = request.userPostList.map { item ->
        CSIFreqControlAPI.UserPostItemJson(
            item.itemId,
            item.createTime,
            item.isPrivate,
            item.isDraft
        )
    }
    val checkRequest = CSIFreqControlAPI.CheckRequestV3(
        userPostList,
        "personal_homepage",
        request.sessionId,
        request.traceId,
        request.searchKeyword
    )

    // The safe call gives null when api.value is null, and that leads to the "API is null"
    // fallback below.
    val response = CSIFreqControlAPI.api.value?.checkV3(checkRequest)
    TraceLogger.end("CSIFreqControlAPI@e4f.checkFreqControl\$2")

    if (response != null) {
        // nextCheckTimestamp is scaled by 1000, so 1700 becomes 1700000. Absent numeric and
        // boolean fields default to 0 and false. httpCode is set to 200 and is not read from the
        // reply.
        FreqControlResponse(
            showEnable = response.showEnable,
            nextCheckTimestamp = (response.nextCheckTimestamp ?: 0L) * 1000L,
            blockReason = response.blockReason,
            blockDetail = response.blockDetail,
            mustReqEveryN = response.mustReqEveryN ?: 0,
            historicalCloseReceived = response.historicalCloseReceived ?: false,
            searchCheckInfo = response.searchCheckInfo,
            httpCode = 200,
            errorCode = 0,
            errorMsg = null
        )
    } else {
        FreqControlResponse(
            showEnable = true,
            nextCheckTimestamp = 0L,
            blockReason = null,
            blockDetail = null,
            mustReqEveryN = 0,
            historicalCloseReceived = false,
            searchCheckInfo = null,
            httpCode = -1,
            errorCode = -1,
            errorMsg = "API is null"
        )
    }
} catch (e: Exception) {
    // The span is closed here as well, because a throw from the mapping or the API call skips the
    // normal end call. The exception message fills both blockDetail and errorMsg, under
    // blockReason "request_error".
    TraceLogger.end("CSIFreqControlAPI@e4f.checkFreqControl\$2")
    FreqControlResponse(
        showEnable = true,
        nextCheckTimestamp = 0L,
        blockReason = "request_error",
        blockDetail = e.message,
        mustReqEveryN = 0,
        historicalCloseReceived = false,
        searchCheckInfo = null,
        httpCode = -1,
        errorCode = -1,
        errorMsg = e.message
    )
}
