/*
 * Waits, inside trace markers, for the info's confirmPenetrateInfo to be filled while isMiniChunk
 * holds, then clears that flag.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.search.model.SugExtraInfo

class ConfirmPenetrateInfoLambda(private val info: SugExtraInfo) {
    suspend fun run() {
        TraceLogger.begin("SugExtraInfo@f114.confirmPenetrateInfo${'$'}1")
        var i = 0
        // Polls up to 10 times, 100 ms apart, for the value to arrive
        while (info.isMiniChunk && TextUtils.isEmpty(info.confirmPenetrateInfo) && i < 10) {
            DelayHelper2.delay(100L)
            i++
        }
        // Cleared whether the value arrived or the ten waits (about 1000 ms) ran out.
        info.isMiniChunk = false
        TraceLogger.end("SugExtraInfo@f114.confirmPenetrateInfo${'$'}1")
    }
}
