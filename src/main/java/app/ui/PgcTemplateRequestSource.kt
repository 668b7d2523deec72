/*
 * Builds the PGC template-list request from the owning fetcher's session, or returns null when the
 * service gives no call.
 */
package app.ui

import webcast.api.pgc_sub.PGCTemplateListData

internal class PgcTemplateRequestSource(
    private val owner: PgcResubscribeFetcher,
) : SubscribeTplReporter<PGCTemplateListData>() {
    fun createRequest(): ApiRequest? {
        val state = owner.state
        // The request is marked fromCache when the session is either loaded or already from cache.
        val fromCache = state.loaded || state.fromCache
        val getService = SubscriptionServiceHolder.getService()
        // Cached product keys are sent only when the session is selected; otherwise that argument
        // is null.
        val getSubTemplateList = getService.getSubTemplateList(
            owner.state.productId,
            owner.state.pageSize,
            ProductKeyCache.serializeCachedKeys(owner.state.selected),
            owner.state.pageToken,
            owner.state.startTime,
            owner.state.endTime,
            fromCache,
            BillingCountryHelperLegacy.getBillingCountryCode3(),
            owner.state.vip
        )
        if (getSubTemplateList == null) {
            return null
        }

        val source = RequestBuilder4.build(
            getSubTemplateList, RequestType4.GENERAL, "source", "sub/contract/tpl_list", emptyMap(),
            { }
        )

        // The call runs on the IO scheduler and its results are delivered on the main thread, so
        // handlers may update UI.
        return source.subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.mainThread())
    }
}
