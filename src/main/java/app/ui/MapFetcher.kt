/*
 * Wraps the callback-based loadTextEffectBeans in a suspend call that resumes with its result.
 */
package app.ui

import kotlin.coroutines.suspendCoroutine

class MapFetcher(private val delegate: MapSource) : MapFetcherInterface {
    override suspend fun fetchVoiceList(map: Map<*, *>): Any? {
        return suspendCoroutine {
            delegate.loadTextEffectBeans(callback = it::resumeWith, map)
        }
    }
}
