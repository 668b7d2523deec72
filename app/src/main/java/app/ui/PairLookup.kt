/*
 * Returns the second value of the first pair whose first equals key, or null if no pair matches.
 */
package app.ui

object PairLookup {

    fun findPairValue(key: String, list: List<Pair<String, String>>): String? {
        return list.firstOrNull { it.first == key }?.second
    }
}
