/*
 * Shows sticker effects in a five-column grid. A click, a panel selection or a dialog open while
 * isDialogOpen is set emits RetryingEffectState through coroutines launched in the view model's
 * scope. Otherwise the view re-selects whatever ListUtils17.pickFirst returns from the effect
 * source's list for a category. Init also starts a collector of the sticker list state.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS600S0100000_3
import kotlinx.coroutines.launch

/**
 * effectSource may be null, and then every selection below hands null to selectEffectAndRefresh.
 */
class RecentStickerListView(
    parent: ViewGroup,
    val effectSource: ComposerManager2?,
    val viewModel: StickerEffectViewModel,
    dataChannel: DataChannel
) : BaseStickerViewHolder(parent, dataChannel, R.layout.gem, StickerEffectAdapter(dataChannel, viewModel), GridLayoutManager(parent.context, 5)) {

    init {
        // emit suspends, so a click on itemView launches recentStickerInitJob in a coroutine
        // instead of emitting inline.
        bindClick(View.OnClickListener {
            viewModel.viewModelScope.launch { recentStickerInitJob(this@RecentStickerListView) }
        }, itemView)

        // The collector runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when this view goes away.
        viewModel.viewModelScope.launch { observeEffectEvents(this@RecentStickerListView) }
    }

    override fun onDialogOpen() {
        // While isDialogOpen is true, only the retry event is emitted, and the adapter selection
        // below is skipped.
        if (isDialogOpen) {
            viewModel.viewModelScope.launch { stickerSearchEmptyResultJob(this@RecentStickerListView) }
            return
        }

        // The list is keyed by categoryKey, and a null source or null list gives a null selection.
        adapter.selectEffectAndRefresh(this.effectSource?.effectsFor(categoryKey)?.let{
            ListUtils17.pickFirst(it)
        })
    }

    override fun onPanelSelected() {
        // The emit is only launched here, so super.onPanelSelected may run before it completes.
        viewModel.viewModelScope.launch { stickerSearchRecentPanelSelectJob(this@RecentStickerListView) }
        super.onPanelSelected()
    }

    override fun onItemSelected(stickerCategory: StickerCategory2, isPanelSelected: Boolean, selectedCategory: String, onSelect: AwS600S0100000_3?) {
        super.onItemSelected(stickerCategory, isPanelSelected, selectedCategory, onSelect)

        // This uses the selectedCategory argument rather than categoryKey, so the adapter follows
        // the category just chosen.
        adapter.selectEffectAndRefresh(effectSource?.effectsFor(selectedCategory)?.let { ListUtils17.pickFirst(it) })
    }

}
