/*
 * View state whose Boolean OneShot changeCheckState defaults to a new OneShot(false) for each
 * instance.
 */
package app.ui

data class TakoWaitingState(
    val changeCheckState: OneShot<Boolean> = OneShot(false)
) : ViewState
