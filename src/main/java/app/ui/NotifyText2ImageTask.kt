/*
 * Asks a new Text2ImageAigcApiClient to cancel the task named by info.aiTaskId, between begin and
 * end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo

internal suspend fun notifyText2ImageTask(info: TextImageTaskInfo) {
    TraceLogger.begin("TextToImageExitController@5a6.notifyText2ImageTask\$2\$1")
    Text2ImageAigcApiClient().cancelTask(info.aiTaskId ?: "")
    TraceLogger.end("TextToImageExitController@5a6.notifyText2ImageTask\$2\$1")
}
