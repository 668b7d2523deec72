package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS181S0000000_7

internal class MattingPanel(val editor: EditorContext2) {
    private val editModel: DeferredValue2<VideoPublishEditModel?> = LazyFactory2.createLazy(
        AFwS181S0000000_7.`get$arr$`(337)
    )

    var contentView: View? = null

    var background: Drawable? = null
    var label: TuxTextView? = null
    var icon: TuxIconView? = null
    var shadowView: View? = null
    var animation: MattingAnimationView? = null
    val viewListener: AIMattingUiListener? = AIMattingUiListener(this)

    fun reportResult(isOk: Boolean, errorStr: String, msg: String) {
        val slot = editor.getSelectedSlot() ?: return
        val supportExclusiveEffect = editor.getSelectedTrack()?.LJIIJJI() ?: false
        val matting = slot.LJIILIIL() ?: return
        val editInfo = NLESegmentAIMatting.LIZLLL(matting.LIZIZ())
        val mattingType = editInfo?.LJIIIZ()
            ?: EffectTypeFlag.TYPE_AI.swigValue()
        if (!isOk) {
            CutoutMobReporter.reportCutoutResult(
                editModel.value,
                mattingType,
                false,
                errorStr,
                msg,
                supportExclusiveEffect
            )
        } else {
            CutoutMobReporter.reportCutoutResult(
                editModel.value,
                mattingType,
                isOk,
                "-1",
                "",
                supportExclusiveEffect
            )
        }
    }

    fun hideAnimation() {
        animation?.cancelAnimation()
        animation?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }
}
