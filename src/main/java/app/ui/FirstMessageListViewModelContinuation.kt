/*
 * Waits for the message list view model's messageFlow to report a fetched task, then passes the
 * block to the host's assemblePostMain, wrapped in trace markers.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel

internal suspend fun AssemVMLazy<MessageListVmState, IIMessageListViewModel?>.assembleOnFirstMessageListViewModel(
    host: AssemHost,
    block: Assembler.() -> Unit
) {
    // The cast below throws ClassCastException for any other IIMessageListViewModel
    // implementation, and the predicate passes only when isTaskInFetched(10) returns true, so null
    // emissions are skipped.
    TraceLogger.begin("IMAssemblerExtKt@7984.assembleOnFirstMessageList$2")
    (value as MessageListViewModel).messageFlow.awaitFirst { message ->
        message?.isTaskInFetched(10) == true
    }
    host.assemblePostMain(block)
    TraceLogger.end("IMAssemblerExtKt@7984.assembleOnFirstMessageList$2")
}
