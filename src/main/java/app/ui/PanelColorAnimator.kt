/*
 * Fades a view's background from the panel color to a theme attribute color. The ARGB animation
 * waits 3 seconds, then runs for 300 ms. Both colors are resolved lazily on first use and reused
 * afterwards.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class PanelColorAnimator(val view: View) {
    var animator: ObjectAnimator? = null
    var disappearAnimator: ObjectAnimator? = null

    /**
     * lazy caches the first result, including null, so later theme changes are not picked up.
     */
    private val fromColor by lazy(this::getPanelColor)
    private val toColor by lazy {
        view.context?.let { resolveColor(R.attr.ceo, it) }
    }

    fun playDisappearAnimation() {
        AppearEventLogger2.logEvent("disappear")
        // Cancelling first keeps at most one fade running. The event is logged even when the
        // colors below are missing.
        disappearAnimator?.cancel()
        val to = toColor ?: return
        val from = fromColor ?: return
        disappearAnimator = ObjectAnimator.ofInt(view, "backgroundColor", from, to).apply {
            // ArgbEvaluator blends each color channel, instead of interpolating the packed int as
            // one number.
            setEvaluator(ArgbEvaluator())
            startDelay = 3 * 1000L
            duration = 300L
            startAnimator()
        }
    }

    fun getPanelColor(): Int? {
        return view.context?.run {
            if (ThemeUtils.isDarkMode(this)) {
                resolveColor(R.attr.c70, this)
            } else {
                // Only light mode has a fixed fallback color. Dark mode returns null when the
                // attribute can't be resolved, and then no animation plays.
                resolveColor(R.attr.enh, this) ?: 0xFF20D5EC.toInt()
            }
        }
    }
}
