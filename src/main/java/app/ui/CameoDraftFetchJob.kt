/*
 * Loads one page of cameo drafts on the IO dispatcher and reduces the outcome to a single result
 * object: the draft data, an ApiServerException, or the caught exception. It logs a
 * draft_list_show event with the elapsed time and whether the result is CameoDraftListData, then
 * hands the result to the fetcher in a Message.
 */
package app.ui

import android.os.Message
import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoResponse
import com.ss.android.ugc.aweme.theater.profile.model.CameoDraftListData
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameoDraftFetchJob(
    private val startTime: Long,
    private val helper: CameoDraftListFetcher,
    private val cursor: Long,
) {
    suspend fun execute() {
        TraceLogger.begin("CameoCloudDraftModel@588a.fetchList\$1")
        var res: Any =
            try {
                val cameoResponse =
                    withContext(Dispatchers.IO) {
                        AiKitDebounceManager.loadPageBlock(helper, cursor)
                    } as AITheaterCameoResponse<*>
                val statusCode = cameoResponse.statusCode
                val data = cameoResponse.data
                // A missing status code counts as failure and is reported as -1; status 0 with
                // null data still fails as ApiServerException(0).
                if (statusCode == null || statusCode != 0 || data == null) {
                    ApiServerException(statusCode ?: -1).apply {
                        setErrorMsg(cameoResponse.statusMsg)
                    }
                } else {
                    data as Serializable
                }
            } catch (e: Exception) {
                // Load and cast failures become the result instead of propagating, so the fetcher
                // still gets a message.
                e
            }
        val costTime = System.currentTimeMillis() - this.startTime
        // A payload of any Serializable type other than CameoDraftListData is logged as failure.
        val flatMap = res is CameoDraftListData
        val recordEvent =
            AIKitTraceLogger.startSession(
                AIKitTraceLogger.getTag(),
                AigcSceneConfigs.Companion.getCameoDraftList(),
                AiKitTraceKeys.getCameoDraftList(),
            )
        recordEvent.log("draft_list_show", StatusMapFiller(flatMap, costTime), Level.INFO)
        recordEvent.flush()
        val msg = Message.obtain()
        // Every outcome uses what = 0, so the receiver can tell them apart only by the type of
        // obj.
        msg.what = 0
        msg.obj = res
        this.helper.handleMsg(msg)
        TraceLogger.end("CameoCloudDraftModel@588a.fetchList\$1")
    }
}
