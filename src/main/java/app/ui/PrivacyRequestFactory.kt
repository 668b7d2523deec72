/*
 * Builds restriction fetch requests from a lazily created RestrictionApi and sends them with the
 * report tag. The work runs on the IO scheduler and results arrive on the main scheduler. The same
 * API instance is exposed for other callers.
 */
package app.ui

import com.ss.android.ugc.tiktok.tpsc.privacy.account.restriction.RestrictionResponse

object PrivacyRequestFactory {

    private val apiLazy = lazy { APIFactory.fetchChildClassInstance<RestrictionApi>() }

    fun createRequest(version: Int, scene: String, params: Map<String, String>?): PrivacyRequestSource<RestrictionResponse> {
        val request = apiLazy.value.fetchRestriction(scene, version, params)
        val tag = PrivacyTagConfig.reportTag
        return PrivacyNetworkUtils.sendRequest(request, tag, null)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
    }

    fun getApiLazy(): Lazy<RestrictionApi> = apiLazy
}
