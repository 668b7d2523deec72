/*
 * Writes a C2PA action assertion into a file and reports the outcome through onResult as success
 * or an error code with a message. The path is checked for emptiness, optionally resolved through
 * the context, confined by resolveWithinRoot and checked for existence, and each failure returns
 * early. The event type then picks the action and digital source type, and the write runs under
 * the manifest timeout. Each return closes the trace begun at the start.
 */
package app.ui

import android.content.Context
import java.io.File
import java.io.IOException

suspend fun writeAigcMetadata(filePath: String?, onResult: ((AigcWriteResult) -> Unit)?, useContextId: Boolean, context: Context?, eventType: AigcEventType) {
    TraceLogger.begin("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
    // Null and "" both fail here with -101, which is also the code for later path failures.
    if (filePath.isNullOrEmpty()) {
        onResult?.invoke(AigcWriteResult(-101, "Invalid file path", false))
        TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
        return
    }

    var resolvedPath: String? = filePath
    // Only when useContextId is set must a context be present; otherwise the raw path is used
    // unchanged.
    if (useContextId) {
        if (context == null) {
            onResult?.invoke(AigcWriteResult(-104, "Invalid context", false))
            TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
            return
        }
        resolvedPath = C2paManifestUtils.resolveFilePath(context, filePath)
        if (resolvedPath == null) {
            onResult?.invoke(AigcWriteResult(-101, "Invalid file path", false))
            TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
            return
        }
    }

    // The !! holds because resolvedPath is either the non-empty filePath or a non-null resolution
    // from the branch above.
    val file = FilePathUtils.resolveWithinRoot(LocalFile(""), resolvedPath!!)
    if (file == null) {
        onResult?.invoke(AigcWriteResult(-101, "Invalid file path", false))
        TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
        return
    }

    if (!file.exists()) {
        onResult?.invoke(AigcWriteResult(-103, "File does not exist", false))
        TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
        return
    }

    // The plugin is initialised only after every path check passes, so invalid input never
    // triggers it.
    C2paManifestUtils.tryInitPlugin(false)
    
    // The when is exhaustive over AigcEventType, so a new event type must be added here and below.
    val action = when (eventType) {
        AigcEventType.AIGC_CREATE -> "c2pa.created"
        AigcEventType.AIGC_EDIT -> "c2pa.edited"
        AigcEventType.AIGC_PUBLISH -> "published"
    }
    
    // Create and edit share one source type; publish uses the composite one.
    val digitalSourceType = when (eventType) {
        AigcEventType.AIGC_CREATE, AigcEventType.AIGC_EDIT -> "http://cv.iptc.org/newscodes/digitalsourcetype/trainedAlgorithmicMedia"
        AigcEventType.AIGC_PUBLISH -> "http://cv.iptc.org/newscodes/digitalsourcetype/compositeWithTrainedAlgorithmicMedia"
    }
    
    val assertions = C2paManifestUtils.buildActionsAssertion(action, digitalSourceType)
    
    try {
        val timeout = C2paManifestUtils.getTimeoutMs()
        val result = TimeoutHelper.withTimeout(timeout, AigcMetadataWrite(resolvedPath, assertions))
        
        // A zero status code in the pair's second value means success; any other value is
        // translated by getErrorMessage.
        if (result != null && result.second.toInt() == 0) {
            onResult?.invoke(AigcWriteResult(null, null, true))
            TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
            return
        } else {
            // A null result becomes -105, e.g. if the timed write returns nothing.
            val errorCode = result?.second?.toInt() ?: -105
            val errorMessage = if (result != null) C2paUtils.getErrorMessage(result.second.toInt()) else "Something went wrong while writing c2pa data"
            onResult?.invoke(AigcWriteResult(errorCode, errorMessage, false))
            TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
            return
        }
    } catch (e: IOException) {
        // After an IOException control falls through to the final trace end below.
        onResult?.invoke(AigcWriteResult(-105, "Something went wrong while writing c2pa data", false))
    }
    TraceLogger.end("StudioAIGCSafetyProtocol@d95d.writeAIGCMetadata$1")
}
