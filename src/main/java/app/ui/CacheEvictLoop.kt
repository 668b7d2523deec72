/*
 * Evicts cache entries whose expiry time has passed, using a queue of pairs that each hold an
 * expiry time in milliseconds and a key. It first waits until the head pair's time. It then
 * repeatedly polls each due head, removes that key's entry and logs the expiry, and waits again
 * for the next head. It returns when the scope is inactive or the queue is empty, ending the trace
 * section it began.
 */
package app.ui

suspend fun CacheEvictLoop(cache: DataCenterCache<Any, Any>, scope: CoroutineContextHolder) {
    TraceLogger.begin("Cache@8063.launchCacheEvictLoop$1")
    if (!CoroutineScopeFactory2.isActive(scope)) {
        TraceLogger.end("Cache@8063.launchCacheEvictLoop$1")
        return
    }

    if (cache.expiryQueue.isEmpty()) {
        TraceLogger.end("Cache@8063.launchCacheEvictLoop$1")
        return
    }

    val first = cache.expiryQueue.peek()
    if (first == null) {
        TraceLogger.end("Cache@8063.launchCacheEvictLoop$1")
        return
    }

    // A head that is already due gives a negative wait; for example, expiry 1000 at time 1500
    // gives -500.
    val waitMillis = first.first - System.currentTimeMillis();
    val delayHelper = DelayHelper;
    delayHelper.delay(waitMillis)
    while (true) {
        // Evict every entry whose expiry time has passed
        while (true) {
            // An emptied queue peeks as Long.MAX_VALUE, so the loop stops.
            if (!(cache.expiryQueue.isEmpty() == false && System.currentTimeMillis() >= (cache.expiryQueue.peek()?.first
                    ?: Long.MAX_VALUE))
            ) break

            val peek = cache.expiryQueue.poll() ?: break

            // A pair whose key has no entry is consumed without removal or logging.
            val entry = cache.getEntries().get(peek.second)
            if (entry != null) {
                cache.getEntries().remove(peek.second)
                cache.logExpiry(peek.second, entry.policy, peek.first)
            }
        }

        if (!CoroutineScopeFactory2.isActive(scope) || cache.expiryQueue.isEmpty()) {
            TraceLogger.end("Cache@8063.launchCacheEvictLoop$1")
            return
        }

        val peek = cache.expiryQueue.peek()
        if (peek == null) {
            TraceLogger.end("Cache@8063.launchCacheEvictLoop$1")
            return
        }

        val nextWaitMillis = peek.first - System.currentTimeMillis();
        DelayHelper.delay(nextWaitMillis)
    }
}
