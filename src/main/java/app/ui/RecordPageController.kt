/*
 * Keeps the current ProtocolNode in a value holder and feeds it, along with the effect panel's
 * effect flow, into a lazily built filter state. onCreate starts collectors that pass node and
 * effect changes to that state. On each camera lifecycle event the stored node is resolved again
 * and written back on the main dispatcher.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.effect.panel.EffectPanelView
import app.protocol.ProtocolNode
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RecordPageController(
    override val diContainer: DiContainer
) : BaseComponent2(),
    PreviewApiComponent,
    DiContainerOwner {

    override val apiComponent: PreviewApiComponent = this

    val commonCameraApiComponent : CameraRecordView  by provide()

    /**
     * Filled during construction by createRecordConfig, which reads commonCameraApiComponent, so
     * that delegate must be declared above this line.
     */
    private val recordState: ValueHolder7<ProtocolNode> = of(createRecordConfig())

    /**
     * Dual mode yields the default node and any other mode the alternate node. Either way, the
     * camera's enabled flag is copied onto the result.
     */
    private fun createRecordConfig(): ProtocolNode {
        val enabled = commonCameraApiComponent.getEnabledFlag()
        return if(commonCameraApiComponent.isDualMode()) {
            ProtocolNode.defaultNode().apply { this.enabled = enabled }
        }else {
            ProtocolNode.alternateNode().apply { this.enabled = enabled }
        }
    }

    private val stickerApiComponent: EffectPanelView by provide()

    private val effectFlow: FlowSource3<Effect> = stickerApiComponent.animator.getStateHolder().getEffectFlow()

    /**
     * Built on first getValue, so the scope and both flows are bound only when onCreate asks for
     * it.
     */
    private val effectState: DeferredValue2<EffectFilterState2> = createLazy {
        EffectFilterState2(
            scope = lifecycleScope,
            nodeFlow = recordState,
            effectFlow = effectFlow
        )
    }

    private fun getRecordState(): EffectFilterState2 {
        return effectState.getValue()
    }

    /**
     * An enabled node is replaced by a fresh default node. A disabled node is returned unchanged.
     */
    fun resolveRecordConfig(node: ProtocolNode): ProtocolNode {
        return if(node.enabled){
            ProtocolNode.defaultNode()
        }else{
            node
        }
    }

    /**
     * The write happens on the main dispatcher, so this path only touches the holder from the main
     * thread.
     */
    fun launchRecordTask(node: ProtocolNode) {
        lifecycleScope.launch(Dispatchers.Main) {
            recordState.setValue(node)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Both collectors run in the scope the state was built with (lifecycleScope). Effects
        // reach onEffectChanged only when isEffectChanged accepts them.
        val filterState = getRecordState()
        filterState.nodeFlow
            .filterNotNull()
            .onEach { filterState.onNodeChanged(it) }
            .launchIn(filterState.scope)
        filterState.effectFlow
            .filter { filterState.isEffectChanged(it) }
            .onEach { filterState.onEffectChanged(it) }
            .launchIn(filterState.scope)

        commonCameraApiComponent.getLifecycleEvents().observe(
            this,
            Lifecycle.State.CREATED
        ) {
            // Each event re-resolves the stored node, and the write feeds back into the nodeFlow
            // collector started above.
            launchRecordTask(resolveRecordConfig(recordState.getValue()))
        }
    }
}
