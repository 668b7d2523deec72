/*
 * Counts the videos and images in the media list and requests panel templates for those counts
 * from AutoCutTemplates.fetchPanelTemplates, inside a trace section. Any throwable, not only a
 * fetch error, gives an empty LinkedHashMap instead.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel

class PanelDeferredTask(
    val mediaList: List<AutoCutMediaModel>,
    val sourcePath: String,
    val listener: AutoCutStep
) {
    suspend fun invokeSuspend(): Any? {
        TraceSection.begin("AutoCutTemplatesFetchHelper@a483.fetchTemplateList\$2\$panelDeferred\$1")
        // Any failure falls back to an empty map.
        val result = try {
            var imageCount = 0
            var videoCount = 0
            val iterator = mediaList.iterator()
            while (iterator.hasNext()) {
                val media = iterator.next()
                if (media.isVideoType) videoCount++ else imageCount++
            }
            // The counts go in video-first order: two videos and one image give listOf(2, 1).
            AutoCutTemplates.fetchPanelTemplates(
                listOf(videoCount, imageCount),
                sourcePath,
                listener
            )
        } catch (e: Throwable) {
            LinkedHashMap<Any, Any>()
        }
        TraceSection.end("AutoCutTemplatesFetchHelper@a483.fetchTemplateList\$2\$panelDeferred\$1")
        return result
    }
}
