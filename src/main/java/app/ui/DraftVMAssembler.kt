package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM
import kotlinx.coroutines.launch

/**
 * Lazily obtains the MessageDraftVM for an assem host and launches work
 * with it in the host's lifecycle scope.
 */
object DraftVMAssembler {
    @JvmStatic
    fun assembleDraftVM(host: AssemHost, operator: (Assembler) -> Unit) {
        val viewModelClass = MessageDraftVM::class
        // Keyed by the view model's class name; first read happens inside the coroutine below.
        val draftVM by assemVMLazy(
            host,
            assemVMOwner(host, viewModelClass),
            DefaultVMArguments,
            DefaultVMScope,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
        // lifecycleScope cancels this work once the host is destroyed.
        host.lifecycleScope.launch {
            assemFlowObserverSupervisor(host, draftVM, operator)
        }
    }
}
