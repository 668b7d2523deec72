/*
 * Runs the mix studio parse-and-share step for a creation config and context, with the call
 * wrapped in trace begin and end markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat

class CreationComposerStep5Coroutine(
    private val compat: CreationConfigModelCompat,
    private val context: Context
) {
    suspend fun run() {
        TraceLogger.begin("CreationComposerProcessor@8bd3.start$5")
        MixStudioShareParser(compat).parseAndShare(context)
        TraceLogger.end("CreationComposerProcessor@8bd3.start$5")
    }
}
