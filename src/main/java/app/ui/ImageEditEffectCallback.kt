package app.ui

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS123S1200000_15

class ImageEditEffectCallback(val scene: ImageEditRootScene) : EffectActionListener {
    override fun onEffectApplied(effect: Effect, source: String) {
        scene.activityHost()?.applyEffect(effect, source)
    }

    override fun onEffectFailed(effect: Effect, source: String) {
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744,"studio_customer_sticker_add_box_error", true, true)) {
            val stickerBoxController = scene.stickerBoxController
            if (stickerBoxController != null) {
                stickerBoxController.runOnReady(AwS123S1200000_15(scene, effect, source, 10))
                return
            }
        }
       scene.onEffectApplied(effect, source)
    }

    override fun onPanelShown() {
        scene.activityHost()?.onPanelShown()
        val container = scene.findLogicContainer().getContainer()
        if (container != null) {
            (container.getOrNull(null, AudioController::class.java) as AudioController?)?.dispatch(AFwS242S0000000_15.`get$arr$`(268))
        }
    }

    override fun onPanelDismissed() {
        scene.activityHost()?.onPanelDismissed()
        val container = scene.findLogicContainer().getContainer()
        if (container != null) {
            (container.getOrNull(null, AudioController::class.java) as AudioController?)?.dispatch(AFwS242S0000000_15.`get$arr$`(267))
        }
    }
}
