package app.ui

import com.bytedance.ies.nle.editor_jni.NLEMask
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import kotlin.jvm.internal.AFwS285S0000000_8

class MaskEffectSync : NleSyncTask(), EditPageCallback, RenderSyncTask {
    val trackSource = SyncTaskDispatcher.bind(this, AFwS285S0000000_8.`get$arr$`(15))

    override fun copyEffects(context: ModelSyncContext) {
        val dst = context.targetModel ?: return
        val src = context.sourceModel ?: return
        dst.editorProModel.maskEffects = src.editorProModel.maskEffects
    }

    override fun applySync(context: SyncOverlayContext) {
        val effects = trackSource.slots?.let { value ->
            val masks = ArrayList<NLEMask>()
            for (segment in value) {
                ListUtils8.addAll(segment.LJIL(), masks)
            }
            val nodes = ArrayList<NLEResourceNode>()
            for (item in masks) {
                val node = item?.LIZIZ()?.LJFF() ?: continue
                nodes.add(node)
            }
            ArrayList(CollectionUtils.toSet(nodes.map { EditorProEffectInfo(it.LIZLLL(), it.LJ(), it.LIZJ()) }))
        } ?: ArrayList()
        context.editModel?.editorProModel?.maskEffects = effects
    }
}
