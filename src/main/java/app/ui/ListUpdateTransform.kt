/*
 * Expands each source value into pairs with a ListUpdate2's listMapper and looks up each pair's
 * key in the target source. It then emits the pair, combining its value with any value already
 * cached for that key.
 */
package app.ui

class ListUpdateTransform<V, K1, V1>(
    val cacheSource: CacheSource7<K1, V1>,
    val constants: CacheConstants2<*, V, K1, V1>
) : ObservableTransform<V, Pair<K1, V1>> {

    @Suppress("UNCHECKED_CAST")
    override fun transform(observable: FeedStream<V>): SomeObservable<Pair<K1, V1>> {
        // Any other descriptor type is rejected with a bare RuntimeException when transform is
        // called.
        if (constants !is ListUpdate2<*, *, *, *>) {
            throw RuntimeException()
        }
        return observable
            .flatMapIterable { (constants as ListUpdate2<*, V, K1, V1>).listMapper.invoke(it) }
            .flatMap({ entry ->
                cacheSource.request(entry.first).map { current ->
                    // Merges the new entry into the value already cached for its key
                    val previous = current.value
                    // A missing cached value takes the new value as is. With the default combiner,
                    // cached x and new y yield y. One pair is emitted per emission of the lookup
                    // stream.
                    Pair(
                        entry.first,
                        if (previous == null) entry.second
                        else (constants as ListUpdate2<*, V, K1, V1>).combiner.invoke(previous, entry.second)
                    )
                }
            }, false)
    }
}
