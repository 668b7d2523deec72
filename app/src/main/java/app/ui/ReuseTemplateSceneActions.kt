/*
 * Holds the two callbacks that the reuse-template scene's cancel and retry buttons invoke.
 */
package app.ui

internal data class ReuseTemplateSceneActions(
    val onCancel: () -> Unit,
    val onRetry: () -> Unit,
)
