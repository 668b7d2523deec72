/*
 * View state whose Boolean OneShot for showing loading is required, with no default.
 */
package app.ui

data class SelectorLoadingVMState(
    val showLoadingEvent: OneShot<Boolean>
) : ViewState
