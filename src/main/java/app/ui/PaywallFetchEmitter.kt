/*
 * Emits the cache entry's value, read when run is called, to the event subject.
 */
package app.ui

class PaywallFetchEmitter(
    private val emitter: EventSubject<Any?>,
    private val entry: SubOnlyVideoPaywallCacheEntry
) {

    suspend fun run() {
        emitter.emit(entry.value)
    }

}
