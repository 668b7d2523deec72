/*
 * Shows nearby live rooms as a horizontal list inside a view stub and reports per-item show and
 * click analytics. prepareContent builds the RecyclerView, its horizontal LinearLayoutManager and
 * a NearbyAdapter in code and keeps all three in fields that the other methods read. onDataLoaded
 * swaps the adapter's items and extra, onLoadStart asks each visible NearbyViewHolder to report
 * its show, and clearShowReported resets their flags so a later onLoadStart can report them again.
 * Item clicks come back through setPosition with the item's index.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * 附近入口 v3 的 ViewStub 组件,以横向列表展示附近直播间。
 */
class NearbyEntranceV3Module(
    holder: BaseViewHolder3,
    val moduleType: String,
    val positionProvider: () -> Int
) : BaseViewStubHolder(holder) {

    /**
     * These three fields are created in prepareContent and stay null before it runs, so the
     * null-safe calls elsewhere do nothing until then.
     */
    var recyclerView: RecyclerView? = null
    var adapter: NearbyAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    val ratioLazy: Lazy<Number> = lazy {
        DisplayUtils3.getDimension(R.dimen.akt)
    }

    override fun onLoadStart() {
        val visibleContainer = container ?: return
        // Only a visible container reports shows, so a hidden banner produces no show events.
        if (visibleContainer.visibility != View.VISIBLE) return

        val manager = layoutManager
        // With no layout manager both ends are NO_POSITION, so the range check passes and the loop
        // body still runs once with that position.
        val first = manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val last  = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (first
            > last) return

        // The post-increment test makes the walk inclusive: first 2 and last 4 visit 2, 3 and 4,
        // then 4 < 4 ends it.
        var pos = first
        do {
            val vh = recyclerView?.findViewHolderForAdapterPosition(pos)
            if (adapter != null && vh is NearbyViewHolder) {
                vh.reportModuleShow()
            }
        } while (pos++ < last)
    }

    override fun clearShowReported() {
        val visibleContainer = container ?: return
        if (visibleContainer.visibility != View.VISIBLE) return

        val manager = layoutManager
        val first = manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val last  = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (first
            > last) return

        // Walks the visible range the same inclusive way as onLoadStart, clearing the flag instead
        // of reporting.
        var pos = first
        do {
            val vh = recyclerView?.findViewHolderForAdapterPosition(pos)
            if (adapter != null && vh is NearbyViewHolder) {
                vh.showReported = false
            }
        } while (pos++ < last)
    }

    override fun getRatio(): Float = ratioLazy.value.toFloat()

    override fun prepareContent() {
        val visibleContainer = container ?: return
        visibleContainer.prepareViewGroup()
        val context = visibleContainer.context

        recyclerView = RecyclerView(context).apply {
            minimumHeight = 73f.dpToPx().toInt()
        }

        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }.also {
            recyclerView!!.layoutManager = it
        }

        recyclerView?.run {
            // Each item click calls setPosition with that item's position.
            adapter = NearbyAdapter(moduleType, positionProvider) { position ->
                setPosition(position)
            }.also {
                this@NearbyEntranceV3Module.adapter = it
            }
        }

        recyclerView?.addItemDecoration(SpacingItemDecoration(this, 1))
        recyclerView?.addOnScrollListener(LiveFeedScrollListener(this, 5))

        visibleContainer.addView(recyclerView)
    }

    override fun setPosition(position: Int?) {
        val eventName = if (moduleType == "live_merge") {
            "livesdk_toplive_module_click"
        } else {
            "livesdk_livetab_module_click"
        }
        // Four items are reported as 3 rooms; any other count is sent as is, so 2 stays 2, and a
        // missing adapter sends null.
        val roomCount = adapter?.run { if (itemCount == 4) 3 else itemCount }
        // A null position is read as index 0, the same default used for module_sub_position below.
        val room = adapter?.items?.let { ListProtector.get(it, position ?: 0) }?.room
        LiveEventFactory.createEvent(eventName).apply {
            putValue("nearby_module" , key = "module_name")
            putValue(positionProvider(), key = "module_position")
            putValue(roomCount, key = "room_num")
            // The sub-position is one-based: index 0 is sent as 1, index 2 as 3.
            putValue((position ?: 0) + 1, key = "module_sub_position")
            putValue(room?.nearbyInfo?.label, key = "label_info")
            putValue(room?.userCount, key = "viewer_num")
            putValue(room?.id, key = "room_id")
            putValue(room?.ownerUserId, key = "anchor_id")
        }.reportEvent()
    }

    override fun onDataLoaded(response: BaseListResponse<FeedItem, FeedExtra>?) {
        adapter?.run {
            // A null response sets both items and extra to null before the full redraw.
            items = response?.data
            extra = response?.extra
            notifyDataSetChanged()
        }
    }

    override fun getViewStubId(): Int = R.id.view_stub_nearby_entrance_container_v3
}
