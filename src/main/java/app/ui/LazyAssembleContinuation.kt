/*
 * Waits for a ready flag, then assembles the block on the host only if the holder is still active
 * and the host's fragment is alive.
 */
package app.ui

import androidx.fragment.app.Fragment

import com.bytedance.assem.arch.core.Assembler

internal suspend fun CoroutineContextHolder.lazyAssemble(
    isReadyFlow: FlowSource3<Boolean>,
    host: AssemHost,
    blockName: String,
    block: Assembler.() -> Unit
) {
    TraceLogger.begin("LazyAssemExtKt@1675.lazyAssemble$2")
    isReadyFlow.awaitFirst { isReady ->
        isReady
    }
    // This is checked again after the wait, because the holder may stop being active while
    // suspended.
    if (!isActive) {
        TraceLogger.end("LazyAssemExtKt@1675.lazyAssemble$2")
        return
    }
    val fragment: Fragment? = host.findFragment()
    // A null fragment counts as not alive, so the block is skipped.
    if (fragment?.isAlive != true) {
        TraceLogger.end("LazyAssemExtKt@1675.lazyAssemble$2")
        return
    }
    // Each early return closes the trace section first, so begin and end stay paired.
    if (host.supervisor.animDuration == null) {
        TraceLogger.end("LazyAssemExtKt@1675.lazyAssemble$2")
        return
    }
    host.assemblePostMain(block)
    TraceLogger.end("LazyAssemExtKt@1675.lazyAssemble$2")
}
