/*
 * Suspends until the challenge service delivers the result of fetching one hashtag, then returns
 * that value between trace markers. The start time in nanoseconds and the continuation go to
 * HashtagChallengeCallback, which must resume the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.router.UploadActionInterceptor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HashtagFetchContinuation(private val interceptor: UploadActionInterceptor, private val hashtag: String) {

    suspend fun run(): Any? {
        TraceLogger.begin("UploadActionInterceptor@7bd5.buildExtraParams\$2\$hashtagFetchJobs\$2\$1")
        val result = suspendCoroutine<Any?> { cont ->
            try {
                val startTime = System.nanoTime()
                ServiceLocator30.INSTANCE.challengeService
                    .fetchChallenge(
                        hashtag,
                        HashtagChallengeCallback(interceptor, startTime, hashtag, cont)
                    )
            } catch (e: Exception) {
                // If starting the fetch throws, the error is reported and the caller resumes with
                // null rather than staying suspended.
                ErrorReporter5.report(e)
                cont.resume(null)
            }
        }
        TraceLogger.end("UploadActionInterceptor@7bd5.buildExtraParams\$2\$hashtagFetchJobs\$2\$1")
        return result
    }
}
