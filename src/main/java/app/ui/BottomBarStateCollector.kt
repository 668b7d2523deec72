/*
 * Starts, when run as a two-argument suspend block, a lifecycle-bound collection of the scene's
 * state flow, handing the scene and visibility holder to the collector callback, all inside one
 * trace section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS374S0200000_15

class BottomBarStateCollector(
    private val scene: ComposeLayoutHost,
    private val visible: StateHolder<Boolean>,
    completion: Resumable<Any?>?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a fresh instance sharing the same scene and visibility holder, bound to the new
     * completion.
     */
    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> =
        BottomBarStateCollector(scene, visible, completion as Resumable<Any?>) as Resumable<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Resumable<*>) as BottomBarStateCollector).invokeSuspend(Unit)

    override fun invokeSuspend(obj: Any?): Any? {
        TraceSection.begin("Photo2StickerBottomBarScene@1843.onViewCreated\$3\$4\$1")
        SuspendIntrinsics.suspendedMarker()
        ResultUtils.throwOnFailure(obj)
        val fragment = scene
        // Collection is tied to the STARTED lifecycle state; the block returns Unit right after
        // registering, without suspending.
        fragment.collectFlow(
            fragment.stateFlow,
            AllowEditOnAnimatedProperty,
            Lifecycle.State.STARTED,
            AwS374S0200000_15(scene, visible, 49)
        )
        val unit = Unit
        TraceSection.end("Photo2StickerBottomBarScene@1843.onViewCreated\$3\$4\$1")
        return unit
    }
}
