/*
 * Copies a cover from srcPath to dstPath through CoverSaver inside a trace span and returns
 * whatever that copy returns.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

suspend fun copyCoverSyncJob(model: VideoPublishEditModel, srcPath: String, dstPath: String): Any? {
    TraceLogger.begin("CoverCreationManager@555f.copyCoverSync\$1")
    val ret = CoverSaver.copyCoverSync(model, srcPath, dstPath)
    TraceLogger.end("CoverCreationManager@555f.copyCoverSync\$1")
    return ret
}
