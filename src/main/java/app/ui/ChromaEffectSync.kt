package app.ui

import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import kotlin.jvm.internal.AFwS285S0000000_8

class ChromaEffectSync : NleSyncTask(), EditPageCallback, RenderSyncTask {
    val trackSource = SyncTaskDispatcher.bind(this, AFwS285S0000000_8.`get$arr$`(14))

    override fun copyEffects(context: ModelSyncContext) {
        val dst = context.targetModel ?: return
        val src = context.sourceModel ?: return
        dst.editorProModel.chromaEffects = src.editorProModel.chromaEffects
    }

    override fun applySync(context: SyncOverlayContext) {
        val effects = trackSource.slots?.let { value ->
            val channels = ArrayList<NLEChromaChannel>()
            for (segment in value) {
                ListUtils8.addAll(segment.LJIILLIIL(), channels)
            }
            val nodes = ArrayList<NLEResourceNode>()
            for (item in channels) {
                val node = item?.LIZJ()?.LJFF() ?: continue
                nodes.add(node)
            }
            val out = ArrayList<EditorProEffectInfo>()
            for (node in nodes) {
                if (node.LIZLLL().isNullOrEmpty()) continue
                if (node.LIZJ().isNullOrEmpty()) continue
                out.add(EditorProEffectInfo(node.LIZLLL(), node.LJ(), node.LIZJ()))
            }
            ArrayList(CollectionUtils.toSet(out))
        } ?: ArrayList()
        context.editModel?.editorProModel?.chromaEffects = effects
    }
}
