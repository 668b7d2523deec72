/*
 * Action outcome still waiting on a callback, holding the callback id, bridge context, method name
 * and event payload.
 */
package app.ui

import org.json.JSONObject

internal data class LynxPending2(
    val callbackId: String,
    val container: BridgeSdkContext,
    val methodName: String,
    val eventData: JSONObject
) : ActionResult2() {

    override fun toString(): String =
        "LynxPending(callbackId=$callbackId, container=$container, methodName=$methodName, eventData=$eventData)"
}
