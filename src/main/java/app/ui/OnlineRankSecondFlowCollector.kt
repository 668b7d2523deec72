/*
 * Feeds the view model's eventFlow into a StateCollector built from the widget and 15. It opens a
 * trace section first.
 */
package app.ui

import Y.StateCollector
import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget

class OnlineRankSecondFlowCollector(
    private val model: AudienceRankingEntranceViewModel,
    private val widget: OnlineAudienceRankWidget
) {
    suspend fun run() {
        // No matching endSection follows, since collection only stops through cancellation or an
        // exception.
        TraceHelper.beginSection("OnlineAudienceRankWidget@5757.initViewModelFlowObservers\$1\$2")
        // Collects for as long as the coroutine lives; never returns normally
        model.eventFlow.collect(StateCollector(widget, 15))
    }
}
