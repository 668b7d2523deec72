/*
 * Runs one caption template download inside a traced section. It wraps the caller's progress
 * listener, progress map and pending set into a progress callback, and builds a report action
 * carrying the timestamp. It then returns the repository's result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import java.util.HashMap
import java.util.HashSet

class DownloadCaptionCoroutine(
    private val repository: CaptionTemplateDataHelper,
    private val data: CaptionTemplateData,
    private val templateId: String,
    private val token: Any?,
    private val onProgress: (Int) -> Unit,
    private val progressMap: HashMap<String, Int>,
    private val pendingSet: HashSet<String>,
    private val reportTimestamp: Long,
) {
    suspend fun invokeSuspend(): Result<Any?> {
        TraceLogger.begin("TextResourceRepository@b217.downloadCaptionTemplate\$3\$results\$1\$1")
        // The map and set are passed by reference, so the callback works on the caller's own
        // collections rather than on copies.
        val progress = ProgressCallback(token, onProgress, progressMap, templateId, pendingSet)
        val report = CaptionReportAction(repository, reportTimestamp, data)
        val result = repository.downloadCaption(data, templateId, progress, report)
        TraceLogger.end("TextResourceRepository@b217.downloadCaptionTemplate\$3\$results\$1\$1")
        return result
    }
}
