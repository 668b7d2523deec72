/*
 * Success action result; toString labels it Success instead of the class name.
 */
package app.ui

data class SuccessActionResult(
    val resultCode: Int,
    val resultMessage: String
) : ExtraMarker {
    override fun toString() = "Success(resultCode=$resultCode, resultMessage=$resultMessage)"
}
