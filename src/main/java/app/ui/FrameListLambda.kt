/*
 * Function object that builds media items from the edit model and runs
 * LocalFeatureExtractionCoroutine on them, blocking the calling thread until the coroutine
 * returns.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.runBlocking

class FrameListLambda(
    private val model: VideoPublishEditModel,
    private val source: String,
    private val featureKeys: Set<String>,
    private val sceneId: String,
    private val outputDir: String?,
) : () -> Any? {
    override fun invoke(): Any? {
        val startTime = System.currentTimeMillis()
        // The flag is true only when source is exactly "list".
        val mediaItems = PublishMediaListBuilder.buildMediaItems(model, source == "list")
        // When no media items are built, invoke returns null without running extraction.
        return mediaItems?.let {
            runBlocking {
                LocalFeatureExtractionCoroutine(
                    mediaItems = it,
                    model = model,
                    keys = featureKeys,
                    sceneId = source,
                    targetType = sceneId,
                    startTime = outputDir,
                    endTime = startTime
                )()
            }
        }
    }
}
