/*
 * Reacts to listener callbacks for a sort tab cell. A state update rebuilds the tab state in the
 * cell's view model and refreshes the presenter, while both error callbacks show the same toast on
 * the host.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitNavTabSortCell
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitNavTabViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS584S0100000_22

class PoiRevisitSortTabCallback(val host: HostActivity, val cell: PoiRevisitNavTabSortCell) :
    NearbyListener {

    // 更新排序状态
    override fun updateSortTabState() {
        val viewModelLazy = cell.viewModelLazy
        val viewModel = viewModelLazy.value as PoiRevisitNavTabViewModel
        // A state exists only when the cell has an item; otherwise null is stored. A missing
        // context gives empty label text.
        val sortTabState = if (cell.item != null) {
            SortTabState(
                true,
                cell.context?.getString(R.string.q2n) ?: "",
                false,
            )
        } else {
            null
        }
        // The state is set on the field and pushed through setState before the presenter refresh.
        viewModel.sortTabState = sortTabState
        viewModel.setState(AwS584S0100000_22(sortTabState, 72))
        this.cell.presenter.refresh()
    }

    override fun onError(errorCode: Int) {
        ToastBuilder(this.host).apply {
            setText(
                this@PoiRevisitSortTabCallback.cell.context?.getString(R.string.q2x)
                    ?: "",
            )
            show()
        }
    }

    override fun onErrorDetail(errorCode: Int, errorMsg: String?) {
        ToastBuilder(this.host).apply {
            setText(
                this@PoiRevisitSortTabCallback.cell.context?.getString(R.string.q2x)
                    ?: "",
            )
            show()
        }
    }
}
