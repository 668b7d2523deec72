package app.ui

/**
 * Compares nested values by recursing through lists and maps, and matches numbers by value across
 * numeric types.
 */
object ObjectDeepEquality {

    fun deepEquals(obj1: Any?, obj2: Any?): Boolean {
        if (obj1 == null) return obj2 == null
        if (obj2 == null) return false

        // Numbers of any type compare by their double value
        if (obj1 is Number && obj2 is Number) {
            // So Int 1 and Double 1.0 compare equal.
            return obj1.toDouble() == obj2.toDouble()
        }

        if (obj1 is String && obj2 is String) {
            return obj1 == obj2
        }

        if (obj1 is Boolean && obj2 is Boolean) {
            return obj1 == obj2
        }

        if (obj1 is List<*> && obj2 is List<*>) {
            if (obj1.size != obj2.size) return false
            // Pairs elements by index; sizes are checked first because zip stops at the shorter
            // list.
            return obj1.zip(obj2).all { (x, y) -> deepEquals(x, y) }
        }

        if (obj1 is Map<*, *> && obj2 is Map<*, *>) {
            if (obj1.size != obj2.size) return false
            // Keys use plain equality, not deep equality. Once the key sets match, every obj2
            // lookup finds its key.
            if (obj1.keys != obj2.keys) return false

            return obj1.entries.all { (key, value) ->
                deepEquals(value, obj2[key])
            }
        }

        // Mixed types and any other types, including sets, give false.
        return false
    }
}
