/*
 * Wraps each interact action and feeds it to the pipeline of a lazily created PriorityPipe, which
 * is built on first dispatch.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import kotlin.jvm.internal.AwS538S0100000_11

public class FcpInteractDispatcher(public val ability: InteractAreaCommonAbility) {

    val pipe = LazyFactory.createLazy(AwS538S0100000_11(this, 1477))

    public fun dispatch(key: String, action: InteractAction) {
        (pipe.getValue() as PriorityPipe).getPipeline().invoke(InteractActionWrapper(action))
    }
}
