/*
 * Reacts to effect selection by tag. The beauty tag posts a list-refresh event through the
 * fragment's data channel. "liveguestbeauty" reports the panel's selected effect together with the
 * switcher's active effect. Other tags do nothing.
 */
package app.ui

import com.bytedance.android.live.effect.ForceRefreshSmallItemBeautyListPanel
import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 效果选择回调
 */
class EffectSelectionCallback(
    private val fragment: LiveMultiGuestBeautyEffectFragment
) : EffectChangeListener3 {

    override fun onEffectSelected(effect: LiveEffect, tag: String, abort: Boolean) {
        when {
            // 美颜标签：刷新列表
            tag == EffectConstants.BEAUTY_TAG -> {
                // If dataChannel is null, nothing is posted.
                fragment.dataChannel?.bG2(
                    ForceRefreshSmallItemBeautyListPanel::class.java
                )
            }

            // 多人连麦美颜标签
            tag == "liveguestbeauty" -> {
                // The reported effect is read from the panel, not taken from the effect argument.
                // A null switcher throws NullPointerException.
                val currentEffect = (fragment.lazyValue.value as BeautyEffectPanel2).selectedEffect
                BeautyEffectReporter.report(
                    currentEffect,
                    fragment.switcher!!.activeEffect(),
                    fragment.dataChannel
                )
            }
        }
    }
}
