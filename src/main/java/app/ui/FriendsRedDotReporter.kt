/*
 * Turns the outcome of a friends-tab red-dot request into monitoring records. On success it
 * compares the new response with the previous one to flag changes in the display count and the
 * avatar set, then sends one RedDotMonitorData to FriendsTabTechMonitor. On failure it takes
 * counts and status from the latest cached response and builds a status message from error-code
 * lookups when nothing else supplies one. It then sends the monitor record and an error report
 * with diagnostic fields. Durations subtract requestStartTime from SystemClock.elapsedRealtime, so
 * callers must take that start time from the same clock.
 */
package app.ui

import android.os.SystemClock
import android.util.Log
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import java.net.UnknownHostException

object FriendsRedDotReporter : RedDotListener {
    override fun reportSuccess(
        newResponse: NewContentResponse?,
        startTime: Long,
        requestStartTime: Long,
        source: RedDotSource,
        lastResponse: NewContentResponse?,
        lastResponseTime: Long?,
    ) {
        // Either response may be null; each nested friends-feed part is read only when its parent
        // response exists and stays null otherwise.
        var lastData: NewContentResponse.FriendsFeedRedDotResponse? = null
        var newData: NewContentResponse.FriendsFeedRedDotResponse? = null
        if (newResponse != null) newData = newResponse.friendsFeedResponse
        if (lastResponse != null) lastData = lastResponse.friendsFeedResponse
        // success needs status_code to be exactly 0; a null response gives statusCode -2 and
        // message "onNext". from is null for an UNKNOWN source. timeInterval is requestStartTime
        // minus the previous response time, so 5000 and 3000 give 2000. Avatar lists are compared
        // as sets, so a reordering alone is not a change, and two missing lists count as equal.
        val monitorData = RedDotMonitorData(
            scene = FriendsRedDotManager.currentSource.ordinal,
            launchScene = startTime,
            duration = SystemClock.elapsedRealtime() - requestStartTime,
            success = newResponse?.status_code == 0,
            statusCode = newResponse?.status_code ?: -2,
            statusMsg = newResponse?.status_msg ?: "onNext",
            hasReponse = "1",
            redDotCount = newData?.redDotCount ?: 0,
            avatarCount = newData?.avatarList?.size ?: 0,
            from = source.takeIf { it != RedDotSource.UNKNOWN }?.type,
            timeInterval = lastResponseTime?.let { requestStartTime - it },
            newDataChanged = lastData?.newContentCountForDisplay != newData?.newContentCountForDisplay,
            newSnapshotChanged = lastData?.avatarList?.toSet() != newData?.avatarList?.toSet(),
        )
        FriendsTabTechMonitor.reportMonitorData(monitorData)
    }

    override fun reportFailure(
        exception: Throwable,
        startTime: Long,
        requestStartTime: Long,
        source: RedDotSource,
        lastResponseTime: Long?,
    ) {
        // First UnknownHostException in the cause chain, or null if there is none
        var cause: Throwable? = exception
        // cause ends as null when no UnknownHostException is found, and the cause-based error
        // codes below are then looked up for null.
        while (cause != null && !(cause is UnknownHostException)) {
            cause = cause.cause
        }
        // A failed request has no new response, so the counts and the fallback status come from
        // the cache's latest response, which may be null.
        val lastResponse = AppComponentHolder.getInstance().redDotCache.getLatestResponse()
        val newData = lastResponse?.friendsFeedResponse
        // The code of an ApiServerException2 takes precedence, then the cached status code, and -1
        // when nothing is cached.
        val statusCode = if (exception is ApiServerException2) exception.errorCode else newData?.statusCode ?: -1
        // Precedence: the server exception's message if it is non-null, then the cached
        // statusMessage when a cached response exists, and otherwise a string built from the
        // mapped codes of the found cause.
        val statusMsg = (if (exception is ApiServerException2) exception.errorMsg else null)
            ?: if (newData != null) newData.statusMessage else run {
                "http_request_status_code: ${ErrorCodeMapper.getHttpStatusCode(cause, null)} sub_status_code: ${ErrorCodeMapper.getSubStatusCode(cause)} api_exception_status_code: ${ErrorCodeMapper.getApiStatusCode(AppContextHolder.getContext(), cause)}"
            }
        // This marks whether a cached response was found, not whether the failed request itself
        // returned anything.
        val hasResponse = if (newData == null) "0" else "1"
        // Both change flags are fixed at false, because there is no new data to compare against
        // the previous response.
        val monitorData = RedDotMonitorData(
            scene = FriendsRedDotManager.currentSource.type,
            launchScene = startTime,
            duration = SystemClock.elapsedRealtime() - requestStartTime,
            success = false,
            statusCode = statusCode,
            statusMsg = statusMsg,
            hasReponse = hasResponse,
            redDotCount = newData?.redDotCount ?: 0,
            avatarCount = newData?.avatarList?.size ?: 0,
            from = source.takeIf { it != RedDotSource.UNKNOWN }?.type,
            timeInterval = lastResponseTime?.let { requestStartTime- it },
            newDataChanged = false,
            newSnapshotChanged = false,
        )
        FriendsTabTechMonitor.reportMonitorData(monitorData)

        // Codes are reported for both the top-level exception and the found cause, so the two sets
        // can differ. The Cronet code is 0 for any other exception type, and the exception's stack
        // trace is appended to statusMsg.
        ErrorReporter.report(exception, "request_friends_tab_number_dot_error", mapOf(
            "scene" to FriendsRedDotManager.currentSource.type.toString(),
            "statusCode" to statusCode.toString(),
            "duration" to monitorData.duration.toString(),
            "statusMsg" to "$statusMsg stackTrace: ${Log.getStackTraceString(exception)}",
            "has_response" to hasResponse,
            "red_dot_count" to (newData?.redDotCount ?: 0).toString(),
            "avatar_count" to (newData?.avatarList?.size ?: 0).toString(),
            "http_request_status_code" to ErrorCodeMapper.getHttpStatusCode(exception, null).toString(),
            "sub_status_code" to ErrorCodeMapper.getSubStatusCode(exception).toString(),
            "api_exception_status_code" to ErrorCodeMapper.getApiStatusCode(AppContextHolder.getContext(), exception).toString(),
            "cronet_internal_error_code" to (if (exception is CronetRequestException) exception.cronetInternalErrorCode else 0).toString(),
            "cause_http_request_status_code" to ErrorCodeMapper.getHttpStatusCode(cause, null).toString(),
            "cause_sub_status_code" to ErrorCodeMapper.getSubStatusCode(cause).toString(),
            "cause_api_exception_status_code" to ErrorCodeMapper.getApiStatusCode(AppContextHolder.getContext(), cause).toString(),
        ))
    }
}
