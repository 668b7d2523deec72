package app.ui

import android.net.Uri
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15

object LiveDataBinder {

    // -------------------------------------------------------------------------
    // Core check
    // -------------------------------------------------------------------------

    fun checkNleModel(model: NLEModel): PublishTagSet {
        // An empty resource list means no resources at all
        if (model.allResources.isEmpty()) {
            logFailure("", "empty track")
            return PublishTagSet(1)
        }

        var errors = 0
        @Suppress("UNCHECKED_CAST")
        val resources = model.allResources
            .asSequence()
            .filter(AFwS242S0000000_15.`get$arr$`(294) as (NLEResourceNode) -> Boolean)
            .toList()

        val seen = LinkedHashSet<String>()
        var hadVideo = false

        for (resource in resources) {
            val rawPath: String? = resource.LIZJ()
            if (rawPath.isNullOrEmpty()) {
                logFailure(rawPath, "empty path")
                errors = errors or 0x10
                continue
            }
            var path: String? = rawPath
            // Resolve URIs to a real filesystem path
            if (UriUtils.isContentUri(rawPath)) {
                val uri: Uri? = runCatching { UriProtector.parse(rawPath) }.getOrNull()
                path = UriResolver.resolve(ContextUtils.getContext(ApplicationProvider.getApplication()), uri)
                if (path.isNullOrEmpty()) {
                    logFailure(rawPath, "invalid path")
                    errors = errors or 0x20
                    path = null
                }
            }
            if (path != null) {
                val file = LocalFile(path)
                if (!file.exists()) {
                    logFailure(path, "file not exits")
                    errors = errors or 2
                } else if (!file.canRead()) {
                    logFailure(path, "file has no permission to read")
                    errors = errors or 4
                } else if (VideoFileInfoCache.getCachedVideoInfo(path) == null) {
                    logFailure(path, "ve can not open file")
                    errors = errors or 8
                } else {
                    seen.add(path)
                }
            }
            hadVideo = true
        }

        if (!hadVideo && resources.isNotEmpty()) {
            logFailure("", "empty track")
            return PublishTagSet(1)
        }

        return PublishTagSet(seen, errors)
    }

    // -------------------------------------------------------------------------
    // Guards
    // -------------------------------------------------------------------------

    fun canCheckModel(model: VideoPublishEditModel): Boolean {
        if (!FeatureSwitch.ENABLED.value) return false
        if (ContentInfoUtils.isPhotoCreationMode(model)) return false
        if (CanvasChecker.isEmptyCanvas(model.canvasVideoData)) return false
        if (ContentInfoUtils.isPhotoMvOrCanvas(model)) return false
        if (model.isCurrentAutoCutMode) return false
        return !model.creativeModel.onThisDayData.isFromOnThisDay
    }

    // -------------------------------------------------------------------------
    // Logging
    // -------------------------------------------------------------------------

    fun logFailure(path: String?, reason: String) {
        val message = "[FileChecker]$reason, path=$path"
        ErrorReporter.report(message)
        ToolsLog.error(PublishLogTag.DEFAULT, "FileChecker", message)
        if (!UploadTrace.protectedPaths.contains(path)) return
        ToolsLog.error(PublishLogTag.DEFAULT, "FileChecker", "delete protect file: $path")
        ErrorReporter.report("[FileChecker]-inProtector-$reason-$path")
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    fun checkAndRecord(
        editor: EditorState?,
        model: VideoPublishEditModel,
        callback: (PublishTagSet) -> Unit,
    ) {
        if (!canCheckModel(model)) return

        if (editor !is NleVideoEditor) {
            callback(PublishTagSet(-1))
            logFailure("", "nle model not found")
            return
        }

        val result = checkNleModel(editor.getModel())
        callback(result)
        if (result.flags == 0) {
            UploadTrace.INSTANCE.recordPaths(model.creationId, result.paths)
        }
    }
}
