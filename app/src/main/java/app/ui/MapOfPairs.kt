package app.ui

/** A map of the given pairs, in their order; a later pair's value replaces an earlier one's. */
fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
