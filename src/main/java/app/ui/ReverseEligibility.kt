/*
 * Decides whether reverse playback may be entered by checking a cached switch, account
 * restriction, a mode setting and a duration limit in turn. isEligible only reads the stored
 * maxDuration, so updateMaxDuration must run for the current model first.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlin.math.max

/**
 * 倒放功能的进入资格判定。
 */
object ReverseEligibility {

    /** 当前模型的最大时长（毫秒），由 updateMaxDuration 刷新。 */
    @JvmField
    var maxDuration: Long = 0L

    /**
     * Evaluated on first access only; later changes in the service's answer are not seen.
     */
    private val enabledValue: Lazy<Boolean> =
        lazy { ServiceProviderImpl().isEnableEpReversePlay() }

    /**
     * 根据模型刷新 maxDuration：取模型总时长与主轨道上各片段资源时长中的最大值。
     */
    @JvmStatic
    fun updateMaxDuration(model: NLEModel?) {
        maxDuration = 0L
        maxDuration = model?.let { m ->
            val timelineEnd = m.duration / 1000
            val trackEnd = m.mainTrack?.let { track ->
                track.LJIILLIIL().fold(0L) { acc, slot ->
                    max(acc, slot.LJIJJLI()?.LIZIZ()?.duration?.div(1000) ?: 0L)
                }
            } ?: 0L
            max(timelineEnd, trackEnd)
        } ?: 0L
    }

    /**
     * 判定是否能进入倒放：
     *  1. 开关关闭 → 不满足
     *  2. 账号受限 → 不满足
     *  3. 模式配置不为 2 → 不满足
     *  4. 最大时长超过配置的秒数 → 不满足
     *  5. 否则满足
     */
    @JvmStatic
    fun isEligible(): Boolean {
        if (!enabledValue.value) return false
        if (ServiceLocator.get().accountService.isRestricted()) return false
        if (ReverseModeSetting.flagValue.value != 2) {
            return false
        }
        // The limit is the config value times 1000; with 60, a maxDuration of 60000 passes and
        // 60001 fails.
        if (maxDuration > ConfigHolder.value.value * 1000) return false
        return true
    }
}
