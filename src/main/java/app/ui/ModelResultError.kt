/*
 * Wraps a ModelError as the failed ModelResult.
 */
package app.ui

data class ModelResultError(val error: ModelError) : ModelResult() {
    override fun toString() = "Error(error=$error)"
}
