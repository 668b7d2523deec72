/*
 * Wires up a chat room's block area by creating the shared flag, a lazy lookup of the R.id.amq
 * view inside group, and a lazy InputPanelSizeViewModel for the assem. It then launches
 * BlockPanelSizeCollector and BlockPanelViewBinder in scope. Both coroutines share these three
 * objects, so the mode collector's flag gates the binder's height updates.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatroomBlockSetupCoroutine(
    private val assem: UIAssem,
    private val group: ViewGroup,
    private val flow: StateFlow<RecordState2>
) {
    suspend fun run(scope: CoroutineScope) {
        TraceSection.begin("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1")
        val flag = BooleanRef()
        val holder = LazyFactory.create(LazyMode.NONE) {
            group.findViewById<View>(R.id.amq)
        }
        val vmClass = InputPanelSizeViewModel::class
        val heightWithPanel = AssemVMFactoryKt.createAssemVmLazy(
            assem,
            AssemVMFactoryKt.createVmKey(assem, vmClass),
            ScopeContext.VMScope,
            DispatcherHolder.MainDispatcher,
            { vmClass.java.name },
            FragmentHolder,
            null,
            true
        )

        // Each collector runs in its own coroutine so that one collection does not block the
        // other. run returns right after launching them.
        scope.launch {
            BlockPanelSizeCollector(flow, flag, group, holder, heightWithPanel).collect()
        }

        scope.launch {
            BlockPanelViewBinder(assem, heightWithPanel, flag, holder).bind()
        }

        TraceSection.end("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1")
    }
}
