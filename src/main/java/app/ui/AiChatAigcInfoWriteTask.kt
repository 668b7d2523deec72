/*
 * Labels a file as AI-generated, choosing between reporting the label and writing C2PA metadata as
 * a create event. The kill switch picks the path, and trace markers wrap both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.C2PAExtWriteApiRefactorKillSwitch

suspend fun writeAigcInfo(fileName: String) {
    TraceLogger.begin("AiChatFileExternalServiceImpl@da26.writeAIGCInfo$1")
    if (C2PAExtWriteApiRefactorKillSwitch.isEnabled()) {
        C2paManifestUtils.reportAigcLabel(fileName)
    } else {
        C2paUtils.writeC2paMetadata(null, fileName, false, AigcEventType.AIGC_CREATE)
    }
    TraceLogger.end("AiChatFileExternalServiceImpl@da26.writeAIGCInfo$1")
}
