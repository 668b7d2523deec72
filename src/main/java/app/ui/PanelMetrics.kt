/*
 * Holds a density and a context, plus two Int values that LazyFactory2 builds from this instance.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS535S0100000_8

class PanelMetrics(
    val density: Float,
    val context: Context
) {
    val widthLazy: DeferredValue2<Int> = LazyFactory2.create(AwS535S0100000_8(this, 1009))
    val heightLazy: DeferredValue2<Int> = LazyFactory2.create(AwS535S0100000_8(this, 1008))
}
