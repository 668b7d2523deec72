/*
 * Looks up the image's dominant color through the shared ImageColorCache and paints the fragment's
 * background view with it, between trace begin and end markers. A null color or an absent
 * background view leaves the background as it was.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.ui.InnerFlowFragment

class InnerFlowBackgroundUpdateJob(
    private val image: Image,
    private val fragment: InnerFlowFragment
) {
    suspend operator fun invoke() {
        TraceLogger.begin("InnerFlowFragment@4257.updateBackground\$1")
        val imageColorCache = ImageColorProvider.imageColorCache
        val backgroundColor = imageColorCache.getDominantColor(image)
        if (backgroundColor != null) {
            fragment.backgroundView?.background = ColorDrawable(backgroundColor)
        }
        TraceLogger.end("InnerFlowFragment@4257.updateBackground\$1")
    }
}
