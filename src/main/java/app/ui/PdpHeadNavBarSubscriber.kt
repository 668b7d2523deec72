/*
 * Collects the widget's data holder flow into an EffectEventCollector built with the widget and
 * 81.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget

internal suspend fun PdpHeadNavBarSubscriber(widget: PdpHeadNavBarWidget) {
    TraceSection.begin("PdpHeadNavBarWidget@a47b.initSubscribe\$1")
    widget.dataHolder.flow.collect(EffectEventCollector(widget, 81))
}
