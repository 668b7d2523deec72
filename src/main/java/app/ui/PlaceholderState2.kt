/*
 * Immutable UI state of a rotating placeholder word and its optional in-flight transition.
 */
package app.ui

data class PlaceholderState(
    val words: List<String> = emptyList(),
    val stableIndex: Int = 0,
    val stableWord: String? = null,
    val nextWord: String? = null,
    val isAnimating: Boolean = false,
    val stableWordForClick: String? = null,
)
