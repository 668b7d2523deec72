/*
 * Sends a POV request built from the given media fields through a Retrofit API and returns the
 * response, or null on a network or HTTP failure.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovRequest
import java.io.IOException

class PovRequestFetcher {
    
    suspend fun fetchPov(duration: Int, width: Int, downloadURL: String, authKey: String, uri: String): Any? {
        val povRequest = PovRequest(
            downloadURL, duration, width, authKey, uri
        )
        val povApi = ServiceLocator30.get().networkService
                .createRetrofit("https://api.example", true, PovApi::class.java)
        // Only IOException and FailureException are logged and turned into null; any other
        // exception propagates to the caller.
        return try {
            povApi.fetch(povRequest)
        } catch (e: IOException) {
            ToolsLog.error(TextPovType.tag, "IOException:" + e.message)
            null
        } catch (e: FailureException) {
            ToolsLog.error(TextPovType.tag, "HttpException:" + e.message)
            null
        }
    }
}
