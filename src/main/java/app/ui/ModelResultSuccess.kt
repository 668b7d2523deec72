/*
 * Wraps a ModelSuccess as the successful ModelResult; it prints as plain Success.
 */
package app.ui

data class ModelResultSuccess(val result: ModelSuccess) : ModelResult() {
    override fun toString() = "Success(result=$result)"
}
