/*
 * Handles a form-posted JSON command: reads the postData field, parses it, resets the chunk upload
 * sequence on start, launches a continuation carrying the callback and command, and replies with
 * the platform name and app version.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object CommandHandler2 {
    fun handle(request: HttpRequest3, callback: BridgeCallback7?): HttpResponse3 {
        val formData = HashMap<String, String>()
        (request as HttpRequestImpl).readFormData(formData)

        val postData = formData["postData"] ?: ""
        // Missing or empty postData returns an empty JSON object with 200 and launches nothing.
        if (postData.isEmpty()) {
            return CorsResponses.corsResponse(
                HttpStatus2.OK,
                "application/json",
                ViewUtils5.toJsonString(JSONObject())
            )
        }

        val json: JSONObject
        try {
            // Bad JSON gets a 400 whose body repeats the status, code and parser message.
            json = JSONObject(postData)
        } catch (e: JSONException) {
            val errorResponse = JSONObject().apply {
                put("status", "error")
                put("code", 400)
                put("data", "JSON格式错误: ${e.message}")
            }
            return CorsResponses.corsResponse(HttpStatus2.BAD_REQUEST, "application/json", ViewUtils5.toJsonString(errorResponse))
        }

        val command = json.optString("command", "")

        // Parked chunks are dropped and numbering restarts, so the next upload must begin at
        // sequence 0.
        if (command == "start") {
            ChunkedUploadHandler.pendingChunks.clear()
            ChunkedUploadHandler.nextSequence = 0
        }

        // Launch failures are only logged; the version reply below is still sent with 200.
        try {
            CoroutineLauncher6.launch(CwdResponseContinuation(callback, command, null))
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }

        val response = JSONObject().apply {
            put("platform", "Android")
            put("appVersion", AppContextHolder20.versionName())
        }

        return CorsResponses.corsResponse(
            HttpStatus2.OK,
            "application/json",
            ViewUtils5.toJsonString(response)
        )
    }
}
