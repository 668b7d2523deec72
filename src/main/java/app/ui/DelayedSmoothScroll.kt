/*
 * Runnable that smooth-scrolls a ChatLinearLayoutManager to a fixed position. ScrollToMsgCoroutine
 * posts it to the view after a coarse jump, so the smooth scroll starts on a later pass of the
 * view's message queue.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import kotlin.jvm.internal.AwS162S0101000_28

class DelayedSmoothScroll(
    private val impl: MessageListScrollAbilityImpl,
    private val position: Int,
    private val manager: ChatLinearLayoutManager,
    private val onIndexChanged: ((Int) -> Unit)?,
) : Runnable {

    override fun run() {
        TraceLogger.begin("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1\$1\$1")
        try {
            val pos = position
            val layoutManager = manager
            // The context may be null; it is passed to the scroller as it is.
            val context = impl.contextLazy.value as Context?
            val post = InnerSmoothScroller(
                context,
                AwS162S0101000_28(pos, onIndexChanged, 0),
                0,
            )
            // The target must be set before startSmoothScroll, which reads it to know where to
            // stop.
            post.targetPosition = pos
            layoutManager.startSmoothScroll(post)
        } catch (e: Throwable) {
            // Throwables that ExceptionGuard accepts are dropped, so the posted callback ends
            // quietly; any others are rethrown.
            if (ExceptionGuard.shouldCatch(e)) {
                // swallow
            } else {
                throw e
            }
        }
        TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1\$1\$1")
    }
}
