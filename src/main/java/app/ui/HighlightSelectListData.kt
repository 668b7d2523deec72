/*
 * Page data carrying an optional shootFrom string, null by default.
 */
package app.ui

data class HighlightSelectListData(
    val shootFrom: String? = null
): PageData
