/*
 * View state for a bottom area: bottomType can change later, while the button text and link stay
 * fixed.
 */
package app.ui

data class AlveVexBottomState(
    var bottomType: Int = 0,
    val bottomBtnText: String? = null,
    val bottomSchemaUrl: String? = null
) : ViewState
