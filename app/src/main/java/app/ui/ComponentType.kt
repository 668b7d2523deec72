/*
 * Data class wrapping one type string; instances compare by value.
 */
package app.ui

data class ComponentType(
    val type: String
)
