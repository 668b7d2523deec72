/*
 * Waits until the message list provider's hasRendered value is true, then hands the block to the
 * host's assemblePostMain, with trace markers around the work.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider

internal suspend fun MessageListHasRenderedProvider.assembleAfterFirstMessageListRendered(
    host: AssemHost,
    block: Assembler.() -> Unit
) {
    TraceLogger.begin("IMAssemblerExtKt@7984.assembleOnFirstMessageList$4\$1")
    // The identity predicate lets false values pass by and resumes on the first true.
    hasRendered.awaitFirst { isRendered ->
        isRendered
    }
    host.assemblePostMain(block)
    TraceLogger.end("IMAssemblerExtKt@7984.assembleOnFirstMessageList$4\$1")
}
