/*
 * Data holder bundling a text Layout with an optional id and two flags.
 */
package app.ui

import android.text.Layout

data class LayoutWrapper(
    val awemeId: String?,
    val layout: Layout,
    val isFull: Boolean,
    val isTrans: Boolean
)
