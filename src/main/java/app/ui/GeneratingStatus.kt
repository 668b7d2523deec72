/*
 * Generating state that may carry a subtask id and an estimated completion timestamp; toString
 * labels it GENERATING.
 */
package app.ui

data class GeneratingStatus(val animeSubtaskId: String? = null, val estimatedCompleteTS: Double? = null): AnimationState2() {
    override fun toString(): String {
        return "GENERATING(animeSubtaskId=$animeSubtaskId, estimatedCompleteTS=$estimatedCompleteTS)"
    }
}
