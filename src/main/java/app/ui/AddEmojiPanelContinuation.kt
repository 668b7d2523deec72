/*
 * Runs a suspending block as a resumable state machine. On first entry it reads the recent emoji
 * list and passes it, with the layout and panel index, to AddEmojiPanelCoroutine on
 * Dispatchers5.dispatcher, and it returns the suspension marker if that call suspends. On
 * resumption it only rethrows a failed result and finishes with Unit. create builds a fresh
 * instance for the same layout and index, and invoke creates one and starts it, so each invocation
 * runs with its own state.
 */
package app.ui

import X._03KS
import X._0mlP
import sio.a

// Coroutine body of SharePanelOperationLayout.addEmojiPanel
@SuspendMetadata(
    c = "com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelOperationLayout\$addEmojiPanel\$1",
    f = "SharePanelOperationLayout.kt",
    l = [651],
    m = "invokeSuspend"
)
class AddEmojiPanelContinuation(
    val layout: SharePanelOperationLayout,
    val panelIndex: Int,
    completion: _03KS<in AddEmojiPanelContinuation>?,
) :
    _0mlP(2, completion as _03KS<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on the dispatched block; it is set to 1 before the
     * launch so that a later resume takes the resume branch.
     */
    var state: Int = 0

    override fun create(obj: Any?, completion: _03KS<*>): _03KS<Unit> =
        AddEmojiPanelContinuation(
            layout,
            panelIndex,
            completion as _03KS<in AddEmojiPanelContinuation>,
        ) as _03KS<Unit>

    override fun invoke(o: Any?, obj: Any?): Any? =
        (create(o, obj as _03KS<*>) as a).invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        TraceLogger.begin("SharePanelOperationLayout@4f5f.addEmojiPanel\$1")
        val suspended = SuspendMarkers.suspendedMarker()
        val currentState = state
        if (currentState != 0) {
            if (currentState != 1) {
                // Invoke only ever leaves the state at 0 or 1, so any other value is rejected.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val list = RecentEmojiCache.getRecentEmojis()
            val dispatcher = Dispatchers5.dispatcher
            val block = AddEmojiPanelCoroutine(layout, list, panelIndex, null)
            state = 1
            // The trace section is closed on this early return as well, so every begin has a
            // matching end whether or not the block suspends.
            if (CoroutineLauncher6.runOnDispatcher(this, dispatcher, block) === suspended) {
                TraceLogger.end("SharePanelOperationLayout@4f5f.addEmojiPanel\$1")
                return suspended
            }
        }
        TraceLogger.end("SharePanelOperationLayout@4f5f.addEmojiPanel\$1")
        return Unit
    }
}
