/*
 * Waits delayMillis, then switches the widget's icon for the given view to the horizontal-ellipsis
 * resource; the wait and the swap form one trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpHeadNavBarWidget
import com.ss.android.ugc.tiktok.lite.R

class PdpFavoriteTipTask(
    private val delayMillis: Long,
    private val widget: PdpHeadNavBarWidget,
    private val view: View,
) {
    suspend fun run() {
        TraceLogger.begin("PdpHeadNavBarWidget@a47b.showFavoriteTip\$3")
        DelayHelper.delay(delayMillis)
        widget.setIconResource(R.raw.icon_ellipsis_horizontal, view)
        TraceLogger.end("PdpHeadNavBarWidget@a47b.showFavoriteTip\$3")
    }
}
