/*
 * Runs the story link share step for a creation config and application context, bracketing the
 * parser call with trace begin and end markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat

class CreationComposerStep1Coroutine(
    private val compat: CreationConfigModelCompat,
    private val appContext: Context
) {
    suspend fun run() {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start$1")
        StoryLinkShareParser(compat).shareLinkStory(appContext)
        TraceLogger.end("CreationComposerProcessor@8bd3.start$1")
    }
}
