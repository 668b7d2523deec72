/*
 * Asks the repository for horizontal effects in the context's panel categories and streams every
 * result into the helper. The branch picks the list count and the collector. The trace span closes
 * only after collection ends.
 */
package app.ui

import androidx.lifecycle.asFlow
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

class EffectFetchObserver(
    private val helper: FullWidthHorizontalHelper
) {
    suspend fun observe() {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observerHorizontalEffectFetchDataV1\$1")
        // Horizontal mode caps the effect list count at 2. The other branch passes null and leaves
        // the count to the repository.
        if (helper.isHorizontalMode()) {
            val result = helper.effectRepository.fetchHorizontalEffects(
                categories = ShootContextUtils.getPanelCategories(helper.shortVideoContext),
                isForce = false,
                isAsync = FetchMode.DEFAULT,
                countForFetchEffectList = 2
            )
            // collect suspends for as long as the flow is collected, so the trace end below runs
            // only after collection stops.
            result.asFlow().toFlow().collect(HorizontalFetchCollector(helper))
        } else {
            val result = helper.effectRepository.fetchHorizontalEffects(
                categories = ShootContextUtils.getPanelCategories(helper.shortVideoContext),
                isForce = false,
                isAsync = FetchMode.DEFAULT,
                countForFetchEffectList = null
            )
            result.asFlow().toFlow().collect(HorizontalFetchFallbackCollector(helper))
        }
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observerHorizontalEffectFetchDataV1\$1")
    }
}
