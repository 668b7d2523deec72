/*
 * Reverse lookup that returns the first key, in insertion order, whose value equals
 * ServiceContainer.create(value). A null value returns null.
 */
package app.ui

object ReverseMapping {
    val mapping = LinkedHashMap<String, String>()

    fun findKeyByValue(value: String?): String? {
        if (value == null) {
            return null
        }
        return mapping.entries.firstOrNull {
            ServiceContainer.create(value) == it.value
        }?.key
    }
}
