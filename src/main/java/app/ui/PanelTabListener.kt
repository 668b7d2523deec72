/*
 * Reacts to sticker tab changes. It stores the config on the host, saves the item's name and title
 * to the background view, and selects the matching pager panel, falling back to position 0. For
 * the search tab it also sets the recommended effect, fills empty search stickers from the
 * trending channel, and can post the search dialog event. Attach and detach do nothing.
 */
package app.ui

import com.bytedance.android.live.effect.StickerSearchDialogEvent
import com.bytedance.android.live.effect.TrendingPanelStickerChannel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class PanelTabListener(
    val host: LiveStickerDialogView
) : ItemStateListener {
    override fun onAttach(data: EffectConfig?) {
    }

    override fun onDetach(data: EffectConfig?) {
    }

    override fun onStateChanged(data: EffectConfig?, fromUser: Boolean, showSearch: Boolean) {
        host.currentConfig = data
        val item = data?.data as? EffectItemState
        host.backgroundEffectView?.saveEffect(item?.name, item?.title)
        if (item?.name == "search") {
            val searchData = host.searchPanel.searchData
            searchData.recommendedEffect = EffectRepository.getInstance()
                .getEffects(LiveSticker.SEARCH_PANEL_KEY)?.firstOrNull()
            // An existing sticker list is kept; an absent channel value becomes an empty list.
            if (searchData.stickers.isEmpty()) {
                searchData.stickers =
                    host.dataChannel.get(TrendingPanelStickerChannel::class.java) as List<LiveEffect>?
                        ?: mutableListOf()
            }
            if (showSearch) {
                // Posted only when the caller asks, so tab switches can fill search data without
                // opening the dialog.
                host.dataChannel.post(StickerSearchDialogEvent::class.java, true)
            }
        }
        host.pagerAdapter.selectPanel(data?.position ?: 0)
    }
}
