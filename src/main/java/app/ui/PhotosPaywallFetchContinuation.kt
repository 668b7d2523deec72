/*
 * Fetches the paywall for a sub-only photo post as a single suspending step. It reads the current
 * user's uid through IUserService from ServiceManager, then calls the paywall API with the author
 * taken from aweme and the id taken from secondAweme, and awaits the result. A missing user, any
 * thrown error, or a result that is not a PaywallResponse all become null. A complete response is
 * stored in owner's cache under cacheKey with the current time. The result is then emitted to
 * collector, and the author's entry is removed from the shared cancelRequests.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.subscription.model.PaywallResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the paywall for sub-only photos, caches complete responses and emits the result
 * (null when there is no current user or the request fails).
 */
class PhotosPaywallFetchContinuation(
    private val owner: PaywallCacheManager,
    private val collector: FlowCollector<PaywallResponse?>,
    private val aweme: Aweme,
    private val secondAweme: Aweme,
    private val fromType: String,
    private val cacheKey: String
) {

    /**
     * Must run inside a coroutine. Each run emits one value, possibly null, before the author's
     * pending-request entry is cleared.
     */
    suspend fun fetch() {
        TraceSection.begin("SubOnlyPhotosPaywallFetchProtocol@59a6.startFetching\$2\$1\$2")
        val userService = ServiceManager.get().getService(IUserService::class.java)
        val userUid = userService?.getCurrentUser()?.getUid()
        // A null userUid skips the network call entirely, so a caller with no current user gets
        // null without any request being made.
        val paywallResponseResult =
            if (userUid == null) null else try {
                val subOnlyPaywallApi = PaidContentApiHolder.getApi()
                val paywallResponseOb = subOnlyPaywallApi.fetchPaywall(
                    authorUid = aweme.authorUid,
                    userUid = userUid,
                    uid = secondAweme.aid,
                    enterFromType = PaidContentApiHolder.getEnterFromType(fromType)
                )
                // The cast sits inside the try, so a result of an unexpected type throws
                // ClassCastException and becomes null like any other failure.
                val paywallResponse =
                    CoroutineAwaitUtils.await(paywallResponseOb) as PaywallResponse
                paywallResponse
            } catch (t: Throwable) {
                null
            }
        if (paywallResponseResult != null) {
            // Only responses with all parts present are cached
            val isComplete = CollectionHelpers.listOfValues(
                paywallResponseResult.ctaInfo,
                paywallResponseResult.paywallTitle,
                paywallResponseResult.perkList
            ).all { it != null }
            // For example, a response with ctaInfo and paywallTitle set but a null perkList fails
            // this check, so it is still emitted but never stored.
            if (isComplete) {
                // The stored timestamp marks when the response arrived, not when the fetch began.
                val currentTimeMillis = System.currentTimeMillis()
                owner.cache.put(
                    cacheKey,
                    SubOnlyPhotoPaywallCacheEntry(currentTimeMillis, paywallResponseResult)
                )
            }
        }
        collector.emit(paywallResponseResult)
        // This runs only after emit returns. cancelRequests is reached through the class rather
        // than through owner, so it is shared by every PaywallCacheManager.
        PaywallCacheManager.cancelRequests.remove(aweme.authorUid)
        TraceSection.end("SubOnlyPhotosPaywallFetchProtocol@59a6.startFetching\$2\$1\$2")
    }
}
