/*
 * Decides whether an id is listed in the pre-cache setting, and stores an awaited result as JSON
 * under a key built from an id list before broadcasting it.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.ECPayResultPreCache
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.Deferred

public object PaymentResultCacheHelper {

    @JvmStatic
    public fun shouldPreCache(str: String): Boolean {
        try {
            if (StringUtils.isNotEmpty(str)) {
                val manager = SettingsManager.getInstance()
                val cls = ECPayResultPreCache::class.java
                val defaultCache = PayResultPreCacheUtil.defaultCache
                val cache = manager.getValueSafely("ec_pay_result_pre_cache_setting", cls, defaultCache)
                // A null setting falls back to the default, so pmIds is always read from one of
                // the two.
                if ((cache ?: defaultCache).pmIds.contains(str)) {
                    return true
                }
            }
        } catch (th: Throwable) {
            // Any error while reading the setting is reported and then treated as not pre-caching.
            ErrorReporter22.report(th)
        }
        return false
    }

    public suspend fun cachePaymentResult(deferred: Deferred<n?>, context: Context, list: List<String>?) {
        // A null awaited result returns early, so nothing is saved or sent.
        val json = deferred.await()?.toString() ?: return
        val ids = list?.let { ListJoiner.join(it) } ?: ""
        // For example, a null list gives an empty ids part and the key payment_result_cache__2.
        val key = "payment_result_cache_${ids}_2"
        TrackerFactory2.get(context).save(json, key)
        // The event is sent only after the save and carries the same JSON.
        ServiceManager.get().getService(IEventCenter::class.java).sendEvent("ec_payment_result_cache", json)
    }
}
