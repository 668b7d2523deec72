/*
 * Turns the chosen media into Uris on the IO dispatcher, then passes them with the result intent
 * and counts to the main-thread continuation step. If either step throws, the error is logged and
 * the main-thread finish step runs instead with the same intent and counts.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理选中的素材，成功后在主线程继续后续流程；失败时记录日志并在主线程走兜底流程
 */
internal suspend fun processChosenMedia(
    listMediaFeatures: ArrayList<MediaModel>,
    creativeInfo: CreativeInfo,
    instance: AIPlaygroundAIGCChooseResultImpl,
    resultData: Intent,
    selectedCount: Int,
    totalMediaCount: Int
) {
    TraceSection.begin("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult\$1")
    // runCatching wraps both dispatcher switches, so a failure inside the main-thread step also
    // triggers the fallback.
    runCatching {
        val listMediaUris = ArrayList<Uri>()
        // 后台线程处理选中的素材，结果写入 listMediaUris
        withContext(Dispatchers.IO) {
            AIPlaygroundBody8(listMediaFeatures, creativeInfo, instance, listMediaUris).execute()
        }
        withContext(Dispatchers.Main) {
            AIPlaygroundChooseResultLambda(listMediaUris, resultData, instance, selectedCount, totalMediaCount).execute()
        }
    }.exceptionOrNull()?.let { exception ->
        ToolsLog.error(LogConfig.logTag, "AIPlaygroundAIGCChooseResultImpl", "Failed to process images", exception)
        withContext(Dispatchers.Main) {
            AIPlaygroundFinishLambda(instance, selectedCount, resultData, totalMediaCount).execute()
        }
    }
    // The trace section closes after whichever path ran.
    TraceSection.end("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult\$1")
}
