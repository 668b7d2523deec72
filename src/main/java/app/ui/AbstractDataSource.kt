/*
 * Base for request-based sources whose subclasses perform the request and derive a key and a value
 * from the request and its response. request wraps requestActual so each emitted response is also
 * published as a key-value update to the lazily built SingleCache.
 */
package app.ui

abstract class AbstractDataSource<K, V, REQ, RESP> : ValueConverter3<K, V, REQ, RESP> {

    internal val dataSource: CacheSource7<K, V> by lazy { SingleCache<K, V, REQ, RESP>(this) }

    abstract override fun convertKeyActual(request: REQ): K

    abstract override fun convertValActual(request: REQ, response: RESP): V

    /**
     * The conversions run once per emission, so both converters must accept every response the
     * stream yields.
     */
    final override fun request(request: REQ): FeedStream<RESP> {
        return requestActual(request)
            .doOnNext { response ->
                // Hands every converted response to this source's cache
                (dataSource as? Subscribable)?.publish(
                    CacheResultFactory.create(Pair(convertKeyActual(request), convertValActual(request, response)))
                )
            }
    }

    abstract fun requestActual(request: REQ): FeedStream<RESP>

}
