/*
 * Handles a JS bridge follow request: it parses the bridge params as JSON, asks IUserService to
 * follow the given user, and publishes the resulting follow status on RelationManager's relation
 * observable. A follow is also logged when enter_from is non-empty and the status is 1 or 2. Any
 * throwable, including malformed JSON, is caught and ignored, so the trace end call still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.helper.LogHelper
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.userservice.api.IUserService
import org.json.JSONObject

fun FollowUserMethod.handleSpecialScene(commonParams: AnoleCommonParams) {
    TraceLogger.begin("AnoleCommonJSBMethod@fe29.handleSpecialScene\$1")
    val jsb = commonParams.getParams()
    try {
        val json = JSONObject(jsb)
        // Missing keys do not throw: optString yields an empty string and optInt yields 0.
        val userId = json.optString("uid")
        val userSecId = json.optString("sec_uid")
        val extType = json.optInt("type")
        val enterFrom = json.optString("enter_from")
        val userService = pluggableSpi(IUserService::class.java)
        val status: FollowStatus? = userService ?.followUser(
            extType,
            -1,
            -1,
            -1,
            userId,
            userSecId,
            "".toString(),
            "".toString(),
            null,
            HashMap<String, String>()
        )
        
        // A null status, for example when IUserService is not available, posts nothing and logs
        // nothing.
        if (status != null) {
            RelationManager.instance().relationObservable.postValue(status);
            // An empty enter_from skips logging even when the status is 1 or 2.
            if (enterFrom.length > 0 && 
                (status.getFollowStatus() == 1 || 
                status.getFollowStatus() == 2)) {
                val logHelper = pluggableSpi(LogHelper::class.java)
                logHelper ?.logFollow(enterFrom, userId);
            }
        }
    } catch (e: Throwable) {
    
    }
    TraceLogger.end("AnoleCommonJSBMethod@fe29.handleSpecialScene\$1")
}
