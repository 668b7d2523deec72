/*
 * Forwards each fetch result the flow emits, unchanged, to the helper's
 * collectHorizontalEffectFetchData; EffectFetchObserver uses it in horizontal mode.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.flow.FlowCollector

class HorizontalFetchCollector(
    private val component: FullWidthHorizontalHelper
) : FlowCollector<FetchResult7<*>> {
    override suspend fun emit(value: FetchResult7<*>) {
        component.collectHorizontalEffectFetchData(value)
    }
}
