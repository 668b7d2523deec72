/*
 * View state with an optional highlight background colour pair, null by default.
 */
package app.ui

data class MusicHighlightBackgroundState(val highlightBackgroundColor: Pair<Int, Int>? = null) : ViewState
