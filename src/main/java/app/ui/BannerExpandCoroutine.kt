/*
 * After waiting delayMillis, works out the expanded height of the banner at the given adapter
 * position, starts loading that holder's expanded image, records the item's effect id for logging
 * and asks the widget to expand to that height.
 */
package app.ui

import com.bytedance.android.livesdk.model.BannerInRoom

internal suspend fun bannerExpandCoroutine(delayMillis: Long, bannerView: NativeBannerViewImpl, banner: BannerInRoom, position: Int) {
    TraceSection.begin("NativeBannerViewImpl@d53e.startExpandJob\$1")
    DelayHelper.delay(delayMillis)
    val expandedHeightNative: Int
    val item = bannerView.buildItem(banner, null)
    val adapter = bannerView.adapter as? BannerAdapter
    if (adapter != null) {
        val recyclerView = adapter.recyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        // The height is -1 when the adapter has no RecyclerView, no holder is bound at the
        // position (for example when it is scrolled off screen), or the holder is some other type.
        expandedHeightNative = if (holder is BaseBannerViewHolder) holder.getExpandedHeight() else -1
    } else {
        // Fallback height of 56dp when no banner list is attached
        expandedHeightNative = DimenUtils3.toPx(DpConverter.toDp(56))
    }
    Logger20.info("NativeBannerViewImpl", "startExpandJob: ".plus(expandedHeightNative))
    if (adapter != null) {
        val recyclerView = adapter.recyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (holder is BaseBannerViewHolder) {
            holder.loadExpandedImage()
        }
    }
    // The key is banner.hashCode(), so a later expand of an equal banner overwrites the earlier
    // effect id.
    bannerView.logKeyMap.put(banner.hashCode(), item.effectId)
    val widget = bannerView.widget
    // With no widget attached, the height and item are still computed but nothing expands.
    if (widget != null) {
        widget.requestExpand(expandedHeightNative, item, GuidanceCallback(bannerView))
    }
    TraceSection.end("NativeBannerViewImpl@d53e.startExpandJob\$1")
}
