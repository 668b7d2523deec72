/*
 * Serves one fixed script path by fetching its text through a launched coroutine and returning it
 * as JavaScript with open CORS and no-cache headers. Any other path, an empty or null result, or a
 * failed fetch yields a plain 404.
 */
package app.ui

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

object GameScriptResponder {

    fun serveGameScript(path: String): HttpResponse3 {
        if (path == "/game/scripts/ttmg-core.js") {
            var script: String? = ""
            try {
                // A failure leaves script as the initial empty string, which the check below sends
                // to 404.
                script = CoroutineLauncher6.launch(ExternalCoreJsCoroutine(null)) as String?
            } catch (e: Exception) {
                ViewUtils5.logException(e)
                println(Unit)
            }

            if (script?.isNotEmpty() == true) {
                val stream = ByteArrayInputStream(script.toByteArray(StandardCharsets.UTF_8))
                // The size is the UTF-8 byte count rather than the character count, so it matches
                // the bytes in the stream for non-ASCII text.
                val size = script.toByteArray(StandardCharsets.UTF_8).size.toLong()
                val response = HttpResponse3(HttpStatus2.OK, "application/javascript", stream, size)
                response.putHeader("Access-Control-Allow-Origin", "*")
                response.putHeader("Access-Control-Allow-Methods", "*")
                response.putHeader("Access-Control-Allow-Headers", "*")
                response.putHeader("Access-Control-Max-Age", "86400")
                response.putHeader("Cache-Control", "no-cache, no-store, must-revalidate")
                response.putHeader("Pragma", "no-cache")
                response.putHeader("Expires", "0")
                return response
            }
        }

        return CorsResponses.corsResponse(HttpStatus2.NOT_FOUND, "text/plain", "Resource not found")
    }
}
