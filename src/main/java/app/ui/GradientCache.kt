package app.ui

import android.graphics.drawable.GradientDrawable
import kotlin.jvm.internal.AFwS186S0000000_11

class GradientCache {
    private val drawableA: LazyValue = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(395))
    private val drawableB: LazyValue = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(396))
    private var toggleCount: Int = 0
    private val colorCache: RecentEntryMap = RecentEntryMap()

    private var firstDrawable: GradientDrawable? = null
    private var cachedStart: Int? = null
    private var cachedEnd: Int? = null

    fun getGradient(startColor: Int, endColor: Int, url: String?): GradientDrawable {
        val cached = firstDrawable
        if (cached != null && cachedStart == startColor && cachedEnd == endColor) {
            toggleCount = 0
            return cached
        }
        if (url != null) {
            colorCache.put(url, ColorPair(startColor, endColor))
        }
        // Alternate between two drawables so the previous one is not mutated while still shown
        val drawable = if (toggleCount % 2 == 0) {
            drawableA.value as GradientDrawable
        } else {
            drawableB.value as GradientDrawable
        }
        drawable.setColors(intArrayOf(startColor, endColor))
        toggleCount++
        firstDrawable = drawable
        cachedStart = startColor
        cachedEnd = endColor
        return drawable
    }
}
