/*
 * View state with a show flag, a nullable hasRegister flag and a needUpdate flag.
 */
package app.ui

data class MusicDraftState(
    val show: Boolean = false,
    val hasRegister: Boolean? = null,
    val needUpdate: Boolean = false
) : ViewState
