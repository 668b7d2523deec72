/*
 * Keeps an activity, a downgraded flag and a lazily built value, and offers a static helper that
 * hands screen brightness back to the system. The helper writes the window attributes only when
 * brightness is not already -1, so a repeated call does nothing. Any exception while reading or
 * writing the attributes is logged and swallowed, so callers never see a failure.
 */
package app.ui

import android.app.Activity
import android.view.WindowManager
import kotlin.jvm.internal.AwS546S0100000_19

class BrightnessDowngrade(activity: HostActivity) {
    var downgraded: Boolean = false
    val activity: Activity = activity
    /**
     * Built once at construction by LazyFactory2 from an AwS546S0100000_19 that holds this
     * instance.
     */
    val lazyValue: LazyValue = LazyFactory2.createLazy(AwS546S0100000_19(this, 2424))

    companion object {
        @JvmStatic
        fun restoreScreenBrightness(activity: Activity) {
            try {
                val attributes: WindowManager.LayoutParams = activity.window.attributes
                // -1 lets the window follow the system brightness again
                if (attributes.screenBrightness != -1.0f) {
                    attributes.screenBrightness = -1.0f
                    // The attributes are assigned back because changing the LayoutParams alone
                    // does not apply the new brightness to the window.
                    activity.window.attributes = attributes
                    Logger26.info("BrightnessDowngrade", "restoreScreenBrightness success")
                }
            } catch (e: Exception) {
                // The exception is logged with its stack trace and not rethrown.
                Logger26.error("BrightnessDowngrade", "restoreScreenBrightness error", e)
            }
        }
    }
}
