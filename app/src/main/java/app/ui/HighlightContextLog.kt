/*
 * Mutable highlight state: a flag that starts false, plus an optional category and enter type.
 */
package app.ui

data class HighlightContextLog(
    var isHighlight: Boolean = false,
    var highlightCategory: String? = null,
    var highlightEnterType: Int? = null
)
