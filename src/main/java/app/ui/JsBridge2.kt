/*
 * Declares the operations a container's JavaScript bridge exposes: two getters returning nullable
 * JSON, and calls that take a name or URL, optional JSON data and a callback. SafeJsBridge
 * implements it by wrapping another implementation.
 */
package app.ui

import kotlin.jvm.internal.AwS121S1100000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS70S1000000_25
import org.json.JSONException
import org.json.JSONObject

interface JsBridge2 {
    fun getPageInfo(): JSONObject?
    fun getDeviceInfo(): JSONObject?
    @Throws(JSONException::class)
    fun sendEvent(event: String, data: JSONObject?, callback: AwS70S1000000_25)
    fun invokeMethod(method: String, data: JSONObject?, callback: AwS121S1100000_12)
    fun fetchResource(url: String, data: JSONObject?, callback: AwS574S0100000_12)
    fun callJsMethod(method: String, data: JSONObject?, callback: AwS121S1100000_12)
    /**
     * These two take the same parameters and use a plain Kotlin function callback that receives a
     * JSONObject.
     */
    fun requestCallback(method: String, url: String, bizName: String, data: JSONObject?, callback: (JSONObject) -> Unit)
    fun requestAsync(method: String, url: String, bizName: String, data: JSONObject?, callback: (JSONObject) -> Unit)
}
