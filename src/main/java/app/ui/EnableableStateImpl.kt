/*
 * Holds an enabled flag that defaults to true and two replaceable event callbacks that do nothing
 * until assigned; each style field is an alias resolving to StateStyle.DEFAULT.
 */
package app.ui

class EnableableStateImpl : EnableableState {
    override var enabled: Boolean = true

    // All styles share the default one.
    val defaultStyle: StateStyle = StateStyle.DEFAULT
    val pressedStyle: StateStyle = defaultStyle
    val focusedStyle: StateStyle = pressedStyle
    val hoveredStyle: StateStyle = focusedStyle
    val selectedStyle: StateStyle = hoveredStyle
    val checkedStyle: StateStyle = selectedStyle
    val activatedStyle: StateStyle = checkedStyle
    val disabledStyle: StateStyle = activatedStyle

    /**
     * Both callbacks are plain vars, so callers replace rather than add handlers.
     */
    override var enterCallback: (EmojiEvent) -> Unit = {}

    override var exitCallback: (EmojiEvent) -> Unit = {}

}
