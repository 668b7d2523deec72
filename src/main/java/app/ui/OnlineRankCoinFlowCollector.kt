/*
 * Feeds the view model's coinState flow into a StateCollector built from the widget and 14. It
 * opens a trace section first.
 */
package app.ui

import Y.StateCollector
import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget

class OnlineRankCoinFlowCollector(
    private val model: AudienceRankingEntranceViewModel,
    private val widget: OnlineAudienceRankWidget
) {
    suspend fun run() {
        // No matching endSection follows, since collection only stops through cancellation or an
        // exception.
        TraceHelper.beginSection("OnlineAudienceRankWidget@5757.initViewModelFlowObservers\$1\$1")
        // Collects for as long as the coroutine lives; never returns normally
        model.coinState.collect(StateCollector(widget, 14))
    }
}
