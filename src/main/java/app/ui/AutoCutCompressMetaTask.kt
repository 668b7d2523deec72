/*
 * Builds compressed metas for an auto-cut run from a list of MetaExt items and reports the outcome
 * through the success or failure listener. start() first asks the meta-info delegate for each
 * item's compressed info. It collects the results into a shared CompressResult and splits the
 * inputs into image and video lists. It then hands up to three images and the first video to
 * CompressMetaRunnable on a shared executor. The state field gates every entry point: a finished
 * task replays its stored outcome, and cancel() or a failure stops further items from being
 * scheduled.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.Meta
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS435S0200000_7

class AutoCutCompressMetaTask(
    taskInfo: String,
    private val metas: MutableList<MetaExt>,
    private val sourcePath: String?,
) : MetaCompressTask {


    /**
     * Listeners are read at the moment start() reports, so set them before calling it; while a
     * listener is null, that outcome is dropped silently.
     */
    private var onSuccess: ((List<MetaExt>) -> Unit)? = null
    private var onFailure: ((Int, String?) -> Unit)? = null
    /**
     * Shared outcome: compressed metas are appended in input order, and errorCode and errorMessage
     * are kept so a later start() on a failed task can replay them.
     */
    private val result = CompressResult(0)
    private var retryCount = 0
    /**
     * Index of the last image in the first batch: with 5 images it is 2, and with no images it is
     * -1; volatile so a write on one thread is seen by reads on others.
     */
    @Volatile private var lastIndex = 0
    @Volatile private var compressPhase = 0
    /**
     * start() replays SUCCESS or FAILED and ignores CANCELED or COMPRESSING, so a second call
     * never schedules the work again.
     */
    @Volatile private var state = TaskState3.NONE

    init {
        Logger5.log("AutoCutCompressMetaTask", taskInfo)
    }

    override fun setOnSuccessListener(callback: (List<MetaExt>) -> Unit) {
        onSuccess = callback
    }

    override fun setOnFailureListener(callback: (Int, String?) -> Unit) {
        onFailure = callback
    }

    override fun start() {
        // Replaying the stored outcome lets a listener attached after completion still receive it.
        if (state == TaskState3.SUCCESS) {
            onSuccess?.invoke(result.metas)
            return
        }
        if (state == TaskState3.FAILED) {
            onFailure?.invoke(result.errorCode, result.errorMessage)
            return
        }
        if (state == TaskState3.CANCELED) {
            return
        }
        if (state === TaskState3.COMPRESSING) {
            return
        }
        // Set before the loop so a repeated start() during this run exits at the COMPRESSING
        // check.
        state = TaskState3.COMPRESSING
        val imageMetas = mutableListOf<Meta>()
        val videoMetas = mutableListOf<Meta>()
        for (meta in metas) {
            val compressedMeta = MetaConverter.toMetaExt(
                MusicSourceManager.metaInfoDelegate
                    .getCompressMetaInfo(MetaConverter.toMeta(meta), sourcePath)
            )
            // A zero width or height fails the whole task at the first bad item; metas already
            // appended to result stay there.
            if (compressedMeta.width != 0 && compressedMeta.height != 0) {
                result.metas.add(compressedMeta)
                if (meta.isVideo()) {
                    videoMetas.add(MetaConverter.toMeta(meta))
                } else {
                    imageMetas.add(MetaConverter.toMeta(meta))
                }
            } else {
                state = TaskState3.FAILED
                result.errorCode = SmartMovieErrorCode.INPUT_RESOURCE_EXCEPTION.swigValue()
                result.errorMessage = "meta width or height is empty"
                onFailure?.invoke(result.errorCode, result.errorMessage)
                return
            }
        }
        // Start up to three image compressions at once, then the first video.
        val imageLimit = Math.min(3, imageMetas.size)
        lastIndex = imageLimit - 1
        for (i in 0 until imageLimit) {
            compressImageAt(i, imageMetas)
        }
        compressPhase = 0
        compressVideoAt(0, videoMetas)
    }

    fun compressImageAt(index: Int, imageMetas: MutableList<Meta>) {
        // An out-of-range index returns silently, so asking for the next item past the end of the
        // list does nothing.
        val item = ListUtils17.getItemOrNull(index, imageMetas) ?: return
        if (state === TaskState3.CANCELED) {
            return
        }
        if (state === TaskState3.FAILED) {
            return
        }
        val srcPath = sourcePath
        // This counts all inputs, not just images: two videos and no images still give true.
        val hasMultiple = metas.size > 1
        val callback = AwS253S0300000_7(this, item, imageMetas, 49)
        val onFailure = AwS435S0200000_7(this, item, 8)
        ExecutorHolder11.getExecutor()
            .execute(CompressMetaRunnable(item, srcPath, hasMultiple, this, callback, onFailure))
    }

    fun compressVideoAt(index: Int, videoMetas: MutableList<Meta>) {
        if (state === TaskState3.CANCELED) {
            return
        }
        if (state === TaskState3.FAILED) {
            return
        }
        // Here state is checked before the lookup, the reverse of compressImageAt; either order
        // skips scheduling once the task is cancelled or failed.
        val item = ListUtils17.getItemOrNull(index, videoMetas) ?: return
        val srcPath = sourcePath
        val hasMultiple = metas.size > 1
        val callback = AwS253S0300000_7(this, item, videoMetas, 50)
        val onFailure = AwS435S0200000_7(this, item, 9)
        ExecutorHolder11.getExecutor()
            .execute(CompressMetaRunnable(item, srcPath, hasMultiple, this, callback, onFailure))
    }

    /**
     * Only sets the flag: runnables already handed to the executor keep running, but
     * compressImageAt and compressVideoAt schedule nothing afterwards.
     */
    override fun cancel() {
        state = TaskState3.CANCELED
    }
}
