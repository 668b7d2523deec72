package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import kotlin.jvm.internal.AFwS285S0000000_8

class BlendEffectSync : NleSyncTask(), EditPageCallback, RenderSyncTask {
    val trackSource = SyncTaskDispatcher.bind(this, AFwS285S0000000_8.`get$arr$`(12))

    override fun copyEffects(context: ModelSyncContext) {
        val dst = context.targetModel ?: return
        val src = context.sourceModel ?: return
        dst.editorProModel.blendCutoutEffect = src.editorProModel.blendCutoutEffect
        dst.editorProModel.blendMaskEffect = src.editorProModel.blendMaskEffect
    }

    override fun applySync(context: SyncOverlayContext) {
        var model: EditorProEffectInfo? = null
        var video: EditorProEffectInfo? = null
        for (value in trackSource.slots) {
            val matting = NLESegmentAIMatting.LIZLLL(value?.LJIILIIL()?.LIZIZ()) ?: continue
            val node = matting.LJFF() ?: continue
            video = EditorProEffectInfo(node.LIZLLL(), node.LJ(), node.LIZJ())
            break
        }
        for (value in trackSource.slots) {
            val matting = NLESegmentAIMatting.LIZLLL(value?.LJIILIIL()?.LIZIZ()) ?: continue
            val node = matting.LJI() ?: continue
            model = EditorProEffectInfo(node.LIZLLL(), node.LJ(), node.LIZJ())
            break
        }
        context.editModel?.editorProModel?.blendCutoutEffect = video
        context.editModel?.editorProModel?.blendMaskEffect = model
    }
}
