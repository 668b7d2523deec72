/*
 * Status, optional message and payload that an action handler returns.
 */
package app.ui

data class ECSeaPdpActionResult(
    val code: BridgeStatus = BridgeStatus.SUCCESS,
    val message: String? = null,
    val result: Map<String, Any?>? = null,
)
