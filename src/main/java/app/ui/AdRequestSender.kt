/*
 * Sends a GET or POST ad request through a Retrofit API built from the pluggable network factory,
 * after adding user, compliance, boot time, user agent and advertising id values to the common
 * parameters. The response arrives asynchronously through RequestCallback, while any exception
 * thrown during setup reaches the callback as an ErrorResult.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.RewardAdAdapterApi
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AdRequestSender {

    fun sendRequest(
        method: AdRequest,
        path: String,
        queryParams: Map<String, Any>?,
        commonParams: MutableMap<String, String?>?,
        callback: (ApiResult4) -> Unit
    ) {
        try {
            // A supplied map is written into directly, so the caller's own map ends up holding
            // these common keys.
            val realCommonParams: MutableMap<String, String?> = commonParams ?: mutableMapOf()
            val serviceForClass: IAccountService? =
                pluggableSpi(IAccountService::class.java)
            val userService = serviceForClass?.userService()
            // Falls back to an empty user id when no account service or user service is
            // registered.
            realCommonParams["user_id"] =
                if (userService != null) userService.getCurUserId() else ""
            realCommonParams["ad_personality_mode"] =
                ComplianceServiceProvider.getComplianceService().getAdPersonalityMode().toString()
            realCommonParams["cmpl_enc"] =
                ComplianceServiceProvider.getComplianceSettingsService().getCmplEnc()
                    .orEmpty()
            realCommonParams["os_boot_time"] = StartupTimestamps.bootTime.toString()
            // ad_user_agent is set only when the user agent is non-empty; otherwise any value
            // already in the map is left as it is.
            if (StringParser.isNotEmpty(UserAgentProvider2.getUserAgent("other"))) {
                realCommonParams["ad_user_agent"] =
                    UserAgentProvider2.getUserAgent("other")
            }
            realCommonParams["gaid"] = GaidProvider2.getGaid() ?: ""

            val retrofitFactory = pluggableSpi(IRetrofitFactory::class.java)
            var request: Call<String>?
            val rewardAdAdapterApi =
                retrofitFactory?.createBuilder(ApiUrl.baseUrl)
                    ?.let { it.build().retrofit.create(RewardAdAdapterApi::class.java) }

            // If the network factory or its builder is missing, the API and the request stay null,
            // so nothing is enqueued and the callback is never invoked.
            request = when (method) {
                AdRequest.GET -> {
                    // Absent query parameters become an empty map, so the API method always
                    // receives a map.
                    rewardAdAdapterApi?.getRequest(
                        path,
                        queryParams ?: hashMapOf<String, Any>(),
                        realCommonParams
                    )
                }

                AdRequest.POST -> {
                    rewardAdAdapterApi?.postRequest(
                        path,
                        queryParams ?: hashMapOf<String, Any>(),
                        realCommonParams
                    )
                }
            }

            request?.enqueue(RequestCallback(callback))
        } catch (e: Throwable) {
            // The failure details are formatted but not written anywhere.
            "request.fail3，throw message:${e.message} \nthrow stack:${
                ExceptionFormatter.format(
                    e
                )
            }"
            callback(ErrorResult(e))
        }
    }

}
