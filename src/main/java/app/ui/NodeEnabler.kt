package app.ui

import com.bytedance.ies.nle.editor_jni.NLENode
import kotlin.jvm.internal.AFwS284S0000000_7

class NodeEnabler : TimelineEffectTask(), AudioEffectOperation {
    val slot = TrackSlotBinder.bind(this, AFwS284S0000000_7.`get$arr$`(13))

    @Suppress("UNCHECKED_CAST")
    override fun execute(operation: SaveRequest2) {
        (slot.nodes as ArrayList<NLENode>).forEach { it.setEnable(true) }
    }
}
