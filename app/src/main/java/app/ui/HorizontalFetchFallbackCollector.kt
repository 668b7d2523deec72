/*
 * Does the same forwarding as HorizontalFetchCollector; EffectFetchObserver collects with this one
 * when horizontal mode is off.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.flow.FlowCollector

class HorizontalFetchFallbackCollector(
    private val component: FullWidthHorizontalHelper
) : FlowCollector<FetchResult7<*>> {
    override suspend fun emit(value: FetchResult7<*>) {
        component.collectHorizontalEffectFetchData(value)
    }
}
