/*
 * Runs the compile step of a publish pipeline for a single image. It takes a publish id, edit and
 * publish model containers and an optional synthesis result from the task context, then works out
 * a target path and a source image path. From there it finishes at once, compiles the source into
 * the target, or copies the source there. Every outcome goes through reportError or
 * finishWithSuccess, which stop the timer started in execute and then notify the callback stored
 * by execute. On a compile or copy, a PublishEvent2 with the target path and the two result values
 * goes to the outer scope before completion.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult

class ImageSynthesisTask2 : PublishTask2() {

    val imageFileChecker: Lazy<ImageFileChecker> = lazy { ImageFileChecker() }
    /**
     * Lazily created timer named after the COMPILE task type; begin is called in execute, and
     * report is called by each of the two finishing helpers.
     */
    val taskRunner by lazy { UploadPerformanceTimer(TaskType10.COMPILE.name) }
    var synthetiseResult: SynthetiseResult? = null
    var callback: TaskCallback3? = null

    var publishId: PublishId? = null
    var editModelContainer: EditModelContainer? = null
    var publishModelContainer: PublishModelContainer? = null

    override fun getTaskType() = TaskType10.COMPILE

    override fun execute(taskContext: TaskContext3, callback: TaskCallback3) {
        this.callback = callback
        val items = taskContext.items
        // The three containers are required: if one is missing, execute throws before the timer
        // starts and the callback is never told; the synthesis result may be absent.
        this.publishId = items.filterIsInstance<PublishId>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creation.config.DMMediaPublishResult")
        this.editModelContainer = items.filterIsInstance<EditModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
        this.publishModelContainer = items.filterIsInstance<PublishModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer")
        this.synthetiseResult = items.filterIsInstance<SynthetiseResult>().firstOrNull()

        taskRunner.begin()
        // With no synthesise path on the publish id's encrypt info, the task fails with code 10011
        // and no source is examined.
        val syntheticImagePath =
            publishId?.encryptInfo?.synthesisePath
                ?: return reportError(
                10011,
                CoverException("synthesise path is empty")
            )

        // The first image synthesis result's path is preferred, then the media model's photo file;
        // if both are null the task fails with code 10012.
        val sourcePath = synthetiseResult?.imageSynthesisResult?.firstOrNull()?.path
            ?: editModelContainer?.editModel?.creativeModel?.dmMediaModel?.photoFile
            ?: return reportError(
                10012,
                CoverException("file path is empty")
            )

        // The source file size goes to an upload monitor keyed by the creation id, and is recorded
        // again as the synthesis size when the media is already synthesised.
        val fileSize = imageFileChecker.value.getFileSize(sourcePath)
        val trace =
            MediaServiceProxy19.getMediaDownload().uploadMonitor.startUploadMonitor(publishModelContainer!!.publishModel.creationId)
        trace.recordFileSize(fileSize)
        if (editModelContainer?.editModel?.creativeModel?.dmMediaModel?.isSynthesised == true) {
            trace.recordSynthesisSize(fileSize)
        }

        // Already synthesised media skips compilation and completes without sending a
        // PublishEvent2.
        if (editModelContainer?.editModel?.creativeModel?.dmMediaModel?.isSynthesised == true) {
            return finishWithSuccess()
        }

        when (val result = PhotoCompileUtils.compile(syntheticImagePath, sourcePath)) {
            is IntPair4 -> {
                callback.sendEvent(PublishEvent2(syntheticImagePath, result.first, result.second), EventScope.OUTER)
                finishWithSuccess()
            }
            is NoCompileNeeded -> {
                // A copy returning false fails the task with code 10007 instead of completing.
                if (imageFileChecker.value.copyToSynthetisePath(sourcePath, syntheticImagePath)) {
                    callback.sendEvent(PublishEvent2(syntheticImagePath, result.first, result.second), EventScope.OUTER)
                    finishWithSuccess()
                } else {
                    reportError(
                        10007,
                        CoverException("copy file to synthetise path failed")
                    )
                }
            }
            is CompileFailure -> {
                reportError(result.code, result.error)
            }
        }
    }

    /**
     * The timer is reported before the callback fails; callback!! throws if execute has not stored
     * a callback yet.
     */
    fun reportError(code: Int, e: CoverException) {
        taskRunner.report()
        callback!!.fail(code, e)
    }

    fun finishWithSuccess() {
        taskRunner.report()
        // Completes with the publish id read in execute and false as the second argument.
        callback!!.complete(publishId, false)
    }
}
