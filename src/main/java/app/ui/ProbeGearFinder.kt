/*
 * Chooses a probe-speed gear from the settings for a given resolution and frame rate. An exact
 * match on width, height and fps wins. Otherwise the first gear with the same height and fps is
 * taken, as long as it is not 480x864 and its reduced aspect ratio is not 9:16. Returns null when
 * neither search finds a gear.
 */
package app.ui

import com.ss.pusher.core.params.LiveSdkSetting
import com.ss.pusher.core.params.ProbeSpeedGear

class ProbeGearFinder {
    companion object {
        // 在探测档位中找分辨率和帧率匹配的档位
        @JvmStatic
        fun findProbeGear(setting: LiveSdkSetting, width: Int, height: Int, fps: Int): ProbeSpeedGear? {
            // 完美配对(支持极速测速的分辨率和帧率完全一样)
            return setting.probeSpeedResolutions.find { it.width == width && it.height == height && it.fps == fps }
                ?: run {
                    // 否则找高度和帧率相同、且宽高比不是 9:16 的档位
                    setting.probeSpeedResolutions.find { speedGear ->
                        val g = Pair(speedGear.width, speedGear.height)
                        // 跳过 480x864 的档位
                        if (g.first == 480 && g.second == 864) {
                            return@find false
                        }

                        // Both sides are divided by RatioMath.gcd of the pair. With a greatest
                        // common divisor, 720x1280 reduces by 80 to (9, 16) and is rejected.
                        val realRatio = Pair(g.first / RatioMath.gcd(g.first, g.second), g.second / RatioMath.gcd(g.first, g.second))
                        if (realRatio != Pair(9, 16) && speedGear.height == height && speedGear.fps == fps) {
                            true
                        } else {
                            false
                        }
                    }
                }
        }
    }
}
