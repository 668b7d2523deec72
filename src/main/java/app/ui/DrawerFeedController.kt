/*
 * Builds and updates a drawer panel for the "foru" tab, with all state kept in shared mutable
 * fields of this singleton. fetchForYouFeed asks for feed data, and calls are spaced out by
 * lastRequestTime. bindFeedData stores a response and its item count. On its first usable call it
 * creates a 4-column grid in forYouContainer and inflates a header row into followContainer. On
 * every call it resizes the grid and redraws the header. isCompact picks between two modes: one
 * shows the fifth and sixth items as avatars in the header, the other grows the grid to at most
 * three rows and turns the arrow 180 degrees. After binding or tab selection, one of two checkers
 * is posted to the container.
 */
package app.ui

import Y.SwitchingConsumer2
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.feed.api.FeedApi
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.feed.adapter.viewholder.DrawerFollowingViewHolder
import com.bytedance.android.livesdk.livesetting.other.LiveSquareInboxRefreshIntervalSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawerFollowSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

object DrawerFeedController {

    // 视图引用
    var forYouContainer: ViewGroup? = null
    var followContainer: ViewGroup? = null
    var recyclerView: SwipeGuardRecyclerView? = null
    var scrollListener: ScrollFeedbackListener? = null
    var feedAdapter: FeedState2? = null

    var followHeaderView: View? = null
    var avatarView1: AvatarView6? = null
    var avatarView2: AvatarView6? = null
    var moreAvatarView: AvatarView6? = null
    var tabIconView1: View? = null
    var tabIconView2: View? = null
    var tabIconView3: View? = null
    var badgeView1: LiveGradientCircleView? = null
    var badgeView2: LiveGradientCircleView? = null
    var badgeView3: LiveGradientCircleView? = null
    var dividerView: View? = null
    var titleText: ScalableTextView2? = null
    var arrowIcon: LiveIconView? = null

    /**
     * Holds the last response given to bindFeedData. updateFollowTabs reads its items at index 4
     * and 5 from here.
     */
    var feedResponse: BaseListResponse<FeedItem, FeedExtra>? = null
    var isDelayCanceled: Boolean = false
    var isRefreshing: Boolean = false
    /**
     * Delay in milliseconds for the posted checkers. It is non-zero only while onForYouTabSelected
     * runs, so posts made from bindFeedData run with no delay.
     */
    var delayMillis: Long = 0
    var isTabActive: Boolean = false
    /**
     * When true and there are more than 4 items, the grid grows to several rows and the arrow is
     * turned. When false, the header shows avatars instead.
     */
    var isCompact: Boolean = false
    var currentTab: String = ""
    var context: Context? = null
    var clickEvent: String = "click"
    /**
     * Set to 90dp the first time updateLayoutHeight runs. If dpToPx returned 0 because there was
     * no context, it is worked out again on the next call.
     */
    var cardHeight: Int = 0
    var badgeColor: Int = 0
    /**
     * Set from the response size, and 0 for a null response or null data. The thresholds 4, 5 and
     * 6 decide the grid height, which avatar slots show and the margins.
     */
    var feedItemCount: Int = 0
    /**
     * These two flags make each container's one-time setup run once. They are set only when
     * context, the container and the "foru" tab are all present.
     */
    var firstContainerBound: Boolean = false
    var secondContainerBound: Boolean = false
    /**
     * Holds the elapsedRealtime of the last request sent. It starts at 0, so the first fetch
     * passes once uptime is past the refresh interval.
     */
    var lastRequestTime: Long = 0

    var isFollowNavigated: Boolean = false

    /**
     * Posts MoreShowChecker only when the delay is not cancelled, the tab is active, the panel is
     * not compact, there are more than 4 items and the header title exists.
     */
    fun postDelayedRefresh() {
        if (!isDelayCanceled && isTabActive && !isCompact && feedItemCount > 4 && titleText != null) {
            val delay = delayMillis
            val container = forYouContainer
            if (container != null) {
                HandlerHook.viewPostDelay(container, MoreShowChecker.INSTANCE, delay)
            }
        }
    }

    /**
     * This condition is the opposite of postDelayedRefresh on isCompact and item count. For
     * example, 6 items with isCompact false post MoreShowChecker, while 3 items post
     * SkylightShowChecker instead.
     */
    fun postDelayedShowTask() {
        if (isRefreshing || !isTabActive || (!isCompact && feedItemCount > 4)) return
        val delay = delayMillis
        val container = forYouContainer
        if (container != null) {
            HandlerHook.viewPostDelay(container, SkylightShowChecker.INSTANCE, delay)
        }
    }

    /**
     * Works only while the grid container is VISIBLE. It looks only at children attached to the
     * RecyclerView now, not at every adapter position.
     */
    fun refreshVisibleHolders() {
        val container = forYouContainer
        if (container == null || container.visibility != View.VISIBLE) return
        val rv = recyclerView ?: return
        val childCount = rv.childCount
        // Each attached child is mapped to its own holder.
        for (i in 0 until childCount) {
            val holder = rv.getChildViewHolder(rv.getChildAt(i))
            if (feedAdapter != null && holder is DrawerFollowingViewHolder) {
                holder.refreshVisibilityState()
            }
        }
    }

    /**
     * Hides the container first (8 is View.GONE). With no items it returns early and the container
     * stays hidden.
     */
    fun updateLayoutHeight() {
        forYouContainer?.let { ViewUtils2.setGroupVisibility(8, it) }
        if (feedItemCount <= 0) return

        if (cardHeight <= 0) {
            cardHeight = dpToPx(90.0)
        }
        val totalHeight = when {
            feedItemCount <= 0 -> 0
            // Worked example: 9 items with a 90dp card gives ceil(2.25) = 3 rows, so 270dp. 13
            // items gives ceil(3.25) = 4, which is capped at 3 rows. Otherwise the height is a
            // single row.
            feedItemCount > 4 && isCompact ->
                Math.min(3, Math.ceil(feedItemCount * 1.0 / 4).toInt()) * cardHeight
            else -> cardHeight
        }

        val params = forYouContainer?.layoutParams?.apply {
            height = totalHeight
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        forYouContainer?.let { ViewUtils2.setLayoutParams(params, it) }
        // Shows the container again (0 is View.VISIBLE) after its new height is applied.
        forYouContainer?.let { ViewUtils2.setGroupVisibility(0, it) }
    }

    /**
     * Hides every header slot and the divider first, so that a smaller item count leaves no stale
     * avatars on screen.
     */
    fun updateFollowTabs() {
        // 先全部隐藏
        tabIconView1?.let { ViewUtils2.setVisibility(8, it) }
        tabIconView2?.let { ViewUtils2.setVisibility(8, it) }
        tabIconView3?.let { ViewUtils2.setVisibility(8, it) }
        dividerView?.let { ViewUtils2.setVisibility(8, it) }
        followContainer?.let { ViewUtils2.setGroupVisibility(8, it) }

        // With 4 or fewer items, everything fits in one grid row, so the header stays hidden.
        if (feedItemCount <= 4) return

        followContainer?.let { ViewUtils2.setGroupVisibility(0, it) }
        dividerView?.let { ViewUtils2.setVisibility(0, it) }

        // The grid's first row shows items 0 to 3, so the header avatars stand for the fifth and
        // sixth items, at index 4 and 5.
        if (!isCompact) {
            // 显示第5、6个头像，箭头不旋转
            bindAvatarItem(feedResponse?.data?.let { ListProtector.get(it, 4) }, tabIconView1, avatarView1, badgeView1)
            if (feedItemCount > 5) {
                bindAvatarItem(feedResponse?.data?.let { ListProtector.get(it, 5) }, tabIconView2, avatarView2, badgeView2)
            }

            // A seventh item or more shows the "more" icon in the third slot instead of a third
            // avatar.
            if (feedItemCount > 6) {
                ImageLoader9.loadUrls(moreAvatarView,
                    ImageUrlProvider.getResourceUrls("tiktok_live_watch_resource_normal_1", "drawer_follow_more_icon.png"),
                    false)
                tabIconView3?.let { ViewUtils2.setVisibility(0, it) }

                // 设置渐变颜色
                if (badgeColor <= 0) {
                    this.context?.let { context ->
                        badgeColor = ThemeAttributeResolver.resolveColor(R.attr.ena, context)
                    }
                }
                badgeView3?.setGradientColors(badgeColor, badgeColor)

                // RTL处理
                moreAvatarView?.let { avatar ->
                    if (avatar.context != null) {
                        // Mirrors the "more" icon horizontally in right-to-left layouts. In
                        // left-to-right layouts it resets the scale, so a reused view does not
                        // stay flipped.
                        if (DisplayUtils3.isRtl()) {
                            ViewUtils2.setScaleX(avatar, -1.0f)
                        } else {
                            ViewUtils2.setScaleX(avatar, 1.0f)
                        }
                    }
                }
            }

            titleText?.setText(DisplayUtils3.getStringResource(R.string.nq2).toString())
            arrowIcon?.let { ViewUtils2.setRotation(it, 0f) }
        } else {
            // 箭头旋转180度
            titleText?.setText(DisplayUtils3.getStringResource(R.string.nq3))
            arrowIcon?.let { ViewUtils2.setRotation(it, 180f) }
        }

        // 动态调整间距
        val margin = dpToPx(14.0)
        when {
            feedItemCount > 6 -> {
                ViewUtils.setEndMargin(margin, tabIconView1)
                ViewUtils.setEndMargin(margin, tabIconView2)
            }
            feedItemCount == 6 -> {
                ViewUtils.setEndMargin(margin, tabIconView1)
                ViewUtils.setEndMargin(0, tabIconView2)
            }
            feedItemCount == 5 -> {
                ViewUtils.setEndMargin(0, tabIconView1)
                ViewUtils.setEndMargin(0, tabIconView2)
            }
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 90dp at density 2.75 gives 247.5 + 0.5, which
     * becomes 248. It returns 0 when there is no app context or display metrics.
     */
    fun dpToPx(dp: Double): Int {
        val ctx = AppThreadUtils.getAppContext()
        val displayMetrics = ctx?.resources?.displayMetrics
        return if (displayMetrics != null) {
            (dp * displayMetrics.density + 0.5f).toInt()
        } else {
            0
        }
    }

    /**
     * Returns the drawer-following key only when LiveDrawerFollowSetting allows the follow tab for
     * this tab type. Otherwise it returns an empty string.
     */
    fun getFollowTabKey(tabType: String): String {
        if (LiveDrawerFollowSetting.isShowFollowTab("following", tabType)) {
            return "tiktok_message_drawer_following"
        }
        return ""
    }

    // 判断View是否完全可见（限制在屏幕范围内）
    fun isViewFullyVisible(view: View?): Boolean {
        // A view with zero width or height, or with no resources, counts as not visible.
        if (view?.resources == null || view.width == 0 || view.height == 0) return false

        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false

        // Clips the visible rectangle to the screen size. A view that partly runs past the screen
        // then gives a smaller area than its full width times height, and so returns false.
        rect.intersect(0, 0,
            view.resources.displayMetrics.widthPixels,
            view.resources.displayMetrics.heightPixels)

        return rect.width() * rect.height() >= view.width * view.height
    }

    /**
     * Clears visibleFlag on the grid holders that are attached now, only for the "foru" tab and
     * only while the grid is VISIBLE.
     */
    fun clearVisibleHolderFlags(tabType: String) {
        if ("foru" != tabType) return
        val container = forYouContainer
        if (container == null || container.visibility != View.VISIBLE) return
        val rv = recyclerView ?: return
        val childCount = rv.childCount
        for (i in 0 until childCount) {
            val holder = rv.getChildViewHolder(rv.getChildAt(i))
            if (feedAdapter != null && holder is DrawerFollowingViewHolder) {
                holder.visibleFlag = false
            }
        }
    }

    /**
     * Resets the cancel and refresh flags and sets a 240ms delay for the posts made here. It then
     * sets the delay back to 0, so later posts from bindFeedData run at once.
     */
    fun onForYouTabSelected(tabType: String) {
        if ("foru" != tabType) return

        isTabActive = true
        clickEvent = CoHostLogParams.eventType
        isDelayCanceled = false
        isRefreshing = false
        delayMillis = 240

        postDelayedRefresh()
        postDelayedShowTask()
        refreshVisibleHolders()

        delayMillis = 0
    }

    fun fetchForYouFeed(tabType: String, callback: BPEAHandler) {
        // 限流：在配置的刷新间隔内不重复请求
        if (SystemClock.elapsedRealtime() - lastRequestTime <= LiveSquareInboxRefreshIntervalSetting.getValue() * 1000) return

        val showWindowKey = if (LiveDrawerFollowSetting.isShowFollowWindow("foru", tabType)) {
            "tiktok_message_drawer_foryou"
        } else {
            ""
        }

        // An empty key means the follow window is off for this tab type, so no request is made.
        if (TextUtils.isEmpty(showWindowKey)) return

        val feedApi = ServiceLocator12.instance().getApi(FeedApi::class.java) as FeedApi
        // Results and errors go to two SwitchingConsumer2 instances that wrap the same callback
        // with different codes.
        feedApi.feed("/webcast/feed/", 0L, showWindowKey, LinkedHashMap())
            .subscribeOn(MainScheduler.scheduler())
            .observeOn(MainScheduler2.scheduler())
            .subscribe(
                SwitchingConsumer2(callback, 37),
                SwitchingConsumer2(callback, 38)
            )
        // The time is stored only after a request is sent, and it is stored whether or not the
        // request later fails.
        lastRequestTime = SystemClock.elapsedRealtime()
    }

    fun bindFeedData(tabType: String, data: BaseListResponse<FeedItem, FeedExtra>?) {
        currentTab = tabType
        feedResponse = data
        // The count falls to 0 for a null response. Later layout steps then hide both containers.
        feedItemCount = data?.data?.size ?: 0

        // 绑定First Container
        if (!firstContainerBound) {
            // If context, the container or the "foru" tab is missing, the flag stays false and
            // setup is tried again on the next call.
            if (context != null && forYouContainer != null && "foru" == currentTab) {
                val ctx = context
                if (ctx != null) {
                    firstContainerBound = true
                    // Replaces whatever the container held with a new RecyclerView that this
                    // singleton owns.
                    recyclerView = SwipeGuardRecyclerView(ctx)
                    forYouContainer?.let { ViewUtils2.removeAllViews(it) }
                    forYouContainer?.addView(recyclerView)

                    scrollListener = ScrollFeedbackListener(0)
                    recyclerView?.addOnScrollListener(scrollListener!!)

                    // The 4 columns here match the division by 4 in updateLayoutHeight's row
                    // count.
                    recyclerView?.layoutManager = GridLayoutManager(context, 4)
                    feedAdapter = FeedState2(DefaultSurveyPolicy.DEFAULT, null, null, null)
                    recyclerView?.setAdapter(feedAdapter)

                    // The height is set before the adapter gets its data. Items, extra and tab
                    // name are all set before notifyDataSetChanged.
                    updateLayoutHeight()
                    feedResponse?.let { response ->
                        feedAdapter?.let { adapter ->
                            adapter.items = response.data
                            adapter.feedExtra = response.extra
                            adapter.tabName = currentTab
                            adapter.notifyDataSetChanged()
                            adapter.onDataUpdated()
                        }
                    }
                }
            }
        } else {
            // Once the grid is bound, later calls update it whatever the current tab is.
            updateLayoutHeight()
            feedResponse?.let { response ->
                feedAdapter?.let { adapter ->
                    adapter.items = response.data
                    adapter.feedExtra = response.extra
                    adapter.tabName = currentTab
                    adapter.notifyDataSetChanged()
                    adapter.onDataUpdated()
                }
            }
        }

        // 绑定Second Container
        if (!secondContainerBound) {
            if (context != null && followContainer != null && "foru" == currentTab) {
                secondContainerBound = true
                // Inflates the header and keeps references to its child views. updateFollowTabs
                // then depends on these references being filled in.
                val view = ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(context), R.layout.gcp, followContainer, false)
                followContainer?.let { ViewUtils2.removeAllViews(it) }
                followContainer?.addView(view)

                followHeaderView = view.findViewById(R.id.c1y)
                avatarView1 = view.findViewById(R.id.ky4)
                avatarView2 = view.findViewById(R.id.ky6)
                moreAvatarView = view.findViewById(R.id.ky8)
                titleText = view.findViewById(R.id.c75)
                dividerView = view.findViewById(R.id.c2t)
                tabIconView1 = view.findViewById(R.id.j2s)
                tabIconView2 = view.findViewById(R.id.j2t)
                tabIconView3 = view.findViewById(R.id.j2u)
                badgeView1 = view.findViewById(R.id.ky5)
                badgeView2 = view.findViewById(R.id.ky7)
                badgeView3 = view.findViewById(R.id.ky9)
                arrowIcon = view.findViewById(R.id.i2f)

                updateFollowTabs()
                // The whole header view takes clicks, not only the arrow.
                ViewUtils2.setOnClickListener(DrawerToggleClickListener.INSTANCE, view)
            }
        } else {
            updateFollowTabs()
        }

        // Posted after both containers are updated, so the checkers see the new item count and
        // header.
        postDelayedRefresh()
        postDelayedShowTask()
    }

    fun bindAvatarItem(item: FeedItem?, actionView: View?, avatarView: AvatarView6?, badgeView: LiveGradientCircleView?) {
        // Only items whose payload is a Room get an avatar. For anything else the slot stays
        // hidden from updateFollowTabs.
        if (avatarView == null || item?.item !is Room) return

        val room = item.item
        val author = room?.author()
        val avatarThumb = author?.getAvatarThumb()
        // The slot is shown and tinted only when the author has an avatar thumbnail. Without one
        // it stays hidden.
        if (avatarThumb != null) {
            ImageLoader9.loadImage(avatarView, avatarThumb, false)
            actionView?.let { ViewUtils2.setVisibility(0, it) }

            if (badgeColor <= 0) {
                this.context?.let { context ->
                    badgeColor = ThemeAttributeResolver.resolveColor(R.attr.ena, context)
                }
            }
            badgeView?.setGradientColors(badgeColor, badgeColor)
        }
    }
}
