/*
 * Suspends until the music service delivers the result of fetching one music entry by id, then
 * returns it between trace markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.router.UploadActionInterceptor
import kotlin.coroutines.suspendCoroutine

class MusicFetchContinuation(private val interceptor: UploadActionInterceptor, private val context: Context, private val musicId: String) {

    suspend fun run(): Any? {
        TraceLogger.begin("UploadActionInterceptor@7bd5.buildExtraParams\$2\$musicFetchJob\$1\$1")
        val result = suspendCoroutine<Any?> { cont ->
            val startTime = System.nanoTime()
            // The start time and continuation go to MusicFetchCallback, and run stays suspended
            // until that callback resumes it; nothing catches exceptions here.
            ServiceManager.get().getService(IMusicService::class.java).fetchMusic(
                context,
                musicId,
                0,
                MusicFetchCallback(interceptor, startTime, cont)
            )
        }
        TraceLogger.end("UploadActionInterceptor@7bd5.buildExtraParams\$2\$musicFetchJob\$1\$1")
        return result
    }
}
