/*
 * Immutable value holder that bundles four boolean flags and an editor tool type string.
 */
package app.ui

data class EditorProParams(
    val isFromEditorPro: Boolean,
    val isPip: Boolean,
    val isReplace: Boolean,
    val isFromEditorTab: Boolean,
    val editorToolType: String
)
