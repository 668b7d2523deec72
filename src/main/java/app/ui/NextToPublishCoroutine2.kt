/*
 * Suspends while pre-publish work runs on the IO dispatcher, then resets the draft controller and
 * posts an action that shows the clip preview, all inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene

suspend fun ImageEditRootScene.nextToPublish() {
    TraceLogger.begin("ImageEditRootScene@a14e.nextToPublish${'$'}2")
    // Pre-publish work runs on the IO dispatcher before navigating on
    withContext(CoroutineDispatchers.ioDispatcher, NextToPublishCoroutine(this, null))

    draftController?.reset()
    postAction({
        it.showSkipDispatcherPreviewWhenShow(ImagePostVideoClipStrategy::class.java)
    }, true, true)
    TraceLogger.end("ImageEditRootScene@a14e.nextToPublish${'$'}2")
}
