package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AFwS182S0000000_8

class MaskTypeResolver : SlotValidator {

    private val maskTypes: List<MaskItemData> by LazyFactory2.createLazy(
        AFwS182S0000000_8.`get$arr$`(211)
    )

    override fun validate(nleSlot: NLETrackSlot): FunctionHintState<Int> {
        val nleMask = nleSlot.LJIL().findMask() ?: return ResultFactory.createEmpty()
        val maskType = nleMask.LIZIZ()?.let {
            if (it.LJII() != "none") {
                it.LJII()
            } else null
        } ?: return ResultFactory.createEmpty()

        return ResultFactory.createResult(
            position = maskTypes.find { it.type == maskType }?.position
        )
    }

}
