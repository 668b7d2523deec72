/*
 * AutoPickState variant that predict() returns with the exception message when prediction throws.
 */
package app.ui

/**
 * 预判错误
 */
data class ErrorResult(
    val error: String
) : AutoPickState() {
    override fun toString(): String = "Error(error=$error)"
}
