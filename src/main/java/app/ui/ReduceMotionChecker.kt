/*
 * Reports reduced motion as true when every system animation scale reads as non-positive,
 * otherwise falls back to a stored boolean from a lazily resolved Keva store, with any failure
 * there giving false.
 */
package app.ui

import android.content.Context
import android.provider.Settings
import com.bytedance.keva.Keva

/**
 * 减少动效检测：所有可能崩溃的外部调用都包裹 try-catch。
 */
internal object ReduceMotionChecker {
    /**
     * Resolved once on first use; a missing service or null result leaves it null, so the check
     * returns false.
     */
    private val kevaLazy by lazy {
        ServiceManager.getService<(String) -> Keva?>()?.invoke("activity_status_keva_id")
    }

    fun isReduceMotionEnabled(context: Context): Boolean {
        if (hasNoAnimationScale(context)) return true
        return try {
            kevaLazy?.getBoolean("reduce_motion_enabled", false) ?: false
        } catch (e: Throwable) {
            false
        }
    }

    // 任一缩放读取失败或大于 0 时视为动画开启
    private fun hasNoAnimationScale(context: Context): Boolean {
        return try {
            // NaN also counts as off, since !(scale > 0f) holds for it.
            AnimationScaleSettings.ANIMATION_SCALE_KEYS.all { key ->
                val contentResolver = context.contentResolver
                try {
                    val scale = Settings.Global.getFloat(contentResolver, key)
                    !(scale > 0f)
                } catch (e: Throwable) {
                    false
                }
            }
        } catch (e: Throwable) {
            // Reached if the key list or contentResolver access throws, so such failures count as
            // reduced motion.
            true
        }
    }
}
