/*
 * Forwards each non-null result from the flow to the updater as a success for the given request,
 * with the source passed as the entrance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun makePaywallNetworkCallVhs(
    results: Flow<Any?>,
    request: PaywallRequest<Any>,
    requests: List<PaywallRequest<Any>>,
    updater: PaywallUpdater,
    impl: PaidContentVideoHotSwapServiceImpl,
    source: String,
    sourceTag: String,
    aweme: Aweme
) {
    // collectLatest cancels the handling of an earlier value when a newer one arrives.
    results.collectLatest { data ->
        if (data == null) return@collectLatest
        updater.onRequestSuccess(
            request = request,
            data = data,
            entrance = source
        )
    }
}
