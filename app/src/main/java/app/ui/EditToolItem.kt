/*
 * Holds one editor tool entry; clicks default to enabled with a 500 ms delay.
 */
package app.ui

data class EditToolItem(
    val name: String,
    val desc: String,
    val imageUrl: String,
    val clickScheme: String,
    val enable: Boolean = true,
    val clickDelayTimeMillis: Long = 500L
)
