/*
 * Bundles display text, an integer style and a no-argument click callback.
 */
package app.ui

data class CheckData(
    val text: String,
    val style: Int,
    val clickCallback: () -> Unit
)
