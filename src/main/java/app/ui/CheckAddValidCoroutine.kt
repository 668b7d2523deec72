/*
 * Runs two jobs over the same chosen media in parallel on the given scope and waits for both. It
 * then reports on the main dispatcher whether segments need compiling, all inside one trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private suspend fun CheckAddValidCoroutine(coScope: CoroutineScope, p: AddSceneMediaChooser, sourceItems: List<MediaModel>) {
    TraceSection.beginSection("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1")
    val resizeDeferred = coScope.async {
        p.prepareSegments(sourceItems)
    }

    val compressVideoTask = coScope.async {
        TraceSection.beginSection("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1\$compressVideoTask\$1")
        val compressed = p.resizeSegments(sourceItems)
        TraceSection.endSection("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1\$compressVideoTask\$1")
        compressed
    }

    // The result is discarded; awaiting makes sure segment preparation has ended before the finish
    // callback runs, and any exception from it surfaces here.
    resizeDeferred.await()
    // The cast throws unless resizeSegments yields a Boolean.
    val needCompileSegments = compressVideoTask.await() as Boolean


    withContext(MainDispatcherHolder.dispatcher){
        p.onCheckAddValidFinished(needCompileSegments, sourceItems)
    }
    TraceSection.endSection("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1")
}
