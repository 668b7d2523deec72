/*
 * Handles a tap on one gift-sub template card. Taps are ignored while a send is in progress, and
 * templates not marked for display only show a toast. Otherwise the tapped card is highlighted,
 * its GiftSubInfo is passed to the adapter, and a click event is logged.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.GiftSubTemplateInfo

class GiftSubItemClickListener(
    val holder: GiftSubTemplateAdapter,
    val info: GiftSubTemplateInfo,
    val subInfo: GiftSubInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (holder.subState.sending) return
        if (!info.shouldDisplay) {
            ToastUtils.show(R.string.xeb)
            return
        }
        // Tapping the already selected view does nothing, so no repeat selection or event is
        // logged.
        if (v != holder.selectedView) {
            // 防止重复点击选中同一张卡片
            holder.highlightView(v)
            holder.onTemplateSelected(subInfo)
            holder.viewModel.tracker.also { t ->
                LiveEventFactory.createEvent("livesdk_subscription_gift_sub_detail_page_click")
                    .apply(t::fillEntranceParams)
                    .apply(t::fillUserParams)
                    .send()
            }
        }
    }
}
