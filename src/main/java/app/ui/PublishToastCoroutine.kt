/*
 * Waits 800 ms and then, if a publish task is current and its short video context is a
 * VideoPublishEditModel, checks the task and reports a publishing_toast_show event. The event
 * carries creation id, entry point, content source, publish count and the shared publish
 * parameters, and the trace section spans the whole wait.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper

internal suspend fun publishToastCoroutine() {
    TraceLogger.begin("PublishProgressDialogAddHelper@16ce.bindProgressCallback\$1\$1")
    DelayHelper2.delay(800)
    val dialog = PublishProgressDialogAddHelper.currentTask
    val context = dialog?.shortVideoContext as? VideoPublishEditModel
    if (dialog != null && context != null) {
        PublishTaskChecks.check(dialog)
        val builder = ParamsBuilder().apply {
            putSanitized("creation_id", context.creationId)
            putSanitized("enter_from", context.enterFrom)
            putSanitized("content_source", PublishEditHelper3.getContentSourceType(context))
            putObject(PipTrackChecker.getPublishCount(), "publish_cnt")
            PublishEventHelper.addPublishParams(this, context)
        }
        EventTracker43.trackEventAll("publishing_toast_show", builder.params)
    }
    TraceLogger.end("PublishProgressDialogAddHelper@16ce.bindProgressCallback\$1\$1")
}
