/*
 * Parses a string bridge param as JSON and hands it to the handler with a ForwardCallback-wrapped
 * callback. Params that are not strings are ignored.
 */
package app.ui

import org.json.JSONObject

class PrimaryJsonMethod(val handler: JsonBridgeHandler2) : BridgeBaseHandler() {
    override fun dispatch(param: Any?, callback: JsonCallback2) {
        if (param is String) {
            val json: JSONObject = try {
                JSONObject(param as String)
            } catch (ex: Exception) {
                ErrorReporter22.report(ex)
                // Only unparsable non-blank input fails, with code -1. A blank string becomes an
                // empty JSONObject and still reaches the handler.
                if (param.trim() != "") {
                    callback.fail(-1, "params illegal, params = $param", null)
                    return
                }
                JSONObject()
            }
            handler.handle(json, ForwardCallback(callback))
        }
    }

    override fun release() {
        handler.release()
    }
}
