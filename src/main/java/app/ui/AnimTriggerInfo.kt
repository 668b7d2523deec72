/*
 * Pairs a start and end MuralState, both defaulting to createMuralState(1).
 */
package app.ui

data class AnimTriggerInfo(
    val from: MuralState = createMuralState(1),
    val to: MuralState = createMuralState(1),
)
