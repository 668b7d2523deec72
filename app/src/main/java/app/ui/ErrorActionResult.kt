/*
 * Error action result; toString labels it Error instead of the class name.
 */
package app.ui

data class ErrorActionResult(
    val resultCode: Int,
    val resultMessage: String
) : ExtraMarker {
    override fun toString() = "Error(resultCode=$resultCode, resultMessage=$resultMessage)"
}
