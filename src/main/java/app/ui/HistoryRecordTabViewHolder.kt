/*
 * Binds one history tab. It sets up the record list with HistoryDailyAdapter, starts the first
 * load as soon as it is built, and maps each HistoryLoadState reported back onto the status view.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM
import com.ss.android.ugc.tiktok.lite.R

class HistoryRecordTabViewHolder(
        val view: View,
        var tab: HistoryRecordTab,
        val viewModel: HistoryRecordPageVM
) : RecyclerView.ViewHolder(view) {

    val recordList = view.findViewById<RecyclerView>(R.id.f3x)
    val statusView = view.findViewById<StatefulLoadView>(R.id.ja9)
    val coordinator = view.findViewById<ScrollCoordinatorView>(R.id.j_l)

    var initialLoad = true

    /**
     * Runs for each result passed back from refreshItem; only the state is used, and the first
     * call clears initialLoad.
     */
    val callback: (HistoryLoadState, HistoryRecordPage) -> Unit = { state, _ ->
        if (initialLoad) {
            initialLoad = false
        }
        state.updateUI()
    }

    init {
        recordList.adapter = HistoryDailyAdapter(tab, viewModel)
        recordList.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Loading starts only after the adapter and layout manager are set, so results have a list
        // to render into.
        loadData()
        recordList.addOnScrollListener(HistoryScrollListener(this, 9))
    }

    fun loadData() {
        statusView.showLoading()
        // Uses a new HistoryRecordRequest rather than tab.preRequest.
        viewModel.refreshItem(
                view.context, tab,
                HistoryRecordRequest(0, 0, 6, 0),
                false
        ) { state, page -> callback(state, page) }
    }

    private fun HistoryLoadState.updateUI() {
        // Every state other than INIT and FAIL, such as SUCCESS and NO_RECORD, hides the status
        // view.
        when (this) {
            HistoryLoadState.INIT -> statusView.showLoading()
            HistoryLoadState.FAIL -> {
                statusView.showError()
            }
            else -> {
                statusView.hideStatus()
            }
        }
    }
}
