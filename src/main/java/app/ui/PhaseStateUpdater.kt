/*
 * A state-to-state function that sets one named phase's progress in a copied FloatingGuideState.
 */
package app.ui

class PhaseStateUpdater(
    private val targetPhaseName: String,
    private val progress: Int
) : (FloatingGuideState) -> FloatingGuideState {
    override fun invoke(currentState: FloatingGuideState): FloatingGuideState {
        // Only a matching IN_PROGRESS phase changes; a matching PENDING phase stays as is.
        return currentState.copy(
            phases = currentState.phases.map { phase ->
                if (phase.phaseName == targetPhaseName && phase.status == PhaseStatus.IN_PROGRESS) {
                    phase.copy(progress = progress)
                } else {
                    phase
                }
            }
        )
    }
}
