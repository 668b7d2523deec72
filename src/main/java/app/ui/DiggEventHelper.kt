/*
 * Wraps the upvote mode and video in a task queued on AppLogger; a null video sends nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS154S0101000_19

object DiggEventHelper {
    @JvmStatic
    fun sendAwemeEvent(
        upvoteMode: Int,
        aweme: Aweme?,
    ) {
        if (aweme != null) {
            AppLogger.enqueue(AwS154S0101000_19(upvoteMode, aweme, 3))
        }
    }
}
