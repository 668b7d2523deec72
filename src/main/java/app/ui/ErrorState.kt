/*
 * Failure UI state with a message and a code defaulting to 0.
 */
package app.ui

data class ErrorState(
    val message: String,
    val errorCode: Int = 0
) : UiState() {
    override fun toString(): String = "Error(message=$message, errorCode=$errorCode)"
}
