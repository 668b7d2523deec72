/*
 * Prepares a template's media by compressing or copying each item into a per-template directory
 * and recording source-to-output paths in a key-value cache. runTask first points every item at a
 * cached output. handleResult then validates the creative info and, on an IO coroutine, starts
 * self-recursive chains: either one fast-import chain that copies every item, or imageConcurrency
 * image chains when images exist plus one video chain when videos exist. completedCount,
 * totalCount and the claim indices are shared state guarded by this object's monitor, and a chain
 * that runs off the list end posts completion only when completedCount equals totalCount.
 */
package app.ui

import android.os.Process
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AwS109S0101000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7

class EventBus6() : BaseTask2() {
    /**
     * Items finished by any chain. It is incremented only under the monitor and compared with
     * totalCount when a chain finds no further item; failed items are not counted.
     */
    var completedCount = 0
    @Volatile
    var totalCount = 0
    /**
     * Last image slot claimed by any image chain; starting at -1 makes the first claim land on
     * index 0.
     */
    var imageIndex = -1
    /**
     * Last slot claimed by the fast-import chain, starting at -1 like imageIndex.
     */
    var fastImportIndex = -1
    
    /**
     * Source-path to output-path store, read by runTask and generateCompressPath and written after
     * successful items.
     */
    val pathCache = CompressPathCache()

    /**
     * Runs before the base task so later steps see cachedPath; an item with no cache entry keeps
     * its own source path.
     */
    override fun runTask(context: TaskContext, success: TaskSuccess?) {
        // Point each item at its cached compressed copy, falling back to the source path
        for (item in context.mediaList) {
            val path = item.sourcePath
            val cached = (pathCache.storage.getValue() as Keva).getString(path, null)
            item.cachedPath = cached ?: item.sourcePath
        }
        super.runTask(context, success)
    }

    override fun getProgressWeight(): Int = 80

    /**
     * Returns false on every path. Once the coroutine is launched, the work's outcome arrives only
     * through the objects the chains post to TaskExecutor4.
     */
    override fun handleResult(context: TaskContext): Boolean {
        if (!super.handleResult(context)) return false
        
        val model = context.templateModel
        if (model != null) {
            val sets = FeatureCodeParser.getFeatureCodes(model)
            // When the template carries the UGC_I2V_FRAME feature code, runTask is called again
            // with a null success callback and no compression is launched.
            if (sets != null && sets.contains(FeatureCode.UGC_I2V_FRAME.value)) {
                runTask(context, null)
                return false
            }
        }

        val creativeInfo = CreativeInfoHelper.getCreativeInfo(context.creativeData)
        // An invalid creative info fails the task with code 10001 before any directory or file
        // work.
        if (!creativeInfo.isValid()) {
            TaskLog.logMessage(this, "execute: CreativeInfo is invalid")
            onTaskFailed(TaskError(10001, "CreativeInfo is invalid", 4))
            return false
        }

        // The rest runs on the IO dispatcher in the app-wide scope, so the file work happens off
        // the calling thread and continues after handleResult returns.
        CoroutineLauncher6.launch(
            scope = EmptyCoroutineScope.appScope,
            context = CoroutineDispatchers.ioDispatcher
        ) { 
            val mediaList = context.mediaList
            TaskLog.logMessage(
                this@EventBus6, 
                StringBuilderUtils.buildString(
                    StringBuilderUtils.newStringBuilder()
                        .append("execute mediaSize=")
                        .append(mediaList.size)
                )
            )
            // Counts every item, image or video alike, so completion requires all chains together
            // to have counted the whole list.
            totalCount = context.mediaList.size
            
            // Each flag becomes 1 if any item of that kind exists; an empty list leaves both at 0.
            var hasVideo = 0
            var hasImage = 0
            for (item in context.mediaList) {
                if (item.isVideo()) hasVideo = 1 else hasImage = 1
            }
            TaskLog.logMessage(
                this@EventBus6, 
                StringBuilderUtils.buildString(
                    StringBuilderUtils.newStringBuilder()
                        .append("execute hasVideo=")
                        .append(hasVideo)
                        .append(", hasImage=")
                        .append(hasImage)
                )
            )

            val templateId = context.templateId
            // With no template id and fast-import compression switched on, only the fast-import
            // chain runs and copies images and videos alike; the return skips the image and video
            // chains.
            if (templateId == null || templateId.isEmpty()) {
                if (CutSameFastImportUtil.isFastImportNeedCompressVideo()) {
                    compressNextFastImport(context, creativeInfo, context.mediaList)
                    return@launch
                }
            }

            if (hasImage != 0) {
                val isSD = context.transcodeImageConfig.isSD
                // Both branches start imageConcurrency chains. For example, on a 64-bit device (3)
                // the loop runs three times. On a 32-bit device (1), an SD config loops once,
                // while a non-SD config takes the else branch with one chain.
                if ((isSD && 1 <= imageConcurrency) || (!isSD && 2 <= imageConcurrency)) {
                    var i = 0
                    while (i < imageConcurrency) {
                        compressNextImage(context, creativeInfo, context.mediaList)
                        i++
                    }
                } else {
                    compressNextImage(context, creativeInfo, context.mediaList)
                }
            }
            
            if (hasVideo != 0) {
                 // This condition is the negation of the fast-import case that already returned
                 // above; a single video chain starts at index 0.
                 if ((templateId != null && templateId.isNotEmpty()) || !CutSameFastImportUtil.isFastImportNeedCompressVideo()) {
                    compressNextVideo(context, creativeInfo, context.mediaList, 0)
                 }
            }
        }
        
        return false
    }

    /**
     * Copies items one at a time in list order without compressing them, recursing on the same
     * thread after each success. A failed copy posts and ends this chain.
     */
    fun compressNextFastImport(context: TaskContext, creativeInfo: CreativeInfo, mediaList: List<MediaSegmentItem>) {
        // A finished task stops the chain before it claims another index.
        if (isFinished()) {
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextFastImportMedia: compressFastImportMediaIndex=")
                    .append(fastImportIndex)
            ))
            return
        }

        val index: Int
        val item: MediaSegmentItem
        // The index claim and the item read happen under the monitor, so they stay consistent with
        // the counts that other code changes.
        synchronized(this) {
            index = fastImportIndex + 1
            fastImportIndex = index
            // Running past the end ends this chain; it posts completion only when completedCount
            // has reached totalCount.
            if (mediaList.getOrNull(index) == null) {
                if (completedCount == totalCount) {
                    TaskExecutor4.post(AwS401S0200000_7(this, context, 155))
                }
                return
            }
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextFastImportMedia start: indexForLog=")
                    .append(index)
            ))
            item = mediaList[fastImportIndex]
        }

        val destPath = generateCompressPath(creativeInfo, item)
        // An existing output is reused as is. Otherwise the source is copied, and only a failed
        // copy fails the item.
        if (!LocalFile(destPath).exists() && !UriUtils6.copyFile(item.sourcePath, destPath)) {
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextFastImportMedia Fail: indexForLog=")
                    .append(index)
                    .append(", CompletedCount=")
                    .append(this.completedCount)
            ))
            TaskExecutor4.post(AwS534S0100000_7(this, 804))
            return
        }

        synchronized(this) {
            // Counted under the monitor; every increment of completedCount, including the one in
            // OutputHandler, takes the same lock.
            completedCount++
            // Only paths that already have a cache entry are updated
            if ((pathCache.storage.getValue() as Keva).getString(item.sourcePath, null) != null) {
                pathCache.put(item.sourcePath, destPath)
            }
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextFastImportMedia Success: indexForLog=")
                    .append(index)
                    .append(", CompletedCount=")
                    .append(this.completedCount)
                    .append(", destPath=")
                    .append(destPath)
            ))
        }
        TaskExecutor4.post(AwS534S0100000_7(this, 803))

        // Recursion continues on the same thread until the list end, a failure or a finished task.
        compressNextFastImport(context, creativeInfo, mediaList)
    }
    
    /**
     * Compresses images through the shared imageIndex, so the several chains started by
     * handleResult split the images between them. Each pass claims the next non-video slot,
     * compresses the item, records it, posts and recurses.
     */
    fun compressNextImage(context: TaskContext, creativeInfo: CreativeInfo, mediaList: List<MediaSegmentItem>) {
        if (isFinished()) {
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextImage: compressImageIndex=")
                    .append(this.imageIndex)
            ))
            return
        }
        
        // Atomic index fetch
        val index: Int
        val item: MediaSegmentItem
        synchronized(this) {
            var next = this.imageIndex + 1
            // Skips videos. For example, with [video, image, image] and imageIndex -1, the first
            // claim moves from 0 to 1, the next gets 2, and the third gets 3, past the end. A
            // missing item stops the loop because the safe call yields null, not true.
            while (mediaList.getOrNull(next)?.isVideo() == true) next++
            index = next
            // Stored even when past the end, so every later claim also lands past the end.
            this.imageIndex = index
            val targetItem = mediaList.getOrNull(index)
            if (targetItem != null) {
                 TaskLog.logMessage(this, StringBuilderUtils.buildString(
                    StringBuilderUtils.newStringBuilder()
                        .append("compressNextImage start: indexForLog=")
                        .append(index)
                ))
                item = mediaList[this.imageIndex]
            } else {
                // Each chain that finds no image checks the shared counts; a chain that ends while
                // others are still working does not post.
                if (completedCount == totalCount) {
                    TaskExecutor4.post(AwS401S0200000_7(this, context, 156))
                }
                return
            }
        }

        val destPath = generateCompressPath(creativeInfo, item)
        // Only a missing output is produced. An existing file, including one copied from the cache
        // by generateCompressPath, counts as success without further work.
        if (!LocalFile(destPath).exists()) {
            val result = kotlin.runCatching {
                 // The size passed is twice the screen height; only an exception thrown by the
                 // send counts as failure here.
                 ImageTemplateSender.send(
                     ServiceLocator30.application,
                     item.sourcePath,
                     destPath,
                     ImageSizeHelper.getScreenHeight() * 2,
                     null
                 )
            }
            
            if (result.isFailure) {
                // Falls back to an uncompressed copy of the source. Only when that also fails is
                // the item left uncounted and this chain ended.
                if (!UriUtils6.copyFile(item.sourcePath, destPath)) {
                     // Failed
                     TaskLog.logMessage(this, StringBuilderUtils.buildString(
                        StringBuilderUtils.newStringBuilder()
                            .append("compressNextImage Fail: indexForLog=")
                            .append(index)
                            .append(", CompletedCount=")
                            .append(this.completedCount)
                    ))
                    TaskExecutor4.post(AwS534S0100000_7(this, 806))
                    return
                }
            }
        }
        
        // Success
        synchronized(this) {
            // Unlike the fast-import path, this path writes the cache entry unconditionally.
            completedCount++
            pathCache.put(item.sourcePath, destPath)
             TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextImage Success: indexForLog=")
                    .append(index)
                    .append(", CompletedCount=")
                    .append(this.completedCount)
                    .append(", destPath=")
                    .append(destPath)
            ))
        }
        TaskExecutor4.post(AwS534S0100000_7(this, 805))
        
        // Recurse
        compressNextImage(context, creativeInfo, mediaList)
    }

    /**
     * Only one video chain exists, so the index travels as a parameter instead of shared state.
     * The next video is started by OutputHandler after the current one is recorded.
     */
    fun compressNextVideo(context: TaskContext, creativeInfo: CreativeInfo, mediaList: List<MediaSegmentItem>, index: Int) {
        if (isFinished()) {
             TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextVideo: index=")
                    .append(index)
            ))
            return
        }

        var nextVideo = index
        // Advances past non-video items. For example, from index 0 with [image, image, video] it
        // stops at 2 and the call restarts there; reaching the end yields null, which also stops
        // the loop.
        while (mediaList.getOrNull(nextVideo)?.isVideo() == false) nextVideo++
        if (nextVideo != index) {
            compressNextVideo(context, creativeInfo, mediaList, nextVideo)
            return
        }

        // Holds the item for OutputHandler, which reads it when the compression finishes; it is
        // filled before the handler is built.
        val elementRef = ValueBox<MediaSegmentItem>()
        val item: MediaSegmentItem
        synchronized(this) {
            val targetItem = mediaList.getOrNull(index)
            if (targetItem != null) {
                TaskLog.logMessage(this, StringBuilderUtils.buildString(
                    StringBuilderUtils.newStringBuilder()
                        .append("compressNextVideo start: index=")
                        .append(index)
                ))
                item = mediaList[index]
                elementRef.element = item
            } else {
                 if (completedCount == totalCount) {
                    TaskExecutor4.post(AwS401S0200000_7(this, context, 157))
                }
                return
            }
        }
        
        val destPath = generateCompressPath(creativeInfo, item)
        val outputDir = getTemplateDir(creativeInfo)
        
        val onCompleteMsg = OutputHandler(this, context, creativeInfo, mediaList, index, elementRef, destPath)
        
        // An existing output skips compression and runs the completion handler directly on this
        // thread, so the chain moves on at once.
        if (LocalFile(destPath).exists()) {
             onCompleteMsg.invoke(destPath)
        } else {
             val progressLambda = AwS109S0101000_7(this, index, 9)
             // The chain continues only when the completion handler passed here is invoked.
             val errorListener = OutputPathVerifier(item, destPath, progressLambda, onCompleteMsg)
             
             VideoTemplateSender.send(
                ServiceLocator30.application,
                item.sourcePath,
                1920,
                1920,
                errorListener,
                destPath,
                outputDir,
                null,
                null,
                null
             )
        }
    }
    
    /**
     * Derives the output path by appending the source path's hash directly to the template
     * directory string. Callers use the file's existence to decide whether any work is needed.
     */
    fun generateCompressPath(creativeInfo: CreativeInfo, item: MediaSegmentItem): String {
        val dir = getTemplateDir(creativeInfo)
        
        val destPath = StringBuilderUtils.buildString(
            StringBuilderUtils.newStringBuilder()
                .append(dir)
                .append(FileHashUtils.getHash(item.sourcePath))
        )
        
        val cached = (pathCache.storage.getValue() as Keva).getString(item.sourcePath, null)
        // When the stored path differs from the derived one, the cached file is copied to the derived
        // path. The copy's result is not checked, and once the copy exists, callers skip
        // compressing it.
        if (StringParser.isNotEmpty(cached) && cached != destPath) {
            TaskLog.logMessage(this, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("generateCompressPath: hit cache. srcPath=")
                    .append(item.sourcePath)
                    .append(", destPath=")
                    .append(destPath)
            ))
            UriUtils6.copyFile(cached!!, destPath)
        }
        return destPath
    }

    override fun getTaskName(): String {
        return "COMPRESS_MEDIA"
    }

    companion object {
        @JvmField
        val imageConcurrency: Int
        @JvmField
        val videoConcurrency: Int

        /**
         * A 64-bit process gives 3 image and 4 video workers, otherwise 1 and 2; a throwing
         * bitness check counts as not 64-bit.
         */
        init {
            val is64 = try {
                Process.is64Bit()
            } catch (e: Throwable) {
                false
            }
            imageConcurrency = if (is64) 3 else 1
            videoConcurrency = if (is64) 4 else 2
        }

        @JvmStatic
        fun getTemplateDir(creativeInfo: CreativeInfo): String {
            val path = ServiceLocator30.getInstance().getServiceManager().getPathService().getPath(creativeInfo, PathScene.TEMPLATE, "", true)
            if (!LocalFile(path).exists()) {
                LocalFile(path).mkdirs()
            }
            return path
        }
    }
}
