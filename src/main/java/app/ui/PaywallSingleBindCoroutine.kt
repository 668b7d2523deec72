/*
 * Delivers the outcome of a paywall network call to a PaywallUpdater.
 * SubsPaywallSingleBindKillSwitch chooses between handling only the single request aweme or every
 * entry in requests. Null data means there is no result, so the chosen request or requests are
 * reported through onRequestSkipped. Non-null data is reported through onRequestResult with a
 * label from IPaidContentFullAwemeService. The label falls back to an empty string when the
 * service or its label is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.SubsPaywallSingleBindKillSwitch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.subscription.service.IPaidContentFullAwemeService
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl

suspend fun paywallSingleBindCoroutine(data: Any?, aweme: PaywallRequest<Any>?, requests: List<PaywallRequest<Any>>, fn: PaywallUpdater, hotSwapService: PaidContentVideoHotSwapServiceImpl, str: String, secondStr: String, params: Aweme)
{
    TraceSection.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs\$3\$1\$1\$1\$1\$1");
    if(data == null)
    {
        // With the switch on, only the single request is handled, and a null aweme makes this
        // branch do nothing.
        if(SubsPaywallSingleBindKillSwitch.isEnabled)
        {
            if(aweme != null)
            {
                fn.onRequestSkipped(aweme)
            }
        }
        else
        {
            val iterator: Iterator<PaywallRequest<Any>> = requests.iterator();
            val list: MutableList<Unit?> = ArrayList<Unit?>(requests.size);
            while(iterator.hasNext())
            {
                val iter: PaywallRequest<Any> = iterator.next();
                fn.onRequestSkipped(iter)
                list.add(Unit)
            }
        }
    }
    else if(SubsPaywallSingleBindKillSwitch.isEnabled)
    {
        if(aweme != null)
        {
            var label: String = "";
            val service: IPaidContentFullAwemeService? = pluggableSpi(IPaidContentFullAwemeService::class.java);
            if(service != null)
            {
                // In single mode, the label is built from the request's own aweme.
                val fullAwemeLabel: String? = service.getFullAwemeLabel(aweme.aweme, str, secondStr);
                if(fullAwemeLabel != null)
                {
                    label = fullAwemeLabel;
                }
            }
            fn.onRequestResult(aweme, data, label)
        }
    }
    else
    {
        val iterator: Iterator<PaywallRequest<Any>> = requests.iterator();
        var listUnit: MutableList<Unit?> = ArrayList<Unit?>(requests.size);
        while(iterator.hasNext())
        {
            val iter: PaywallRequest<Any> = iterator.next();
            val service: IPaidContentFullAwemeService? = pluggableSpi(IPaidContentFullAwemeService::class.java);
            // In batch mode, every request gets a label built from params rather than from its own
            // aweme, and the service is looked up again for each request.
            val label: String = service?.getFullAwemeLabel(params, str, secondStr) ?: "";
            fn.onRequestResult(iter, data, label)
            listUnit.add(Unit)
        }
    }
    TraceSection.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs\$3\$1\$1\$1\$1\$1");
}
