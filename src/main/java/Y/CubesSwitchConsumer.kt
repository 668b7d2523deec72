/*
 * Routes each item an Rx-style stream delivers to one of three handlers, chosen by the tag fixed
 * at construction. Each handler casts the shared target to the type it needs and runs between
 * matching TraceLogger begin and end calls. Tag 0 passes the item to a function target. Tags 1 and
 * 2 treat the target as a LaunchUpdateReason and report the outcome of a videos-info request to
 * CubesAnalytics.
 */
package Y

import common.Consumer2
import common.CubeManager
import common.CubesAnalytics
import app.ui.AppContextHolder20
import app.ui.LaunchUpdateReason
import app.ui.RecommendationInitTask
import common.StringBuilderUtils
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.cubes.api.GoogleCubesVideosData
import com.ss.android.ugc.aweme.cubes.api.GoogleCubesVideosResponse
import com.ss.android.ugc.aweme.cubes.api.VideosInfo

/**
 * The target must match the tag: a function for tag 0, a LaunchUpdateReason for tags 1 and 2; a
 * mismatch throws ClassCastException at the cast.
 */
class CubesSwitchConsumer(var target: Any?, val tag: Int) : Consumer2 {

    private fun onRxStoreNext(o: Any?) {
        val l0 = target as (Any?) -> Unit
        TraceLogger.begin("RxStore@fe2b.<init>\$2L")
        l0.invoke(o)
        TraceLogger.end("RxStore@fe2b.<init>\$2L")
    }

    private fun onVideosInfoResponse(o: Any?) {
        TraceLogger.begin("GoogleCubesService@1ca4.doRequestAndUpdateVideosInfo\$1")
        val response = o as GoogleCubesVideosResponse?
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("getVideosInfo() - Received: ")
                .append(response!!.data)
                .append(", ")
                .append(response.error))
        val error = response.error
        var code: String? = null
        // Success needs a non-null error whose code is "ok"; a null error falls to the failure
        // branch, which logs "null, null" and tracks empty code and message with -1.
        if ((error?.code) == "ok") {
            val data: GoogleCubesVideosData? = response.data
            if (data == null) {
                val error1 = response.error
                if (error1 != null) {
                    code = error1.code
                }
                val error2 = response.error
                val message = error2?.message ?: ""
                val l0 = target as LaunchUpdateReason
                // The code here is "ok" but there is no data, so the tracked count is 0.
                CubesAnalytics.track(code, message, 0, l0)
            } else {
                // Only an ok response with data queues a RecommendationInitTask.
                CubeManager.addCubeTask(AppContextHolder20.getContext(), RecommendationInitTask(data))
                val error2 = response.error
                if (error2 != null) {
                    code = error2.code
                }
                val error3 = response.error
                val message = error3?.message ?: ""
                val videosInfo: List<VideosInfo>? = data.videosInfo
                // A null list counts as 0; three entries report 3.
                val size = videosInfo?.size ?: 0
                val l0 = target as LaunchUpdateReason
                CubesAnalytics.track(code, message, size, l0)
            }
        } else {
            val builder = StringBuilderUtils.newBuilder().append("getVideosInfo() fail(")
            val error1 = response.error
            var b = builder.append(error1?.code).append(", ")
            val error2 = response.error
            StringBuilderUtils.log(b.append(error2?.message).append(')'))
            val error3 = response.error
            val code2 = error3?.code ?: ""
            val error4 = response.error
            val message = error4?.message ?: ""
            val l0 = target as LaunchUpdateReason
            // -1 separates a failed request from an ok response that carried no videos.
            CubesAnalytics.track(code2, message, -1, l0)
        }
        TraceLogger.end("GoogleCubesService@1ca4.doRequestAndUpdateVideosInfo\$1")
    }

    private fun onVideosInfoError(o: Any?) {
        TraceLogger.begin("GoogleCubesService@1ca4.doRequestAndUpdateVideosInfo\$2")
        val e = o as Throwable?
        val sb = StringBuilderUtils.newBuilder().append("getVideosInfo() - error: ")
        val message = e!!.message
        StringBuilderUtils.log(sb.append(message))
        val message2 = e.message ?: ""
        val l0 = target as LaunchUpdateReason
        // A throwable with no message is logged as "null" but tracked with an empty message.
        CubesAnalytics.track("throwable", message2, -1, l0)
        TraceLogger.end("GoogleCubesService@1ca4.doRequestAndUpdateVideosInfo\$2")
    }

    override fun accept(o: Any?) {
        // Tags other than 0, 1 and 2 drop the item without any effect.
        when (tag) {
            0 -> onRxStoreNext(o)
            1 -> onVideosInfoResponse(o)
            2 -> onVideosInfoError(o)
            else -> {}
        }
    }
}
