/*
 * Groups the callbacks for tapping the text field, starting a search, and controlling the keyboard
 * by a Boolean flag.
 */
package app.ui

data class EditEffectSearchActions(
    val clickEditText: () -> Unit,
    val clickSearch: () -> Unit,
    val controlKeyboard: (Boolean) -> Unit
)
