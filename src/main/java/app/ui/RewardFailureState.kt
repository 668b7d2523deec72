/*
 * Terminal failure state that carries its error and prints as Failure.
 */
package app.ui

data class RewardFailureState(
    val error: ErrorInfo,
) : TerminalStateBase() {
    override fun toString(): String = "Failure(error=$error)"
}
