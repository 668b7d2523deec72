/*
 * Intercepts each download result before passing it on: a success with a source path is saved into
 * the current creation and timed, an error-code result counts as a failed download, and every
 * value then goes downstream unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode

class DownloadResultCollector<T>(
    val downstream: ValueCollector<T>,
    val component: AiChatSaveComponent,
    val node: AIChatGenNode,
    val url: String
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        val result = value as GenericTag<*>
        if (result is SuccessWithSource<*>) {
            val imagePath = result.data as String
            // This throws when the room has no creation id, so the value is then not forwarded.
            component.saveImageToCreation(imagePath, node)
            AnalyticsTracker2.endDuration("ai_chat_image_download_duration", url)
            AnalyticsTracker2.trackSuccess("ai_chat_image_download_success", true)
        } else if (result is ErrorCodeResult) {
            AnalyticsTracker2.trackSuccess("ai_chat_image_download_success", false)
        }
        downstream.emit(value)
    }
}
