/*
 * Wraps a list of selector items with a result type defaulting to 1.
 */
package app.ui

data class SelectorItems(
    val data: List<SelectorItem>,
    val resultType: Int = 1
)
