/*
 * Update descriptor deriving a target key and value, by default as unchecked casts of the source
 * key and value.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class KeyedUpdate<K, V, K1, V1>(
    var keyFunction: (K, V) -> K1 = { key, _ -> key as K1 },
    var valueUpdater: (K, V, V1) -> V1 = { _, value, _ -> value as V1 }
) : CacheConstants2<K, V, K1, V1>()
