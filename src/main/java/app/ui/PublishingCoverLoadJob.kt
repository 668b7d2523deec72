/*
 * Decodes a cover file and, if that yields a bitmap, hands it to coverBindJob on the main
 * dispatcher. A null decode ends the trace and returns without touching the cell.
 */
package app.ui

import android.graphics.BitmapFactory

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryCoverCell

suspend fun publishingCoverLoadJob(path: String, cell: StoryGalleryCoverCell, aweme: Aweme) {
    TraceLogger.begin("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1")
    val bitmap = BitmapFactory.decodeFile(path)
    if (bitmap == null) {
        TraceLogger.end("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1")
        return
    }
    val mainDispatcher = CoroutineDispatchers.mainDispatcher
    val dispatcher = mainDispatcher
    CoroutineLauncher.runInContext(dispatcher) { -> coverBindJob(cell, aweme, bitmap) }
    TraceLogger.end("StoryGalleryCoverCell@9450.loadPublishingAwemeCover\$1\$1")
}
