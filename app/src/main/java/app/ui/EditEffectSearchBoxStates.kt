/*
 * Holds the keyboard visibility value and the input as a pair of nullable text and integer.
 */
package app.ui

data class EditEffectSearchBoxStates(
    val keyboardVisibleState: ConsumeOnce<Boolean>,
    val input: Pair<String?, Int?>
)
