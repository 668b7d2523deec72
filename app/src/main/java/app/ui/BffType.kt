/*
 * Holds a single type string and prints it as BffType(type=...).
 */
package app.ui

data class BffType(
    val type: String
) {
    override fun toString(): String {
        return "BffType(type=$type)"
    }
}
