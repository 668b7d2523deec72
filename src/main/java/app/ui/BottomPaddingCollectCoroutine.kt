/*
 * Collects the cell's bottom-padding flow into a FlowEmitter bound to the cell for as long as the
 * flow keeps running, between trace begin and end.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarPlaceholderPageCell

/** Coroutine: Cell — collects bottom padding. */
class BottomPaddingCollectCoroutine(
    private val cell: SocialAvatarPlaceholderPageCell,
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SocialAvatarPlaceholderPageCell@a9bc.onItemViewCreated$6")
        // Catching here means a failing collect still reaches TraceLogger.end instead of
        // propagating out of the coroutine.
        try {
            cell.bottomPaddingVM.bottomPadding.collect(FlowEmitter(cell, 10))
        } catch (e: Exception) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("collect bot padding error: ").append(e),
            )
        }
        TraceLogger.end("SocialAvatarPlaceholderPageCell@a9bc.onItemViewCreated$6")
    }
}
