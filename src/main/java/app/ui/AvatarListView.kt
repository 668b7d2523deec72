/*
 * Hosts a RecyclerView of avatars inside a FrameLayout and feeds it through a lazily created
 * AvatarAdapter3. setAvatars cuts the list down to one row's worth when
 * MultiHangoutLiveCardOptimizeSetting is on, and records the full size for the +N cell.
 * setScrollState passes the scroll flag to the adapter, and when scrolling stops it runs the tasks
 * held in pendingLoads. Detaching the view or removing a child empties that queue.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHangoutLiveCardOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLivePendingAvatarTaskCountSetting
import com.ss.android.ugc.aweme.toplive.cell.multi.`MultiTopLiveAvatarListView$1`

import kotlin.jvm.internal.AwS560S0100000_33
import kotlin.jvm.internal.AwS595S0100000_33

class AvatarListView(
    context: Context,
    attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    @JvmField
    var onViewClick: (() -> Unit)? = null
    @JvmField
    val adapterLazy = LazyFactory2.create(AwS560S0100000_33(this, 1612))
    /**
     * The lazy value is cast here, so the factory given to adapterLazy has to produce an
     * AvatarAdapter3.
     */
    private val adapter: AvatarAdapter3
        get() = adapterLazy.getValue() as AvatarAdapter3
    @JvmField
    var isScrolling: Boolean = false
    @JvmField
    val pendingLoads = TaskQueue4<() -> Unit>()
    @JvmField
    val pendingTaskCount = MultiTopLivePendingAvatarTaskCountSetting.getValue()
    /**
     * Counts how many 42 dp slots fit after a 58 dp reserve, truncated toward zero: on a 1080 px
     * screen where 58 dp is 174 px and 42 dp is 126 px, (1080 - 174) / 126 = 7.19, so 7.
     */
    @JvmField
    val maxVisibleCount =
        ((ResourceUtils4.getScreenWidth() - ResourceUtils4.dpToPx(58.0f).toInt()).toFloat() / ResourceUtils4.dpToPx(42.0f).toInt()).toInt()

    init {
        val view = RecyclerView(context)

        // 根据设置选择布局管理器
        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            // 使用普通的 LinearLayoutManager
            view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            // 使用原有的布局管理器
            view.layoutManager = `MultiTopLiveAvatarListView$1`(context)
        }

        // Reading adapter here is what first creates it through adapterLazy.
        view.adapter = adapter
        // With no item animator, notifyDataSetChanged redraws cells without change animations.
        view.itemAnimator = null
        addView(view, FrameLayout.LayoutParams(-1, -2))
        // spacing is a getter with no backing field, so init can read it even though it is
        // declared later: 6 dp with the setting on, 8 dp with it off.
        view.addItemDecoration(SpacingDecoration6(ResourceUtils4.dpToPx(spacing).toInt()))
        view.setNestedScrollingEnabled(false)
        ViewUtils.setThrottledClick(500L, this,
            AwS595S0100000_33(this, 164)
        )
        view.addOnItemTouchListener(OutsideTouchDismisser(this))
    }

    private val spacing: Float
        get() = if (MultiHangoutLiveCardOptimizeSetting.isEnable()) 6.0f else 8.0f


     fun setAvatars(list: List<ImageModel>) {
        val adapter = this.adapter
        var filteredList = list

        // With the setting off, the full list is shown, and totalCount and isTruncated keep
        // whatever values they had before.
        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            // 新优化逻辑：只保留一行头像
            adapter.totalCount = list.size

            // 获取一行能显示的最大数量（通过 maxVisibleCount）
            val maxDisplayCount = adapter.listView.maxVisibleCount

            // 只显示最多一行的头像（最多 maxDisplayCount 个）
            if (list.size > maxDisplayCount) {
                // 超过一行，最后一个位置显示 "+N"
                adapter.isTruncated = true
                // Both branches take the same number of avatars; only isTruncated differs.
                // coerceAtLeast(1) keeps at least one avatar when maxVisibleCount is 0. With 7
                // visible, 12 avatars keep 7 and are marked truncated, while 5 avatars keep all 5.
                filteredList = CollectionUtils.take(list, maxDisplayCount.coerceAtLeast(1))
            } else {
                // 不超过一行，显示所有头像，不显示 "+N" 按钮
                adapter.isTruncated = false
                filteredList = CollectionUtils.take(list, maxDisplayCount.coerceAtLeast(1))
            }
        }

        adapter.avatars = filteredList
        // Rebinds everything, since the count and the view types may all have changed.
        adapter.notifyDataSetChanged()
    }
    fun setOnAddClickListener(function: () -> Unit) {
        adapter.onAddClick = AwS560S0100000_33(function, 1610)
    }

    fun setOnAvatarClickListener(function: () -> Unit) {
        adapter.onAvatarClick = AwS560S0100000_33(function, 1611)
    }

     fun setOnViewClickListener(function: () -> Unit) {
        this.onViewClick = function
    }

     fun setScrollState(isScrolling: Boolean) {
        // A call with the current value does nothing, so the queue drains only on a change from
        // scrolling to not scrolling.
        if (this.isScrolling != isScrolling) {
            this.isScrolling = isScrolling
            Logger20.log("AvatarListView", "Scroll state changed: isScrolling=${this.isScrolling}")
            // Affects only cells bound after this; cells already bound are not rebound here.
            adapter.scrolling = isScrolling

            // 滚动停止时，处理暂存的任务
            if (!this.isScrolling) {
                Logger20.log("AvatarListView", "Processing ${pendingLoads.size} pending avatar loads")
                // isEmpty is checked again on each pass, so a task that adds another entry to
                // pendingLoads is also run in this same call.
                while (pendingLoads.isEmpty()==false) {
                    val task = pendingLoads.removeFirst()
                    task.invoke()
                }
            }
        }
    }

    fun clearPendingLoads() {
        pendingLoads.clear()
    }

    /**
     * Queued tasks are dropped once the view leaves the window, so none run for a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPendingLoads()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Always returns false, so touches reach the RecyclerView child, and it lets ancestors
        // intercept again even if a child had blocked them.
        parent.requestDisallowInterceptTouchEvent(false)
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(false)
        return super.onTouchEvent(ev)
    }

    /**
     * Any child removal, including the RecyclerView itself, also drops the queued tasks.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        clearPendingLoads()
    }
}
