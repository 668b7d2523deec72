package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS285S0000000_8

class EditModelApplier : TimelineEffectTask(), AudioEffectOperation {
    val slot1 = TrackSlotBinder.bind(this, AFwS285S0000000_8.`get$arr$`(18))
    val slot2 = TrackSlotBinder.bind(this, AFwS285S0000000_8.`get$arr$`(17))
    val slot3 = TrackSlotBinder.bind(this, AFwS285S0000000_8.`get$arr$`(16))

    override fun execute(operation: SaveRequest2) {
        val nleModel: NLEModel = operation.getNleModel() ?: return
        val editModel: VideoPublishEditModel = operation.videoPublishEditModel ?: return

        ModelInitializer().apply { initialize(nleModel, editModel, slot1, slot2) }
        SlotRefresher.refresh(nleModel, editModel, slot3)
    }
}
