/*
 * Meditation screen view state with an optional breathing-phase signal, an entering flag that
 * defaults to true, and an optional play config.
 */
package app.ui

data class MeditationViewState2(
    val status: OneShot<BreathingPhase2>? = null,
    val isEntering: Boolean = true,
    val playConfig: OneShot<MeditationViewState>? = null
) : ViewState {
    /**
     * The log text uses the STM-prefixed name, not the class name.
     */
    override fun toString(): String =
        "STMMeditationViewState(status=$status, isEntering=$isEntering, playConfig=$playConfig)"
}
