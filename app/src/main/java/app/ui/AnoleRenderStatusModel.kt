/*
 * Pairs a component type name with an integer status code, compared by value.
 */
package app.ui

data class AnoleRenderStatusModel(
    val componentType: String,
    val status: Int
)
