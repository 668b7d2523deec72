/*
 * View state tracking the current tap-to-play source id, defaulting to an empty string.
 */
package app.ui

data class QuickLiveReactVMState constructor(
    val curTapToPlaySourceId: String = ""
) : ViewState
