/*
 * Adapts NleEditorHelper to PublishStep by forwarding execute, isRunning and cancel straight to
 * it; only text lookup adds logic.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PublishStepImpl(
    @JvmField val taskManager: NleEditorHelper
) : PublishStep {

    override fun execute(
        videoPublishEditModel: VideoPublishEditModel,
        progressAction: ProgressUpdateAction,
        onComplete: (Any?) -> Unit,
        executeResult: (Int, Boolean) -> Unit, needReport: Boolean?
    ) {
        taskManager.postTextTask(
            videoPublishEditModel, progressAction, onComplete, executeResult, needReport = needReport
        )
    }

    override fun isRunning() = taskManager.isRunning()

    override fun getFirstNonBlankString(): String {
        val manager = taskManager
        // Any exception makes the whole lookup return an empty string, while one runner's failure
        // only skips that runner. Example: with runners A then B, where B's text is blank and A's
        // is "hi", the result is "hi". The fallback's text is returned even if it is blank.
        return runCatching {
            // Newest runner first; the manager's own text source is the fallback.
            for (index in manager.runners.size - 1 downTo 0) {
                val runner = manager.runners[index]
                val text = runCatching { runner.textSource?.getPostText() ?: "" }.getOrDefault("")
                if (text.isNotBlank()) {
                    return@runCatching text
                }
            }
            manager.currentTextSource?.getPostText() ?: ""
        }.getOrDefault("")
    }

    override fun cancel() = taskManager.cancel()
}
