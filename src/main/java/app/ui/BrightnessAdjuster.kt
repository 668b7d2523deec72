package app.ui

import android.provider.Settings
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.property.LifecycleContentObserver
import kotlin.jvm.internal.AFwS178S0000000_4

object BrightnessAdjuster {
    val defaultBrightnessLazy = lazy(AFwS178S0000000_4.`get$arr$`(2811))

    fun getDefaultBrightness(): Float {
        return (defaultBrightnessLazy.value as Number).toFloat()
    }

    fun applyBrightness(c: HostActivity, owner: LifecycleOwner, stage: PublishStateBase) {
        if (DawnSetting.setting.value as Boolean) return
        if (!BrightnessEnhanceConfigHolder.enable || getDefaultBrightness() == -1f) return
        val shouldEnhance = when (stage) {
            PublishStateEdit -> BrightnessEnhanceConfigHolder.enhanceRecord
            PublishStateDraft -> BrightnessEnhanceConfigHolder.enhanceEdit
            PublishNoopState -> BrightnessEnhanceConfigHolder.enhancePublish
        }
        if (!shouldEnhance) return
        if (SettingsManager.getInstance().getBoolean(31744, "creative_tools_opti_max_brightness", true, false) && getDefaultBrightness() != 255f) return
        val i: Int = try {
            Settings.System.getInt(c.contentResolver, "screen_brightness")
        } catch (e: Exception) {
            -1
        }
        val ratio = i / getDefaultBrightness()
        // Pick the boost band matching the current brightness ratio
        val brightnessBand: BrightnessBand = when {
            ratio < 0 || ratio > 0.88235295f || BrightnessBand0.excludedLevels.contains(i) -> BrightnessBand0.band
            BrightnessBand1.range.matches(ratio) -> BrightnessBand1.band
            BrightnessBand2.range.matches(ratio) -> BrightnessBand2.band
            BrightnessBand3.range.matches(ratio) -> BrightnessBand3.band
            else -> BrightnessBand0.band
        }
        val j = brightnessBand.brightnessDelta()
        if (j == 0) return
        val target = (i + j / 255f * getDefaultBrightness()) / getDefaultBrightness()

        val lp: WindowManager.LayoutParams = c.window.attributes
        lp.screenBrightness = when {
            target < 0.0f || target >= 1.0f -> WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            else -> target
        }
        c.window.attributes = lp
        c.contentResolver.registerContentObserver(
            Settings.System.getUriFor("screen_brightness"),
            true,
            LifecycleContentObserver(c, BPEAHandler(), owner)
        )
    }
}
