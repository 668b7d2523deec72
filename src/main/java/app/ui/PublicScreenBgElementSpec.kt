/*
 * Sets up the public screen background element: it attaches a callback with the layer context,
 * always observes shrink state, and adds the alpha gradient observer only when the switch is on.
 */
package app.ui

import android.animation.Animator
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationDurationSetting
import com.bytedance.android.live.setting.LivePublicScreenBgAnimationSwitchSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS365S0200000_6

class PublicScreenBgElementSpec(
    layerContext: LayerContext
) : GroupableElementSpecImpl(R.id.rrr) {
    var animateEnabled = false
    var animator: Animator? = null
    var alphaStart = 0.2f
    var alphaEnd = 0.5f
    val durationMs = LivePublicScreenBgAnimationDurationSetting.getValidValue()
    val switchEnabled = LivePublicScreenBgAnimationSwitchSetting.getValue()

    init {
        onAttach(AwS365S0200000_6(layerContext, this, 65))
        addSceneObserver(PublicScreenShrinkStateObserver(this))
        // The switch is read once in a field initializer, so a later change to the setting does
        // not add or remove the gradient observer for this instance.
        if (switchEnabled) {
            addSceneObserver(BackgroundAlphaGradientObserver(this))
        }
    }
}
