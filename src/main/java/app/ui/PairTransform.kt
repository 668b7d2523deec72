/*
 * Looks up each incoming item as a key in the target source and keeps only results whose optional
 * value is non-null.
 */
package app.ui

class PairTransform<K, V, K1, V1>(
    val cacheSource: CacheSource7<K1, V1>,
    val constants: CacheConstants2<K, V, K1, V1>
) : ObservableTransform<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(observable: FeedStream<Any?>): SomeObservable<Any?> {
        return observable
            .flatMap({ item -> cacheSource.request(item as K1) }, false)
            .filter { it.value != null }
    }
}
