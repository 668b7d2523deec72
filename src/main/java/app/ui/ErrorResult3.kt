/*
 * Failure outcome of an action, carrying a numeric code, a message and optional data.
 */
package app.ui

internal data class ErrorResult3(
    val code: Int,
    val message: String,
    val data: Map<String, Any?>?
) : ActionResult2() {

    override fun toString(): String = "Error(code=$code, message=$message, data=$data)"
}
