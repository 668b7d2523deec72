/*
 * Builds a SkylightRequestSource configured by the caller's init block, picks its assem, and turns
 * the resolved lazy mode into a trigger on the assembler. FullScreenAboveLambda calls it for the
 * hot-swap paywall flow.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

object LazyAssemHelper {

    fun triggerLazyAssem(
        assembler: Assembler,
        component: BaseCellContentComponent,
        init: SkylightRequestSource.() -> Unit
    ) {
        val source = SkylightRequestSource().also(init)
        // The source's own assem comes first; otherwise the first assem resolved for the spec's
        // class is used, and null if none is resolved.
        val assem = source.getAssem ?: source.resolveAssem(source.assemSpec.assemClass).firstOrNull()
        // A non-TaskHandle assem, or an exception while reading, gives a null tag.
        val tag =
            runCatching {
                (assem as? TaskHandle)?.tag
            }
                .getOrNull()
        val isActive =
            runCatching {
                (assem as? TaskHandle)?.isActive
            }
                .getOrNull()
        // A null active state is passed as true.
        val resolveConclusion =
            source.resolveConclusion(tag, isActive ?: true)
        // The lazy mode decides whether the assem is triggered at once, deferred, or skipped.
        when (resolveConclusion.lazyMode) {
            PlayStateEnum.NEVER_LAZY -> {
                assembler.addTrigger(component, NeverLazyTask(source, assem))
            }

            // These modes add no trigger and schedule nothing.
            PlayStateEnum.FIRST_VIDEO_FORBID -> {}
            PlayStateEnum.NEVER_EXECUTE -> {}
            else -> {
                // The bind task is added at once; the start of the assem is left to
                // assembleLazily, which runs the block below when it chooses.
                assembler.addTrigger(component, DowngradeBindTask(source, assem))
                DowngradeUtils.assembleLazily(
                    component.lifecycleOwner(),
                    resolveConclusion.lazyMode,
                    resolveConclusion,
                    assem
                ) {
                    component.startAssem(assem)
                }
            }
        }
    }
}
