/*
 * Handles a click by exporting through the AiLive photo API when the edit model's AiLive photo
 * model is enabled and that API exists; otherwise it hands a callback built from itself, the scene
 * and onNext to the scene's publish check.
 */
package app.ui

import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS261S0300000_15
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * 防抖点击监听：AiLive 实况照片时走导出，否则走发布检查。
 */
class AiLivePhotoClickListener(
    private val bottomScene: EditPublishBottomScene,
    private val onNext: Function0<Unit>,
) : DebouncedClickListener2(600L) {

    var isClicked = false

    override fun onDebouncedClick(view: View) {
        // The flag is read once before branching, so flush runs only when recording was requested.
        val needTrace = MethodIDManager.shouldRecord(72034)
        if (bottomScene.getEditModel12().aiLivePhotoModel.isEnabled() && bottomScene.getAiLivePhotoApi4() != null) {
            bottomScene.getAiLivePhotoApi4()?.exportEdit(true, AwS542S0100000_15(this, 630))
        } else {
            val runPublishCheck = AwS261S0300000_15(this, bottomScene, onNext, 23)
            bottomScene.runPublishCheck(runPublishCheck)
        }
        if (needTrace) {
            MethodIDManager.flush()
        }
    }
}
