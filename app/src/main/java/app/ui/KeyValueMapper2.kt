/*
 * Holds a key mapper and a reverse value mapper, both defaulting to unchecked casts.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class KeyValueMapper2<K, V, K1, V1> {
    var keyMapper: (K) -> K1 = { it as K1 }
    var valueMapper: (V1) -> V = { it as V }
}
