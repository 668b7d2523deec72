/*
 * Returns true from shouldFilter to let one effect through when none is currently applied, the
 * cached time is not today, the type matches effectType and canShow allows it, then tells the
 * clock it was shown.
 */
package app.ui

import android.text.format.DateUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DailyEffectGate(
    private val effectHolder: StickerController,
    private val clock: Clock,
    private val effectType: Int = EffectCategoryUtils.getDefaultType(effectHolder),
    private val canShow: () -> Boolean = {
        EffectEducationUtils.canShowGuide()
    },
) : EffectFilter {

    private val dayCache = DayCache<Boolean>(null)

    private var cachedNow: Long = -1
    // Reads the clock once and keeps that value until shouldFilter replaces it with system time
    // after a showing.
    val now: Long
        get() {
            if (cachedNow == -1L) {
                cachedNow = clock.now()
            }
            return cachedNow
        }

    override fun shouldFilter(typeHint: Int, index: Int, effect: Effect): Boolean {
        if (effectHolder.getCurrentEffect() != null) {
            return false
        }
        val day = dayCache[now] ?: let {
            DateUtils.isToday(now).also {
                dayCache[now] = it
            }
        }
        if (!day && typeHint == effectType && canShow()) {
            cachedNow = System.currentTimeMillis()
            clock.markShown(now)
            return true
        }
        return false
    }

}
