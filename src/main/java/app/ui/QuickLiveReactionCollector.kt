/*
 * Suspending block that looks up ChatLongPressVM from the assem's view-model lazy and collects its
 * state flow into a collector bound to the assem. It has the shape of a suspend lambda's state
 * machine. invoke creates a fresh instance and runs invokeSuspend; label 0 starts collection and
 * label 1 handles the resume after collect suspended. A trace section opens on each entry.
 */
package app.ui

import Y.AgS276S0100000_10
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem
import coroutines.ResumableImpl
import kotlin.jvm.functions.Function2

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem${'$'}onViewCreated${'$'}5",
    f = "QuickLiveReactionVideoAssem.kt",
    l = 487,
    m = "invokeSuspend"
)
class QuickLiveReactionCollector(
    val assem: QuickLiveReactionVideoAssem,
    completion: Resumable<*>?
) : SuspendingBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State-machine step: 0 before collect is called, 1 afterwards. Any other value throws.
     */
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a new block with the given continuation, so label is not shared between
        // calls.
        return (create(p1, p2 as Resumable<*>) as ResumableImpl).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> {
        return QuickLiveReactionCollector(assem, completion) as Resumable<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceSection.begin("QuickLiveReactionVideoAssem@2721.onViewCreated${'$'}5")
        val suspended = CoroutineMarkers.getSuspended()

        when (label) {
            0 -> {
                // Rethrows if the block was started with a failed result.
                ResultUtils.throwOnFailure(result)
                val lazy: AssemVMLazy = assem.vmLazy
                val flowProvider = (lazy.value as ChatLongPressVM).stateFlow
                val flowCollector = AgS276S0100000_10(assem, 62)
                // Set before collect, so that a later resume enters the 1 branch.
                label = 1
                if (flowProvider.collect(flowCollector, this) == suspended) {
                    TraceSection.end("QuickLiveReactionVideoAssem@2721.onViewCreated${'$'}5")
                    return suspended
                }
            }

            1 -> {
                // On resume, a failure from the collection is rethrown here.
                ResultUtils.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The collected flow never completes normally.
        throw NothingReturnedException()
    }
}
