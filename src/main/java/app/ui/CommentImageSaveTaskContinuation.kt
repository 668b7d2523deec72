/*
 * Builds the dialog's edit result from its activity, publish edit model and flag, and hands it
 * back through the shared result box.
 */
package app.ui

private suspend fun commentImageSaveTaskContinuation(this_: ImageEditDialog, it: Boolean, result: ValueBox<TrimMarker>) {
    TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.saveTask\$2")
    result.element = this_.buildEditResult(this_.activity, this_.editContext.videoPublishEditModel, it)
    TraceLogger.end("CommentImageEditBottomBarComponent@a28c.saveTask\$2")
}
