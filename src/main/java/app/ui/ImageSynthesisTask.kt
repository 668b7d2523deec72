package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import tasks.Callback2

/**
 * Runnable that renders one image of an album to targetPath and blocks the calling thread until
 * the render's Callback2 finishes or a timeout expires. Results reach onSynthesisSuccess through
 * the listener objects that receive this task, and most errors go to onError on the main thread
 * through runWhenActive.
 */
class ImageSynthesisTask(
    val imageData: SingleImageData,
    val albumData: ImageAlbumData,
    val model: CreativeModel,
    val targetPath: String? = null,
    val config: CoverRenderConfig = CoverRenderConfig(),
    val onSynthesisSuccess: ((result: ImageSynthesisResult) -> Unit)? = null,
    val onError: ((code: Int, e: Exception?, msg: String) -> Unit)? = null,
    val tag: String? = null
) : Runnable {

    init {
        albumData.surfaceData.surfaceViewWidth
        albumData.surfaceData.surfaceViewHeight
    }

    private val lock = ReentrantLock()

    /**
     * Holds the handle returned by ImageNleCompileUtils.compile on the non-AutoCutFlag paths. Both
     * execute and getBitmapWithEditResult overwrite it, and cancel and the timeout branch clear
     * it.
     */
    var compileHandle: EditorState3? = null

    /**
     * Volatile because cancel may run on a different thread from run. execute reads it once before
     * compiling, and runWhenActive reads it both before posting and inside the posted block.
     */
    @Volatile
    var isCancelled = false


    /**
     * The log uses hashCode so cancel lines can be matched with the run line of the same task.
     * Cancel only clears the handle and sets the flag, and calls nothing on the handle. A second
     * call still logs and clears the handle, then returns early.
     */
    fun cancel() {
        ServiceLocator30.getInstance().publishService.compileLogger().log("compile", "ImageSynthesisTask cancel ${this.hashCode()}")
        compileHandle = null
        if (isCancelled) return
        isCancelled = true
    }

    /**
     * Requires both targetPath and onSynthesisSuccess. The IllegalArgumentException it throws
     * otherwise propagates to run, where ExceptionFilter decides whether it is swallowed. Without
     * a workspace no compile starts and error 200006 is reported.
     */
    fun execute() {
        ServiceLocator30.getInstance().publishService.compileLogger().log("compile", "ImageSynthesisTask run ${this.hashCode()}")
        if (targetPath == null || onSynthesisSuccess == null) throw IllegalArgumentException("image synthesis task targetPath and onSynthesisSuccess must not be null")
        // Behind this setting, the parent directory of targetPath is created before compiling so
        // the writer does not fail on a missing folder. The log records whether that directory
        // exists afterwards.
        if (ShoalSetting.setting.value as Boolean) {
            val parentFile = LocalFile(targetPath).parentFile
            parentFile?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            Logger11.log("image publish presenter create targetFile targetPath = ${parentFile?.exists()}")
        }
        // Cancellation is checked only here, before compiling starts. A cancel that comes later
        // only suppresses callbacks routed through runWhenActive.
        if (isCancelled) return

        if (config.workspace != null) {
            Logger11.log("image publish presenter start create image synthesisTask compileNLE targetPath = $targetPath")
            // When this setting is true, any Exception from startRealCompileWithNLE is logged and
            // turned into error 200006 on the main thread. When it is false, the exception reaches
            // run and ExceptionFilter instead.
            if (SettingsManager2.primaryProvider.getBoolean(
                    31744,
                    "studio_publish_image_exception_publish_error_fix",
                    true, false
                )
            ) {
                try {
                    startRealCompileWithNLE()
                } catch (e: Exception) {
                    // 捕获异常并记录日志
                    Logger11.log("image publish presenter compile Error e = ${e.message}")
                    // 安全地回调到UI线程
                    runWhenActive { onError?.invoke(200006, null, "synthesis exception") }
                }
            } else {
                startRealCompileWithNLE()
            }
        } else {
            runWhenActive {
                onError?.invoke(200006, null, "nle is null")
            }
        }
    }

    /**
     * Wraps execute in trace begin and end markers. A Throwable is swallowed only when
     * ExceptionFilter.isHandled accepts it, and any other Throwable is rethrown to the executor.
     */
    override fun run() {
        TraceLogger.begin("ImageSynthesisTask@c8d1.run")
        try {
            execute()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("ImageSynthesisTask@c8d1.run")
    }


    /**
     * Blocks the caller. The local Callback2 named lock is handed to the completion listener and
     * cancelled on errors, then waited on below, with a bound when the timeout setting is on and
     * without one otherwise.
     */
    fun startRealCompileWithNLE() {
        val lock = Callback2<Any?>()
        ServiceLocator30.getInstance().publishService.compileLogger().log("compile", "image start compile with nle")
        // With this mock setting on, no compile is started and no listener receives lock, so the
        // wait below has no compile to wait for.
        if (SettingsManager2.primaryProvider.getBoolean(
                31744,
                "photo_mode_mock_synthesis_callback_timeout",
                true, false
            )) {
            ServiceLocator30.getInstance().publishService.compileLogger().log("compile", "mock stuck")
        } else {
            if (ConfigSetting54.setting.value as Boolean) {
                LocalFile(imageData.srcImageInfo.path).let {
                    it.delete()
                    it.createNewFile()
                }
            }
            // 检查记录中的文件，缺失或大小不符时从源文件恢复
            val srcPath = imageData.srcImageInfo.path
            // Labelled run block, so return@restore leaves only the restore step and compilation
            // still continues. Synchronizing on AspectHelper keeps the record reads and rewrites
            // of concurrent tasks from overlapping.
            run restore@{
                synchronized(AspectHelper) {
                    if (FileRestoreConfig.isEnabled()) {
                        val file = LocalFile(srcPath)
                        val parent = file.parent
                        if (parent != null) {
                            val recordFile = AspectHelper.getRecordFile(srcPath)
                            // A record file that is missing or empty means nothing is restored.
                            if (recordFile.exists() && recordFile.length() != 0L) {
                                try {
                                    // A record that parses to null ends the restore step.
                                    val entries = GsonUtil.fromJson<List<RestoreEntry>>(
                                        FileUtil.readText(recordFile),
                                        object : TypeToken<List<RestoreEntry>>() {}.type
                                    ) ?: return@restore
                                    for (entry in entries) {
                                        // Only entries whose dstFileName equals the source image's
                                        // file name are checked.
                                        if (entry.dstFileName != file.name) continue
                                        try {
                                            val dstFile = LocalFile(parent, entry.dstFileName)
                                            if (dstFile.exists()) {
                                                val length = dstFile.length()
                                                Logger11.log("size changed size = $length entry.size = ${entry.size} entry.dstFileName = ${entry.dstFileName} ")
                                                // An existing file is kept when it is non-empty and
                                                // the recorded size is 0 (unchecked) or equal to its
                                                // length. For example, with entry.size 1024, a
                                                // length of 1024 is kept, while a length of 900 or 0
                                                // makes the file be deleted and copied again.
                                                if (length > 0L && (entry.size == 0L || length == entry.size)) continue
                                                if (!dstFile.delete()) {
                                                    Logger11.log("Failed to delete corrupted file: ${dstFile.absolutePath}")
                                                    continue
                                                }
                                            }
                                            // Copies from entry.srcPath using the recorded width
                                            // and height. A failed copy ends the whole restore
                                            // step, but an exception inside one entry is only
                                            // logged and the loop moves to the next entry.
                                            val sourceFile = LocalFile(entry.srcPath)
                                            if (sourceFile.exists()) {
                                                val mediaModel = MediaModel("")
                                                mediaModel.setFilePath(sourceFile.absolutePath)
                                                mediaModel.width = entry.width
                                                mediaModel.height = entry.height
                                                if (!MediaCopyUtil.copyMedia(mediaModel, dstFile.absolutePath)) {
                                                    Logger11.log("Failed to copy file from " + sourceFile.absolutePath + " to " + dstFile.absolutePath)
                                                    return@restore
                                                }
                                                // After a copy, both the file info and the record
                                                // are updated with the restored path passed as both
                                                // source and destination.
                                                AspectHelper.updateFileInfo(dstFile.absolutePath, dstFile.absolutePath, mediaModel, null)
                                                AspectHelper.saveRecord(dstFile.absolutePath, dstFile.absolutePath, mediaModel)
                                                Logger11.log("Restored file: " + dstFile.absolutePath)
                                            } else {
                                                Logger11.log("Source file missing for restoration: " + sourceFile.absolutePath)
                                            }
                                        } catch (e: Exception) {
                                            Logger11.log("Failed to restore file ${entry.dstFileName}. Error: ${e.message}")
                                        }
                                    }
                                } catch (e: Exception) {
                                    Logger11.log("An error occurred in checkAndRestoreFiles: ${e.message}")
                                }
                            }
                        }
                    }
                }
            }
            // AutoCutFlag path: the compile runs as an Observable on MainScheduler, with results
            // delivered through SynthesisCompletionCallback. On error, the log and onError run
            // only while the task is active, but lock.cancel runs even after cancellation.
            if (AutoCutFlag.isEnabled()) {
                val tempPath: String = LocalFile(config.workspace ?: throw IllegalArgumentException("Required value was null."), "temp_" +  + System.currentTimeMillis() + ".webp").path
                Observable4.create(
                    ImageCompileObservable(
                        imageData = imageData,
                        albumData = albumData,
                        model = model,
                        config = config,
                        targetPath = targetPath ?: throw IllegalArgumentException("Required value was null."),
                        listener = SynthesisCompletionCallback(this, lock),
                        tag = tag
                    )
                ).subscribeOn(MainScheduler.scheduler()).observeOn(MainScheduler.scheduler())
                    .subscribe({
                    }, { error ->
                        runWhenActive {
                            Logger11.log(
                                "image startRealCompile failed to compile: ${error.message}"
                            )
                            onError?.invoke(
                                200006,
                                error as? Exception,
                                "Synthesis Image Error"
                            )
                        }
                        lock.cancel()
                    })
            } else {
                // The handle is stored so that cancel and the timeout branch can drop it.
                // NleCompileCallback receives lock.
                compileHandle = ImageNleCompileUtils.compile(
                    imageData = imageData,
                    albumData = albumData,
                    model = model,
                    config = config,
                    targetPath = targetPath ?: throw IllegalArgumentException("Required value was null."),
                    listener = NleCompileCallback(this, lock),
                    tag = tag,
                )
            }
        }

        // With this setting on, the wait is bounded. On timeout, onError is invoked directly on
        // the waiting thread, not through runWhenActive, so it fires even for a cancelled task.
        // Then the handle is dropped, lock is cancelled, a diagnostic event is reported, and the
        // method returns.
        if (SettingsManager2.primaryProvider.getBoolean(
                31744,
                "photo_mode_fix_synthesis_timeout",
                true, false
            )) {
            // The timeout comes from settings, with 81100 passed as the default argument.
            val timeout = SettingsManager.getInstance().getLongValue("photo_mode_synthesis_timeout_mill_seconds", 81100L)
            lock.task.waitFor(timeout, TimeUnit.MILLISECONDS)
            if (!lock.task.isCompleted()) {
                onError?.invoke(
                    200006,
                    null,
                    "Synthesis Image Error"
                )
                compileHandle = null
                lock.cancel()
                // 合成超时，上报图片及编辑信息
                val params = EventMapBuilder().apply {
                    putInt(albumData.imageList.size, "pic_cnt")
                    putString("id", imageData.id)
                    putInt(imageData.editImageInfo.bitmapWidth, "edit_image_width")
                    putInt(imageData.editImageInfo.bitmapHeight, "edit_image_height")
                    putString("src_image_path", imageData.srcImageInfo.path)
                    putInt(imageData.srcImageInfo.width, "src_image_width")
                    putInt(imageData.srcImageInfo.height, "src_image_height")
                    imageData.bufferData?.let {
                        putString("buffer_path", it.path)
                        putInt(it.width, "buffer_width")
                        putInt(it.height, "buffer_height")
                    }
                    putString("filter_id", imageData.filterInfo.filterId)
                    imageData.adjustInfo?.run {
                        val applied = LinkedHashSet<String>()
                        // Collects the adjustMap keys whose intensity AdjustEffectChecker counts
                        // as applied, in map order, and joins them with commas. For example, if
                        // only keys a and b are applied, the value is "a,b".
                        applied.addAll(this.adjustMap.filter { AdjustEffectChecker.isAdjusted(it.value.intensity, it.key) }.keys)
                        putString(
                            "adjust_function_applied",
                            applied.joinToString(",") { it }
                        )
                    }
                    putInt(imageData.stickerInfo.stickers.size, "sticker_old_cnt")
                    putString("sticker_old_res_ids", imageData.stickerInfo.stickers.map { it.resId }.toString())
                    putInt(imageData.stickerInfoNewEngine?.hashStickersGlobal?.size ?: 0, "sticker_hash_global_cnt")
                    putInt(imageData.stickerInfoNewEngine?.hashStickersSingle?.size ?: 0, "sticker_hash_single_cnt")
                    putInt(imageData.stickerInfoNewEngine?.hashStickersEmbed?.size ?: 0, "sticker_hash_embedded_cnt")
                    putInt(imageData.stickerInfoNewEngine?.addYoursStickerModels?.size ?: 0, "sticker_add_yours_cnt")
                    putInt(imageData.stickerInfoNewEngine?.musicStickerModels?.size ?: 0, "sticker_music_cnt")
                    putInt(imageData.stickerInfoNewEngine?.textStickerModels?.size ?: 0, "sticker_text_cnt")
                    putInt(imageData.stickerInfoNewEngine?.mentionStickerModels?.size ?: 0, "sticker_mention_cnt")
                    putInt(imageData.stickerInfoNewEngine?.articleStickers?.size ?: 0, "sticker_article_cnt")
                    putInt(imageData.imageAIGCType, "aigc_type")
                    imageData.photoTemplateInfo?.let {
                        putString("template_category_key", it.photoTemplateTab?.category_key ?: "")
                        putString("template_category_name", it.photoTemplateTab?.category_name ?: "")
                        putString("template_asset_prop_id", it.photoTemplateAsset?.propId ?: "")
                        putString("template_asset_id", it.photoTemplateAsset?.asset?.asset_id ?: "")
                        putObject(it.photoTemplateAsset?.asset?.asset_type ?: "", "template_asset_type")
                        putString("template_asset_resource_id", it.photoTemplateAsset?.asset?.resource_id ?: "")
                    }
                    putString("need_text", EventValues.fromBoolean(config.needText))
                    putString("need_compile_sticker", EventValues.fromBoolean(config.needCompileSticker))
                    // Uses "-1" when the enhance level has no event value.
                    putString("auto_enhance_on", EventMapFactory.toEventValue(config.autoEnhanceLevel) ?: "-1")
                    putString("workspace", config.workspace)
                    // The NLE data is looked up by image id, using "" as the key when the id is
                    // null.
                    putString("nle_data", config.nleData[imageData.id ?: ""])
                }
                EventReporter.report("photo_mode_synthesis_timeout", params.map)
                return
            }
        } else {
            // Without the timeout setting, the wait has no bound.
            lock.task.waitForCompletion()
        }
    }

    /**
     * Synchronous preview render. It returns null unless hasNLEEdit is exactly true and a
     * workspace exists. Otherwise it compiles to targetPath, or to a temp_<millis> file in the
     * workspace, blocks until lock finishes, and returns whatever bitmap the listener stored,
     * which may still be null.
     */
    fun getBitmapWithEditResult(forceWidth: Int, forceHeight: Int): Bitmap? {
        if (albumData.imageUiBusinessData.hasNLEEdit != true) return null
        if (config.workspace == null) return null
        val bitmap = Ref.ObjectRef<Bitmap>()
        val lock = Callback2<Any?>()
        // The temp file's extension follows EditorSurfaceThemeHolder: .webp when it is enabled,
        // .jpeg otherwise.
        val suffix = if (EditorSurfaceThemeHolder.isEnabled()) ".webp" else ".jpeg"
        val actualTargetPath = targetPath
            ?: LocalFile(
                config.workspace
                    ?: throw IllegalArgumentException("Required value was null."), "temp_" +  + System.currentTimeMillis() + suffix).path

        if (AutoCutFlag.isEnabled()) {
            // forceWidth and forceHeight reach only this listener. The fallback path below does
            // not receive them.
            val listener = BitmapSynthesisCallback(
                lock = lock,
                task = this@ImageSynthesisTask,
                targetPath = actualTargetPath,
                bitmap = bitmap,
                forceWidth = forceWidth,
                forceHeight = forceHeight
            )
            // Errors here are passed to NleBitmapErrorLogger and cancel lock. No onError is
            // invoked for preview renders.
            Observable4.create(
                ImageCompileObservable(
                    imageData = imageData,
                    albumData = albumData,
                    model = model,
                    config = config,
                    targetPath = actualTargetPath,
                    listener = listener,
                    tag = null
                )
            ).subscribeOn(MainScheduler.scheduler()).observeOn(MainScheduler.scheduler())
                .subscribe({
                }, { error ->
                    NleBitmapErrorLogger.instance.accept(error)
                    lock.cancel()
                })
        } else {
            val fallback = BitmapSynthesisFallbackCallback(
                lock = lock,
                task = this@ImageSynthesisTask,
                targetPath = actualTargetPath,
                bitmapRef = bitmap
            )
            // Overwrites compileHandle, replacing any handle set by a running execute on the same
            // task.
            compileHandle = ImageNleCompileUtils.compile(
                imageData = imageData,
                albumData = albumData,
                model = model,
                config = config,
                targetPath = actualTargetPath,
                listener = fallback,
                tag = null
            )
        }
        // Unlike startRealCompileWithNLE, this wait never uses the configured timeout.
        lock.task.waitForCompletion()
        return bitmap.element
    }

    /**
     * 任务未取消时在主线程执行 block，执行前再次检查是否已取消
     * @param block 要执行的UI逻辑
     */
    fun runWhenActive(block: () -> Unit) {
        if (isCancelled) return
        MainThreadRunner.post {
            if (!isCancelled) {
                block()
            }
        }
    }

}
