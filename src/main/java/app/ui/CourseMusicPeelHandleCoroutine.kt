/*
 * Asks the course-video endpoint whether one video needs audio confirmation, then calls one of two
 * callbacks. The request for that single video runs on the IO dispatcher. A flagged match or any
 * exception leads to onConfirmRequired, and anything else leads to onProceed.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import webcast.api.smb.ListSMBCourseVideosRequest
import webcast.api.smb.ListSMBCourseVideosResponse

class CourseMusicPeelHandleCoroutine(
    private val onConfirmRequired: () -> Unit,
    private val onProceed: () -> Unit,
    private val anchorId: String,
    private val courseId: String,
    private val videoId: String,
    private val hostUrl: String,
) {
    suspend fun handle() {
        val traceSection = "CourseMusicPeelSchemaHandler@71ee.handle\$1"
        TraceSection.begin(traceSection)

        try {
            val request = ListSMBCourseVideosRequest().also {
                // Ids that are not numeric become -1L instead of throwing, so the request is
                // always built.
                it.anchorId = anchorId.toLongOrNull() ?: -1L
                it.courseId = courseId.toLongOrNull() ?: -1L
                it.scene = 1
                it.offset = 0
                it.count = 0
                it.videoIdList = listOf(videoId.toLongOrNull() ?: -1L)
            }
            val response = CoroutineLauncher4.withContext(Dispatchers2.IO) {
                ApiRequestHelper.request(
                    hostUrl,
                    "/smb/course/video/list/",
                    MapHelper.emptyMap<String, String>(),
                    IndexedLambdaDispatcher.getArray(3),
                ) {
                    (
                            ServiceLocator4.get()
                                    .getService(PcsApi::class.java) as PcsApi
                            ).loadCourseVideos(request)
                }
            }
            val response2 = (response as ApiResponse<*>).data as ListSMBCourseVideosResponse.Data
            // Matching is by string. For videoId "abc" the request carries -1L, no returned id
            // equals "abc", video is null, and onProceed runs.
            val video = response2.videoList.firstOrNull { it.videoId.toString() == videoId }

            if (video?.needConfirmAudio == true) {
                onConfirmRequired()
            } else {
                onProceed()
            }
        } catch (e: Exception) {
            // Any failure, including a failed cast on the response, falls back to asking for
            // confirmation.
            onConfirmRequired()
        }

        TraceSection.end(traceSection)
    }
}
