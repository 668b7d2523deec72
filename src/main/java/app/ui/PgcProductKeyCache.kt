/*
 * Turns the text of every field in SubscriptionCache's purchase info into a JSON list, and
 * remembers a string computed once on the IO dispatcher by PaymentCurrencyCodeTask.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils

internal object PgcProductKeyCache {

    private var cachedKeys: String = ""

    /**
     * Returns null when cached is false, the JSON list when a field map exists, and otherwise an
     * empty string, which differs from null.
     */
    internal fun serializeCachedKeys(cached: Boolean): String? {
        if (!cached) {
            return null
        }
        var keys = emptyList<String>()
        val productMap = SubscriptionCache.purchaseInfo?.fieldMap

        if (productMap != null) {
            keys = productMap.values
                .map { it.text }
                .toList()
            return GsonProtectorUtils.toJson(OutreachGsonHolder.gson, keys)
        }

        return ""
    }

    suspend fun loadCachedKeys(
        callback: ((String) -> Unit)?,
    ): String {
        var result = cachedKeys

        // An empty memo counts as not loaded yet, so a task result that is itself empty is
        // recomputed on each call.
        if (result.isEmpty()) {
            val dispatcher = CoroutineDispatchers.getIoDispatcher()
            result = CoroutineLauncher6.withContext(dispatcher, PaymentCurrencyCodeTask(null))
            cachedKeys = result
        }

        // The callback, if given, receives the same value that is returned, whether it was
        // memoized or just computed.
        callback?.invoke(result)
        return result
    }
}
