/*
 * Update descriptor with a predicate accepting everything and an updater keeping the current
 * value, both by default.
 */
package app.ui

class ConditionalUpdate<K, V, K1, V1> : CacheConstants2<K, V, K1, V1>() {
    var predicate: (V, V1) -> Boolean = { _, _ -> true }
    var updater: (V, V1) -> V1 = { _, current -> current }
}
