package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import kotlinx.coroutines.launch

/**
 * Lazily obtains the IIMessageListViewModel for an assem host and launches work
 * with it in the host's lifecycle scope.
 */
object MessageListVMAssembler {

    @JvmStatic
    fun assembleMessageListVM(host: AssemHost, operator: (Assembler) -> Unit) {
        val viewModelClass = IIMessageListViewModel::class
        // Keyed by the view model's class name; the delegate is read only inside the coroutine
        // below.
        val msgListVM by assemVMLazy(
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
            assemFlowObserverSupervisor(host, msgListVM, operator)
        }
    }
}
