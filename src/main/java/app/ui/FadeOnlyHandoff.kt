package app.ui

/**
 * Minimal type that carries the data needed to drive a fade-only handoff.
 */
data class FadeOnlyHandoff(
    val holder: TaskStatusViewHolder,
    val outgoingPhaseName: String,
    val incomingPhase: PhaseState
)
