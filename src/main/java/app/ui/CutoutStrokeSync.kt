package app.ui

import com.bytedance.ies.nle.editor_jni.NLEMattingStroke
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import kotlin.jvm.internal.AFwS285S0000000_8

class CutoutStrokeSync : NleSyncTask(), EditPageCallback, RenderSyncTask {
    val trackSource = SyncTaskDispatcher.bind(this, AFwS285S0000000_8.`get$arr$`(13))

    override fun copyEffects(context: ModelSyncContext) {
        val dst = context.targetModel ?: return
        val src = context.sourceModel ?: return
        dst.editorProModel.cutoutStrokeEffects = src.editorProModel.cutoutStrokeEffects
    }

    override fun applySync(context: SyncOverlayContext) {
        val items = ArrayList<NLEResourceNode>()
        for (value in trackSource.slots) {
            val stroke = NLESegmentAIMatting.LIZLLL(value?.LJIILIIL()?.LIZIZ())?.let {
                CollectionUtils.getOrNull(0, it.LJIIJJI()) as NLEMattingStroke?
            }
            stroke?.LIZ()?.let { items.add(it) }
        }
        val info = ArrayList(CollectionUtils.toSet(items.map { EditorProEffectInfo(it.LIZLLL(), it.LJ(), it.LIZJ()) }))
        context.editModel?.editorProModel?.cutoutStrokeEffects = info
    }
}
