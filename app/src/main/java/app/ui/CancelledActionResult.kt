/*
 * Cancelled action result; toString labels it Cancelled instead of the class name.
 */
package app.ui

data class CancelledActionResult(
    val resultCode: Int,
    val resultMessage: String
) : ExtraMarker {
    override fun toString() = "Cancelled(resultCode=$resultCode, resultMessage=$resultMessage)"
}
