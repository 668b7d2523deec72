/*
 * Sorts landing states into ready ones (shown, or a reward failure) and all the rest through
 * isReady.
 */
package app.ui

internal sealed class AdLandingState {
    val isReady: Boolean
        get() = when (this) {
            AdStateShown,
            is RewardFailure -> true

            AdStateHidden,
            AdStateIdle,
            AdStateClosed,
            AdStateShowing -> false
        }
}
