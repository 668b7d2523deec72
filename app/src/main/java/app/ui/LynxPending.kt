/*
 * Carries a pending callback's id, container, action name and JSON event data.
 */
package app.ui

import org.json.JSONObject

internal data class LynxPending(
    val callbackId: String,
    val container: BridgeSdkContext,
    val actionName: String,
    val eventData: JSONObject
) :
    SeaActionResult()
