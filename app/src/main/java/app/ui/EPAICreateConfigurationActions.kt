/*
 * Bundles the callbacks a configuration screen uses to change its settings and open its panels.
 */
package app.ui

data class EPAICreateConfigurationActions(
    val updateAspectRatio: (Int) -> Unit,
    val updateDuration: (Int) -> Unit,
    val openModelPanel: () -> Unit,
    val openStylePanel: () -> Unit,
    val updateStatesFromCache: () -> Unit,
    val openPromptRewritePanel: () -> Unit,
    val swapEditTextHint: () -> Unit
)
