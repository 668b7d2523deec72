/*
 * Runs paywallSingleBindCoroutine with all of its arguments on the main dispatcher and suspends
 * until it returns. The call sits inside a trace section whose begin and end labels match.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun paywallNetworkCallCoroutine2(data: Any?, aweme: PaywallRequest<Any>?, requests: List<PaywallRequest<Any>>, fn: PaywallUpdater, hotSwapService: PaidContentVideoHotSwapServiceImpl, str: String, secondStr: String, params: Aweme)
{
    TraceSection.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs\$3\$1\$1\$1\$1");
    // Binding the result touches the UI, so it runs on the main dispatcher
    withContext(Dispatchers.Main)
    {
        paywallSingleBindCoroutine(data, aweme, requests, fn, hotSwapService, str, secondStr, params)
    };
    TraceSection.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs\$3\$1\$1\$1\$1");
}
