/*
 * Update descriptor that splits a value into key-value pairs (none by default), with a combiner
 * that keeps the newer value.
 */
package app.ui

class ListUpdate2<K, V, K1, V1> : CacheConstants2<K, V, K1, V1>() {
    var listMapper: (V) -> List<Pair<K1, V1>> = { emptyList() }
    val combiner: (V1, V1) -> V1 = { _, newValue -> newValue }
}
