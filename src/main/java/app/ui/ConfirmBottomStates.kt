/*
 * Immutable confirm-bar state; defaults take touches, show and enable both buttons, use a
 * placeholder title and set no UI config.
 */
package app.ui

internal data class ConfirmBottomStates(
    val enableTouchEvent: Boolean = true,
    val titleText: String = "UnKnown",
    val confirmBtnEnable: Boolean = true,
    val resetBtnEnable: Boolean = true,
    val btnVisible: Map<ButtonAction4, Boolean> = mapOf(
        ButtonAction4.RESET to true,
        ButtonAction4.CONFIRM to true,
    ),
    val uiConfig: BottomUIConfig? = null,
)
