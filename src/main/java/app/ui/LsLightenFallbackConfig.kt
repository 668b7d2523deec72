/*
 * Bundles a context, fallback scene, corner radii and a holderWH pair; tag, declared in the body,
 * is excluded from equality and copy.
 */
package app.ui

import android.content.Context

data class LsLightenFallbackConfig(
    private val context: Context?,
    private val fallbackScene: FallbackMarker,
    private val circleOption: FallbackCircleOption,
    private val holderWH: Pair<Int?, Int?>?
) {
    internal var tag: Any? = null
}
