/*
 * Builds an AuthRequest from a user id and token. The parameters are gathered into one map, which
 * becomes a request against AuthEndpoints.url. That same map, the endpoint, the context and the
 * callback then go into the request's configuration, together with a region flag read from
 * TtpAlertRetrier's config.
 */
package app.ui

import android.content.Context

/**
 * Factory for creating configured auth requests.
 */
object RequestFactory6 {
    fun buildRequest(
        context: Context,
        userId: String,
        authToken: String,
        secretKey: String?,
        region: String?,
        extraParams: Map<String, String>?,
        callback: BaseAuthRequest2
    ): AuthRequest {
        val params = mutableMapOf("user_id" to userId)
        params["id_token"] = authToken
        secretKey?.let { params["device_secret"] = it }
        // Extra params are applied after the fixed keys, so an entry such as user_id in
        // extraParams replaces the earlier value.
        extraParams?.let(params::putAll)

        // Added last, so a non-null target region overrides any target_region from extraParams.
        AccountCacheHelper.getTargetRegion(region)?.let { 
            params["target_region"] = it 
        }

        val endpoint = AuthEndpoints.url
        val request = RequestBuilder().apply {
            url = endpoint
            addParams(params)
        }.build()

        // True when the config is disabled or when either region flag is true; a null flag counts
        // as false.
        val disableRegionOpt = TtpAlertRetrier.config.get().disabled ||
            (TtpAlertRetrier.config.get().disableRegionOpt == true) ||
            (TtpAlertRetrier.config.get().disableRegionOptDR == true)

        return AuthRequest(
            context,
            url = request,
            configuration = AuthRequestConfig(
                disableRegionOpt = disableRegionOpt,
                getParams = params,
                url = endpoint,
                context = context,
                callback = callback
            )
        )
    }
}
