/*
 * Suspends until the message draft view model reports ready, then passes the block to the host's
 * assemblePostMain, between trace begin and end markers.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM

internal suspend fun AssemVMLazy<ViewState, MessageDraftVM?>.assembleWhenMessageDraftReady(
    host: AssemHost,
    block: Assembler.() -> Unit
) {
    TraceLogger.begin("InputExtKt@4328.assembleWhenMessageDraftReady$1")
    val vm = value
    val state = vm?.readyState
    // Throws NullPointerException if the lazy view model or its readyState is null.
    state!!.awaitFirst { isReady ->
        isReady
    }
    host.assemblePostMain(block)
    TraceLogger.end("InputExtKt@4328.assembleWhenMessageDraftReady$1")
}
