/*
 * Wraps a ModelSuccess as the successful InferenceOutcome; it prints as plain Success.
 */
package app.ui

data class InferenceSuccess(val result: ModelSuccess) : InferenceOutcome() {
    override fun toString() = "Success(result=$result)"
}
