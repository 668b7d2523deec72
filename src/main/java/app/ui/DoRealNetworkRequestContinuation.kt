/*
 * Performs the user-profile network request with retries. Each failed call is caught, counted and
 * tried again until the count reaches the configured limit or another user-list fetch is running.
 * It returns the API result, or null. The trace section opened at the start is closed on both the
 * success and the give-up exits.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.im.common.setting.IMContactSetting
import com.ss.android.ugc.aweme.im.contacts.impl.data.api.IMContactNetworkApi

class DoRealNetworkRequestContinuation(
    private val selfUserId: Int?,
    private val peerUserId: Int?,
    private val requestMode: Int,
    private val retryFlag: Int
) {
    suspend fun invokeSuspend(): Any? {
        TraceSection.begin("IMContactManager@fb8a.doRealNetworkRequest\$2")
        var retryCount = 0
        var throwable: Throwable? = null
        
        while (true) {
            val lastStackTrace: Throwable? = throwable
            // An error caught on the previous pass raises retryCount and is then cleared, so each
            // failure is counted once.
            if (lastStackTrace != null) {
                val throwableStackTrace = lastStackTrace.message ?: "null stack message"
                val errorStack = "retryTimes= $retryCount, error=$throwableStackTrace"
                // The error report text is built, but nothing sends it.
                "monitorNetworkRequestError: errorStack=$errorStack"
                retryCount++
                throwable = null
            }
            
            val retryTimes = retryCount
            val maxRetries = IMContactSetting.getInstance().userListRequestRetryCount
            // The limit is re-read on every pass. With a limit of 3, attempts run at counts 0, 1
            // and 2, then the loop stops. With a limit of 0, or while a fetch is running, no
            // request is made and null is returned.
            if (retryTimes < maxRetries && !IMContactManager.isUserListFetchRunning()) {
                try {
                    val api: IMContactNetworkApi = IMContactManager.userApi
                    val isTracked = MethodIDManager.LJI(137979)
                    val apiResult = api.fetchUserProfiles(
                        selfUserId, peerUserId, 
                        requestMode, 
                        retryFlag, 
                        "im_default"
                    )
                    if (isTracked) {
                        MethodIDManager.LJ()
                    }
                    
                    TraceSection.end("IMContactManager@fb8a.doRealNetworkRequest\$2")
                    return apiResult
                } catch (e: Throwable) {
                    throwable = e
                }
            } else {
                break
            }
        }
        
        TraceSection.end("IMContactManager@fb8a.doRealNetworkRequest\$2")
        return null
    }
}
