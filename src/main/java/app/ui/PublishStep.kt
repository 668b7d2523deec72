/*
 * Describes a publish step that is started with progress and result callbacks, polled for running
 * state, queried for text and cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

interface PublishStep {

    fun execute(
        videoPublishEditModel: VideoPublishEditModel,
        progressAction: ProgressUpdateAction, onComplete: (Any?) -> Unit,
        executeResult: (Int, Boolean) -> Unit, needReport: Boolean?
    )

    fun isRunning(): Boolean

    fun getFirstNonBlankString(): String

    fun cancel()
}
