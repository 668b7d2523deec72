/*
 * Carries a successful action's optional data and extras maps as a SeaActionResult.
 */
package app.ui

data class ActionSuccess(
    val data: Map<String, Any?>? = null,
    val extras: Map<String, Any?>? = null,
) : SeaActionResult() {
    override fun toString(): String = "Success(data=$data, extras=$extras)"
}
