/*
 * Sends a cancel-authorization request through one of two AuthApi endpoints on the IO scheduler.
 * It picks the single-app endpoint when the params carry the is_single_app_auth flag.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.Api
import org.json.JSONObject

/**
 * 取消授权
 */
class AuthAppDeleteFetcher : BaseFetcher() {
    val api: AuthApi? = RetrofitFactory.instance().createRetrofit(Api.BASE_URL)?.create(AuthApi::class.java)

    override fun requestActual(params: LinkedHashMap<String, Any?>) : Observable<String> {
        try {
            val json = JSONObject(params.toJsonMap())
            // The request description is built but not used further
            val req = "AuthAppDeleteFetcher, requestActual, req:$json"
        } catch (e: Exception) {

        }

        // Only the string "true" selects the single-app path. The flag is removed first, so it is
        // not sent along with the other params.
        if (params["is_single_app_auth"] == "true") {
            params.remove("is_single_app_auth")
            return api!!.deleteSingleApp(params).subscribeOn(IoScheduler.scheduler())
        }

        return api!!.deleteApp(params).subscribeOn(IoScheduler.scheduler())
    }
}
