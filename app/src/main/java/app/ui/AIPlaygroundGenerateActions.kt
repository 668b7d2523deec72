/*
 * Bundles two no-argument callbacks: one named generate and one that dismisses the keyboard.
 */
package app.ui

data class AIPlaygroundGenerateActions(
    val generate: () -> Unit,
    val dismissKeyBoard: () -> Unit,
)
