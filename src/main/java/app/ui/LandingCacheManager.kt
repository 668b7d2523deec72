/*
 * Handles the landing shop tab: reporting a landing result, fetching the tab response for a
 * logged-in user and storing it under a per-user key on the main thread, and sending a refresh
 * request for a channel. Request failures in both fetch methods are swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.landing.GetLandingShopTabResponse
import com.ss.android.ugc.aweme.ecommerce.ug.landing.LandMallProtocol
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LandingCacheManager {
    companion object {
        fun saveLandingResult(failReason: String?, success: Boolean) {
            // The flag chooses between running the report task asynchronously on the default pool
            // and logging the event directly, where a null failReason is sent as an empty string.
            if (MallArchFlagHolder.getFlag()) {
                CoroutineScope(FastMainDispatchers.getDefaultPool()).launch {
                    LandingResultReportTask(failReason, success).run()
                }
            } else {
                EventLogger23.getInstance().logEvent(
                    "default_landing_result",
                    mapOf("result" to (if (success) 1 else 0), "fail_reason" to (failReason ?: ""))
                )
            }
        }

        fun landingResponseKey(): String {
            // The key ends with the current user ID, so each user's stored response is kept
            // separately.
            return "landing_response_" + ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
        }
    }

    suspend fun fetchLandingShopTab() {
        if (!ServiceManager.get().getService(IUserService::class.java).isLogin()) {
            return
        }
        val key = landingResponseKey()
        val response = try {
            LazyServiceHolder.getService().create(LandingShopTabApi::class.java).fetchLanding() as GetLandingShopTabResponse?
        } catch (e: Throwable) {
            // request failures are ignored
            null
        } ?: return
        withContext(Dispatchers.Main) {
            StoreLandingResultLambda(response, key).run()
        }
    }

    suspend fun refreshLanding(channel: Int) {
        try {
            // The response is discarded; the current time in milliseconds goes in as a string
            // argument.
            LazyServiceHolder.getService().create(LandingShopTabApi::class.java)
                .fetchLandingAt(channel, System.currentTimeMillis().toString(), LandMallProtocol.landingParam)
        } catch (ignored: Throwable) {
        }
    }
}
