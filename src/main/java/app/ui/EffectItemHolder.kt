/*
 * Binds one effect in a panel at a fixed panelPosition, loading only the first icon URL and asking
 * the repository to check tag updates. The cell hides itself when the effect filter says so. A tap
 * emits a user-click select request, and state updates refresh download progress and the selected
 * flag.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectItemHolder(
    itemView: View,
    downloadView: StickerDownloadView,
    repository: StickerController2,
    sessionState: EffectRepository8,
    panelState: EffectPanelState,
    val panelPosition: Int
) : EffectViewHolderBase(itemView, downloadView, repository, panelState) {

    /**
     * Kept so that bindContent can call checkTagUpdate on each bind.
     */
    val repo: EffectRepository8 = sessionState

    override fun onClick(view: View) {
        val effect = data ?: return
        val adapterPosition = adapterPosition
        if (-1 == adapterPosition) return

        // panelIndex is -1 when no tab is selected.
        val currentPanel = panelState.getTaskQueue().getSelectedTabLive().value
        val panelIndex = currentPanel?.index ?: -1
        // The order is one-based: adapter position 0 is sent as order 1.
        val bundle = Bundle().apply { putInt("order", adapterPosition + 1) }
        val request = StickerSelectRequest<Effect>(
            effect = effect,
            position = panelPosition,
            panelIndex = panelIndex,
            userClick = true,
            forceApply = true,
            extra = bundle,
            stickerEventSender = null,
            binderSelectEvent = null,
            callback = null
        )
        dataSource.emitSelect(request)
    }

    override fun bindContent(position: Int, data: Effect) {
        EffectImageLoader.loadImage(
            downloadView,
            data,
            data.iconUrl.urlList?.firstOrNull(),
            null,
            null
        )
        repo.checkTagUpdate(data, TagUpdateCallback())
        if (effectFilter?.shouldFilter(categoryIndex, position, data) == true) {
            // Hiding is posted so it runs after the current layout pass; 8 is View.GONE.
            HandlerHook.viewPost(itemView) { ViewUtils5.setVisibility(8, itemView) }
        }
    }

    override fun onBindExtra(position: Int, status: DownloadState7?, progress: Int?, data: Any) {
        bindEffectState(data as Effect, status, progress, position)
    }

    override fun bindEffectState(
        effect: Effect,
        status: DownloadState7?,
        progress: Int?,
        position: Int
    ) {
        // Updates for effects other than the bound one are ignored, as in the base holder; the
        // selected flag is recomputed on every update.
        if (effect.effectId != data?.effectId) return
        updateDownloadState(status, progress)
        if (EffectCategoryUtils2.isSelected(panelState, effect)) setSelectedState(true) else setSelectedState(
            false
        )
    }
}
