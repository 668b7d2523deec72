/*
 * Carries a failed action's numeric code, message and optional data as a SeaActionResult.
 */
package app.ui

data class ActionError(
    val code: Int,
    val message: String,
    val data: Map<String, Any?>?,
) : SeaActionResult() {
    override fun toString(): String = "Error(code=$code, message=$message, data=$data)"
}
