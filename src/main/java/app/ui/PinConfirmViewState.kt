/*
 * Immutable state of the PIN confirm screen, changed through copy; the PIN starts masked.
 */
package app.ui

data class PinConfirmViewState(
    val pinConfirmResult: PinConfirmResult? = null,
    val interfaceStatus: LoadingStatus? = null,
    val errorCode: String? = null,
    val errorContent: String? = null,
    val isPinMasked: Boolean = true
) : ViewState
