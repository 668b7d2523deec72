/*
 * Looks up a ProductType by its string value, falling back to UNKNOWN.
 */
package app.ui

object ProductTypeResolver {
    @JvmStatic
    fun fromValue(value: String): ProductType {
        return ProductType.entries.firstOrNull { it.value == value } ?: ProductType.UNKNOWN
    }
}
