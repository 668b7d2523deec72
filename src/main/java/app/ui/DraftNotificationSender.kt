/*
 * Posts a draft notification JSON body through a Retrofit service that is built once, when the
 * object is first used. Known request failures are written to the error log and not rethrown, so
 * callers get no result and no sign that the post failed.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tools.draft.api.DraftNotificationApi

object DraftNotificationSender {
    /**
     * Exposed as a static field to Java callers; its base URL is fixed when init runs.
     */
    @JvmField
    val api: DraftNotificationApi
    init {
        api = ServiceManager.get().getService(IRetrofitFactory::class.java)
                .createBuilder("https://" + AppContextHolder20.apiDomain.host)
                .build()
                .retrofit
                .create(DraftNotificationApi::class.java)
    }

    suspend fun sendDraftNotification(json: String) {
        try {
            api.postDraftNotification(json)
        } catch (e: RequestStatusException) {
            ToolsLog.error(
                DraftState2.TAG,
                "DraftNotificationApi",
                "${e.statusCode} ${e.requestLog}"
            )
        } catch (e: NetworkUnavailableException) {
            ToolsLog.error(
                DraftState2.TAG,
                "DraftNotificationApi",
                "NetworkNotAvailableException, ${e.message}"
            )
        } catch (e: ApiServerException2) {
            ToolsLog.error(
                DraftState2.TAG,
                "DraftNotificationApi",
                "ApiServerException, ${e.errorMsg}"
            )
        } catch (e: ErrorCodeProvider) {
            ToolsLog.error(
                DraftState2.TAG,
                "DraftNotificationApi",
                "Exception",
                e
            )
        }
    }
}
