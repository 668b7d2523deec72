/*
 * Bundles the action, target slot and optional template that the magic executor receives.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel

data class MagicRequest(
    val magicAction: MagicAction,
    val businessParams: EffectSlot,
    val anchor: NLETemplateModel?
)
