/*
 * Runs the link share parsing step for a creation config and context, with the parser call wrapped
 * in trace begin and end markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat

class CreationComposerStep2Coroutine(
    private val compat: CreationConfigModelCompat,
    private val appContext: Context
) {
    suspend fun run() {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start$2")
        LinkShareParser(compat).parseLinkShare(appContext)
        TraceLogger.end("CreationComposerProcessor@8bd3.start$2")
    }
}
