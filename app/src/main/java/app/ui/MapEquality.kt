/*
 * Compares two nullable maps by content: two nulls are equal, one null is not, otherwise sizes
 * must match and each key's value must equal.
 */
package app.ui

object MapEquality {
    fun<K, V> mapsEqual(
        first: Map<K, V>?,
        second: Map<K, V>?
    ): Boolean {
        if (first == null && second == null) return true
        if (first != null && second != null) {
            if (first.size != second.size) return false
            for ((key, value) in first) {
                if (value != second[key]) return false
            }
            return true
        }
        return false
    }
}
