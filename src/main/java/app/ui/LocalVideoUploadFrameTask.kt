/*
 * Produces the frame output for a local uploaded video, choosing by FileUtils5.deleteDirectory on
 * its path. One branch saves a single decoded bitmap and packages it with findOrPackageFrames. The
 * other streams decoded frames straight into a zip and returns its path. Both require a logged-in
 * account and report timing against endTime minus startTime.
 */
package app.ui

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocalVideoUploadFrameTask(val param: LocalVideoFrameParam, val cacheKey: String, val cacheDir: String, val fileSuffix: String) : BaseAIMusicUploadFrameTask(param) { override suspend fun provideAuthConfig(): String? { var result: String? = null
        if (FileUtils5.deleteDirectory(param.videoPath)) {
            result = extractSingleFrame()
        } else {
            result = extractFramesToZip()
        }
        return result
    }

    suspend fun extractFramesToZip(): String? { if (!ServiceLocator30.getService().accountService.isLogin) {
            recordError(-2, "isLogin is failed", "")
            return null
        }


        val finalZipFile = ValueBox<String>()
        // Destination order: an auth key from packageCache when AuthKeyGate is on, else the
        // configured upload path when SettingsHolderP is enabled; if that yields null, the
        // timestamped file under frameDir is used.
        finalZipFile.element = if (AuthKeyGate.flag.value) {
            AuthConfigFacade.getAuthKey(packageCache)
        } else if (SettingsHolderP.isEnabled()) {
            AiMusicConfigHelper.uploadFilePath
        } else {
            null
        }
        val currentTimeMillis = System.currentTimeMillis()
        val fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ame-extract-frames-").append(System.currentTimeMillis()).append(".zip"))
        val file = LocalFile(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(frameDir).append(File.separator).append(fileName)))
        // Parent folders for the fallback zip are created even when another destination wins.
        file.parentFile?.mkdirs()
        // Logged before the fallback, so null here means the frameDir zip will be used.
        ToolsLog.info("AIMusicConfigHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("createFramePackageNew finalZipFile : ").append(finalZipFile.element)))
        finalZipFile.element ?: let { finalZipFile.element = file.absolutePath }
        val ioDispatcher = CoroutineDispatchers.ioDispatcher
        // Opened on the IO dispatcher from the boxed path; a null stream ends the task with null
        // and no recorded error.
        val zipOutputStream = CoroutineLauncher6.runOn(ioDispatcher, ZipStreamOpener(finalZipFile, this)) as ZipOutputStream?
        if (zipOutputStream == null) return null
        val streamHolder = ValueBox<ZipOutputStream>()
        streamHolder.element = zipOutputStream
        // Frames between startTime and endTime are decoded on IO and each written into the zip by
        // ZipFrameWriterConsumer; collection completes before the close below.
        ForwardingFlow(FlowUtils.flowOn(FlowUtils.flow(LocalVideoFrameDecodeAction(param.startTime, param.endTime, this, param.videoPath)), ioDispatcher), this, 4).collect(ZipFrameWriterConsumer(streamHolder, zipOutputStream))
        try {
            zipOutputStream.close()
        } catch (e: IOException) {
            recordError(-2, e.message ?: "zipOutPutStream IOException", "")
            return null
        }
        ToolsLog.debug(TextPovType.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("extractionTimeMs:").append(System.currentTimeMillis() - currentTimeMillis)))
        setTimeRange(System.currentTimeMillis() - currentTimeMillis, param.endTime - param.startTime)
        return finalZipFile.element
    }

    suspend fun extractSingleFrame(): String? { val currentTimeMillis = System.currentTimeMillis()
        // The block resumes exactly once: null when no time range is available, an empty list when
        // decoding fails, else the saved frame's path at index 0.
        val result: List<String>? = suspendCoroutine {
                if (TimeRangeHelper.resolveRange(param.startTime.toInt(), param.endTime.toInt(), FrameCountConfigs.videoExtractCount) == null) {
                    recordError(-4, "no time is available", "")
                    it.resume(null)
                    return@suspendCoroutine
                }
                EventLogger17.track("extracting_frame", "ai_music")
                val videoPath = param.videoPath
                val compressBitmap = BitmapCodec.decode(param.videoPath, intArrayOf(targetSize, targetSize))
                if (compressBitmap == null) {
                    recordError(-4, "compressBitmap is null", "")
                    it.resume(emptyList())
                    return@suspendCoroutine
                }
                it.resume(Collections.singletonList(saveBitmapAndNotify(compressBitmap, 0, videoPath).absolutePath))
            }
        setTimeRange(System.currentTimeMillis() - currentTimeMillis, param.endTime - param.startTime)
        // Both failure results reach here, so each records its -4 error followed by this -2 error.
        if (result.isNullOrEmpty()) {
            recordError(-2, "resultList.isNullOrEmpty", "")
            return null
        }
        // Login is checked only after extraction, so a frame file may already be saved when this
        // returns null.
        if (!ServiceLocator30.getService().accountService.isLogin) {
            recordError(-2, "isLogin is failed", "")
            return null
        }
        return findOrPackageFrames(frameDir, result)
    }
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
    override val contentSource: String
        get() = fileSuffix
    override val contentType: String
        get() = cacheDir
    override val creationId: String
        get() = cacheKey
    override val frameCount: Int
        get() = FrameCountConfigs.videoExtractCount
    override val shootWay: String
        get() = "upload"
    override val taskId: String
        get() = "LocalVideoUploadFrameTask"
}
