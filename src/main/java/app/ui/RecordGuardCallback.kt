/*
 * Guards a sticker action before running it. If recording is enabled, recording is allowed.
 * Otherwise an undownloaded current effect may be reapplied through the panel animator.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

class RecordGuardCallback(
    private val recordPanel: RecordPanelApi,
    private val handler: AigcOfflineEffectHandler,
) : StickerAction5 {
    override fun onAction(action: kotlin.jvm.functions.Function0<kotlin.Unit>) {
        if (recordPanel.isEnabled.value == true) {
            recordPanel.setRecordAllowed(true, true, false)
        } else {
            val current = handler.effectPanelView?.getCurrentEffect()?.value
            if (current != null && !current.isDownloaded) {
                SettingsManager.LIZLLL()
                // The animator call is skipped when this setting is on; the default is false.
                if (!SettingsManager.LIZ("aigc_effect_switch_record_killswitch", false)) {
                    handler.effectPanelView?.getAnimator()?.setEffect(handler.effectPanelView?.getCurrentEffect()?.value, false)
                }
            }
        }
        // The action runs in every branch, after the guard.
        action.invoke()
    }
}
