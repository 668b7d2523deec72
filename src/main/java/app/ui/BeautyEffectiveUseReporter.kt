/*
 * Builds and sends one beauty effective-use analytics event for each run, from the values given at
 * construction. run wraps reportEffectiveUse in trace markers and swallows any throwable that
 * ExceptionFilter accepts. reportEffectiveUse first adds the effect's name to AiBeautyLogger's
 * shared usedEffectNames. It then fills the event's fields and sends it.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

class BeautyEffectiveUseReporter(
    val channel: DataChannel,
    val isLiveTakeDefault: Boolean,
    val effect: LiveEffect,
    val beautyValue: Float,
    val isMakeup: Boolean,
    val isRedDot: Boolean
) : Runnable {

    fun reportEffectiveUse() {
        val displayName = effect.effectName
        if (displayName != null) {
            AiBeautyLogger.usedEffectNames.add(displayName)
        }

        val event = LiveEventFactory.createEvent("livesdk_live_take_beauty_effective_use")
        event.setDataChannelLogs(channel)

        // A stored entry for this resource id is sent as-is, whatever its type. Only a missing
        // entry falls back to the config comparison.
        var isDefault: Any? = AiBeautyLogger.defaultValues[effect.resourceId]
        if (isDefault == null) {
            // Nothing recorded for this resource: compare the composer config's two values
            val value = LiveEffectUtils.getComposerConfig(effect)?.value
            val defaultValue = LiveEffectUtils.getComposerConfig(effect)?.defaultValue
            // If getComposerConfig returns null, both values are null and compare equal, so
            // is_default_value becomes 1.
            isDefault = if (value == defaultValue) 1 else 0
        }
        event.putValue(isDefault, "is_default_value")
        event.putValue(if (isLiveTakeDefault) 1 else 0, "is_live_take_default")
        event.putFloat(beautyValue.toDouble(), "beauty_value")
        event.putValue(if (isMakeup) "makeup" else "normal", "beauty_status")

        var detected = BeautySettings.detectTypeStore.detectType()
        // A null detect type is replaced by DetectType.DEFAULT's value, so detect_type is never
        // null.
        if (detected == null) {
            detected = DetectType.DEFAULT.value
        }
        event.putValue(detected, "detect_type")
        event.putValue(if (BooleanHelper.isTrue(isRedDot)) 1 else 0, "is_red_dot")

        AiBeautyLogger.addEffectInfo(event, effect)
        event.send()
    }

    override fun run() {
        TraceLogger.begin("LiveBeautyLogManager\$ReportBeautyEffectiveUseRunnable@97e2.run")
        try {
            reportEffectiveUse()
        } catch (t: Throwable) {
            // Errors the filter does not accept are rethrown
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t
            }
        }
        // This line is reached only when reportEffectiveUse returns normally or its throwable was
        // swallowed.
        TraceLogger.end("LiveBeautyLogManager\$ReportBeautyEffectiveUseRunnable@97e2.run")
    }
}
