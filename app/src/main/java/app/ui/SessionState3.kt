/*
 * Holds the mutable flags of one JS-injection session, stored in SessionRegistry by sessionId. The
 * ad is held weakly, and startTime defaults to creation time in milliseconds, which later feeds
 * durations and the 5-second staleness check.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.lang.ref.WeakReference

/**
 * 会话状态
 */
data class SessionState3(
    val sessionId: Long,
    val adRef: WeakReference<AwemeRawAd>,
    var isRequesting: Boolean = true,
    var isInjecting: Boolean = false,
    var interruptReason: String = "",
    var isCompleted: Boolean = false,
    val startTime: Long = System.currentTimeMillis()
) {
    override fun toString(): String =
        "SessionState(sessionId=$sessionId, adRef=$adRef, isRequesting=$isRequesting, isInjecting=$isInjecting, " +
            "interruptReason=$interruptReason, isCompleted=$isCompleted, startTime=$startTime)"
}
