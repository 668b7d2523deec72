/*
 * Finishes one video in the video chain. Under the task's monitor it counts the item and records
 * its output in the path cache, then it posts and starts the chain again at the following index.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AwS534S0100000_7

class OutputHandler(
    private val task: EventBus6,
    private val context: TaskContext,
    private val info: CreativeInfo,
    private val mediaList: List<MediaSegmentItem>,
    private val index: Int,
    private val elementRef: ValueBox<MediaSegmentItem>,
    private val destPath: String
) : Function1<Any?, Unit> {
    /**
     * The argument is ignored, and the output path comes from the constructor; elementRef was
     * filled by compressNextVideo before this handler was built.
     */
    override fun invoke(p1: Any?) {
        val elementRef = elementRef
        val destPath = destPath
        synchronized(task) {
            task.completedCount++
            task.pathCache.put(elementRef.element!!.sourcePath, destPath)
            TaskLog.logMessage(task, StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                    .append("compressNextVideo Success: index=")
                    .append(index)
                    .append(", CompletedCount=")
                    .append(task.completedCount)
                    .append(", destPath=")
                    .append(destPath)
            ))
        }
        TaskExecutor4.post(AwS534S0100000_7(task, 807))
        task.compressNextVideo(context, info, mediaList, index + 1)
        return
    }
}
