/*
 * Runs a style download task inside a trace pair, using the effect id read from settings instead
 * of the task's default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

suspend fun DownloadSmallCardStyleCoroutine(): Any? {
    TraceLogger.begin("CommentForwardResolver@871e.prepareForwardResSmallCardStyle$1\$downloadCanvasStyleTask$1")
    SettingsManager.getInstance()
    // This fallback equals the default id in StyleDownloadTask, so without a setting both download
    // paths use the same effect.
    val effectId = SettingsManager.getStringValue("comment_notice_effect_id", "2283488")
    val task = StyleDownloadTask(effectId)
    val request = StyleRequest()
    val result = AsyncTask3.run(task, request)
    TraceLogger.end("CommentForwardResolver@871e.prepareForwardResSmallCardStyle$1\$downloadCanvasStyleTask$1")
    return result
}
