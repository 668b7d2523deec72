/*
 * Wraps a ModelError as the failed InferenceOutcome.
 */
package app.ui

data class InferenceError(val error: ModelError) : InferenceOutcome() {
    override fun toString() = "Error(error=$error)"
}
