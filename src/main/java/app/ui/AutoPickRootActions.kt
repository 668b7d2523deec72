/*
 * Bundles the two callbacks that report alpha-video exit and close requests.
 */
package app.ui

data class AutoPickRootActions(
    val onAlphaVideoExit: (AlphaVideoExitReason) -> Unit,
    val onCloseRequested: () -> Unit
)
