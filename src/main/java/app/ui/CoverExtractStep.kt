/*
 * Cover-extraction publish task that takes the edit container from the task context. It publishes
 * the preset cover file only when the media model asks to skip extraction. Both paths then report
 * the timer and complete with no result.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.DMMediaModel

class CoverExtractStep : PublishTask2() {

    @Volatile var mediaModel: DMMediaModel? = null
    var editModel: EditModelContainer? = null
    lateinit var callback: TaskCallback3

    /**
     * Built on first access, so editModel at that moment decides whether a timer exists, and that
     * value is kept.
     */
    val timerLazy = lazy {
        editModel?.let { UploadPerformanceTimer(it.id, UploadStage.COVER_EXTRACT) }
    }

    override fun extractCover(context: TaskContext3, callback: TaskCallback3) {
        val timer = timerLazy.value
        timer?.restart()
        this.callback = callback
        // The context must hold an EditModelContainer, or the cast fails on null.
        val container = context.items.firstOrNull { it is EditModelContainer } as EditModelContainer
        editModel = container
        mediaModel = container.modelState.creativeModel.dmMediaModel
        if (mediaModel?.skipExtractVideoCover == true) {
            "skip extract video cover, output cover file ${mediaModel?.outputCoverFile}".let {
                // A missing output cover file is published as an empty path.
                this.callback.publish(CoverResult(mediaModel?.outputCoverFile ?: ""), PublishScope.OUTER)
            }
            timerLazy.value?.report()
            this.callback.complete(null, false)
        } else {
            timerLazy.value?.report()
            this.callback.complete(null, false)
        }
    }

    override fun getTaskType(): TaskType10 {
        return TaskType10.EXTRACT
    }
}
