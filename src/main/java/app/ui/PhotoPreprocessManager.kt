/*
 * Copies each chosen photo into a cache file on an IO scope, fixes its size and rotation there,
 * and renames the result to a processed path next to its copy path. startPreprocessJob runs the
 * queued tasks one at a time. It then refills the queue with registered tasks that have no job and
 * gives each a lazy, unstarted job. waitAllPreProcessJob awaits those jobs and moves each
 * processed file onto its copy path. It also fills the caller's maps, using orientationCache to
 * decide whether width and height swap.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class PhotoPreprocessManager(private val creativeInfo: CreativeInfo) {

    private val preprocessQueue: ConcurrentLinkedQueue<PreprocessPhotoTask> = ConcurrentLinkedQueue()
    /**
     * Keyed by file path plus modify value, the same key waitAllPreProcessJob looks up. A missing
     * entry, or an entry whose job is null, makes that method give up.
     */
    private val tasksByKey: ConcurrentHashMap<PathModifyKey, PreprocessPhotoTask> = ConcurrentHashMap()
    /**
     * Maps a source file path to its rotation in degrees.
     */
    private val orientationCache: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun startPreprocessJob(creativeInfo: CreativeInfo) {
        val resolvePublishRoot = CreativeFileResolver.getPublishRoot(creativeInfo)
        if (!resolvePublishRoot.isDirectory || !resolvePublishRoot.exists()) return

        scope.async {
            preprocessQueue.forEach {
                // Each queued task gets a fresh lazy job that is awaited at once. Awaiting it
                // starts it, so tasks run strictly one after another.
                it.job = scope.async(start =
                CoroutineStart.LAZY) { processPhotoTask(it) }
                it.job?.await()
            }
            preprocessQueue.clear()
            // The rebuilt queue's jobs stay unstarted until something awaits them, for example
            // waitAllPreProcessJob.
            preprocessQueue.addAll(tasksByKey.values.filter { it.job == null })
            preprocessQueue.forEach {
                it.job = scope.async(start = CoroutineStart.LAZY) { processPhotoTask(it) }
            }
        }
    }

    // Deletes the file and reports true once the current coroutine is no longer active
    private suspend fun deleteIfInactive(path: String) =
        (!currentCoroutineContext().isActive).also {
            if (it) LocalFile(path).takeIf { file -> file.exists() }?.delete()
        }

    private suspend fun processPhotoTask(task: PreprocessPhotoTask) {
        val copyFile = LocalFile(task.copyFilePath)
        val processed = LocalFile(BitmapSaver.buildCachePath(task.copyFilePath, true))
        // If either file exists, the task was already done, so no work is repeated.
        if (copyFile.exists() || processed.exists()) {
            return
        }
        val mediaModel = task.mediaModel
        val cachePath = BitmapSaver.buildCachePath(task.copyFilePath, false)

        // 1、先将原图copy到cache路径
        if (!ImageLoader.cacheImageFile(mediaModel, cachePath)) {
            LocalFile(cachePath).takeIf { it.exists() }?.delete()
            return
        }
        // After each step, a cancelled coroutine removes the cache file and stops, so no
        // half-processed file is left behind.
        if (deleteIfInactive(cachePath)) return

        // 2、获取图片宽高
        var size: IntArray? = null
        // The file is read for dimensions only when the model lacks a positive width or height.
        // Otherwise size stays null and is passed to rotateImage as null.
        if (!(mediaModel.height > 0 && mediaModel.width > 0)) {
            size = ImageSizeReader.readSize(cachePath)
            if (size == null) {
                ToolsLog.error("photo mode - get size null")
            } else {
                mediaModel.width = size[0]
                mediaModel.height = size[1]
            }
        }

        // 3、图片旋转提前修复
        try {
            val angle = 0
            AspectHelper.rotateImage(cachePath, cachePath, mediaModel, size)
            AspectHelper.adjustImage(cachePath, cachePath, mediaModel)
            AspectHelper.applyCopyPath(mediaModel, task.copyFilePath)
            // Angle 0 is recorded for the source path, so waitAllPreProcessJob later keeps the
            // model's width and height without swapping them.
            orientationCache[mediaModel.getFilePath()] = angle
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here. The partial cache file is dropped and
            // the task ends without a processed file.
            LocalFile(cachePath).takeIf { it.exists() }?.delete()
            return
        }
        if (deleteIfInactive(cachePath)) return

        // 4、移动至COPY目录
        if (!LocalFile(cachePath).renameTo(LocalFile(BitmapSaver.buildCachePath(task.copyFilePath, true)))) {
            // If the rename fails, the cache file is deleted only when the coroutine was
            // cancelled.
            deleteIfInactive(cachePath)
            return
        }

        // A cancellation noticed at the very end discards the finished processed file as well.
        if (deleteIfInactive(BitmapSaver.buildCachePath(task.copyFilePath, true))) return
    }

    /**
     * Returns false without waiting when a model has no task or its task has no job, after
     * restarting preprocessing. Returns true once every task has been awaited and moved.
     */
    suspend fun waitAllPreProcessJob(
        list: ArrayList<MediaModel>,
        mediaModelToPath: ConcurrentHashMap<MediaModel, String>,
        modelByPath: ConcurrentHashMap<String, MediaModel>
    ): Boolean {
        val tasks = arrayListOf<PreprocessPhotoTask>()
        val waitCopyDefers = arrayListOf<Deferred<Unit>>()
        list.forEach {
            val task = tasksByKey[PathModifyKey(it.getFilePath(), it.modify)]
            if (task == null) {
                startPreprocessJob(creativeInfo)
                // forEach is inline, so this return leaves the whole function, not just the
                // lambda.
                return false
            } else {
                tasks.add(task)
                if (task.job == null) {
                    startPreprocessJob(creativeInfo)
                    return false
                }
            }
        }

        tasks.forEach {
            val job = scope.async {
                // Each task is awaited in its own coroutine, so lazy jobs still pending start here
                // and run concurrently.
                it.job?.await()
                val copyFilePath = it.copyFilePath

                val processedFile =  LocalFile(BitmapSaver.buildCachePath(copyFilePath, true))
                if (!processedFile.exists()) {
                    mediaModelToPath[it.mediaModel] = copyFilePath
                } else {
                    if (processedFile.renameTo(LocalFile(copyFilePath))) {
                        val sourceMedia = it.mediaModel
                        val newMedia = MediaModel(sourceMedia.id).apply {
                            setFilePath(copyFilePath)
                            aigcInfo = sourceMedia.aigcInfo
                        }
                        val sourcePath = sourceMedia.getFilePath()
                        // Taken from the cache if present, otherwise read from the source file and
                        // cached. Example: 270 gives 270 % 180 = 90, so a 1080x1920 source yields
                        // a 1920x1080 model. 180 gives 0 and keeps the size.
                        val angle =
                            if (orientationCache[sourcePath] != null) {
                                requireNotNull(orientationCache[sourcePath])
                            } else {
                                AspectHelper.getRotationDegree(sourcePath).also { orientationCache[sourcePath] = it }
                            }
                        when {
                            (angle % 180 == 90) -> {
                                newMedia.width = sourceMedia.height
                                newMedia.height = sourceMedia.width
                            }

                            else -> {
                                newMedia.width = sourceMedia.width
                                newMedia.height = sourceMedia.height
                            }
                        }
                        newMedia.slotId = sourceMedia.slotId
                        // The replacement model is keyed by the source path, not the copy path.
                        modelByPath[sourcePath] = newMedia
                    } else {
                        mediaModelToPath[it.mediaModel] = copyFilePath
                    }
                }
            }
            waitCopyDefers.add(job)
        }
        waitCopyDefers.awaitAll()
        // Preprocessing restarts afterwards so tasks registered in the meantime get jobs.
        startPreprocessJob(creativeInfo)
        return true
    }
}
