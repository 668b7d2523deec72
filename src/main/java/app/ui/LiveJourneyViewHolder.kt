/*
 * Binds the live journey card, which shows either a guide panel or a rewards panel. In rewards
 * mode it writes the current level text, a row of progress icons, a task list of at most three
 * entries and the claimable rewards list. Child views and both adapters are resolved lazily
 * through LazyFactory, and the recyclers are wired once on the first rewards bind. bindLiveJourney
 * reads the host's detail data each time and passes the claimable levels on to updateRewards.
 * updateRewards sets visibility by count and refills the reward adapter.
 */
package app.ui

import listener.HolderListener
import app.ui.click2.DebouncedClickListener2
import app.ui.click2.LiveDialogClickListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import webcast.data.LiveJourneyLevelInfo
import webcast.data.LiveJourneyTaskRecordInfo

class LiveJourneyViewHolder(view: View, host: LiveCenterHost) : LiveCenterViewHolder(view, host) {
    /**
     * Set on the first rewards-mode bind so that layout managers, adapters and the touch listener
     * are attached only once.
     */
    var adaptersInitialized: Boolean = false
    val rootView: View = view
    val guideLayout: ConstraintLayout = view.findViewById(R.id.ixv)
    val rewardsLayout: ConstraintLayout = view.findViewById(R.id.lin)
    /**
     * These views are resolved on first access rather than at construction, so a holder that only
     * ever shows the guide panel never touches them.
     */
    private val rewardHeaderView: View by LazyFactory.lazy(AwS544S0100000_17(this, 234))
    private val rewardCountText: TextView by LazyFactory.lazy(AwS544S0100000_17(this, 239))
    private val emptyRewardsView: View by LazyFactory.lazy(AwS544S0100000_17(this, 237))
    private val rewardRecycler: RecyclerView by LazyFactory.lazy(AwS544S0100000_17(this, 238))
    private val taskListRecycler: RecyclerView by LazyFactory.lazy(AwS544S0100000_17(this, 240))
    private val levelText: TextView by LazyFactory.lazy(AwS544S0100000_17(this, 236))
    private val levelIconViews: List<LiveImageView> by LazyFactory.lazy(AwS544S0100000_17(this, 235))
    var rewardViewsVisible: Boolean = false
    var pendingFlag: Boolean = false
    /**
     * Both adapters are also built lazily and receive the host; bind code later casts them to
     * their concrete journey adapter types.
     */
    private val rewardAdapter: RecyclerAdapter by LazyFactory.lazy(AwS411S0200000_17(
        this,
        host,
        51
    ))
    private val taskAdapter: RecyclerAdapter by LazyFactory.lazy(AwS411S0200000_17(
        this,
        host,
        52
    ))
    /**
     * Holds the percent passed to the latest rewards-mode bind, and stays -1 until then.
     */
    var lastPercent: Int = -1
    /**
     * Set once to -1 in init and compared with the computed icon count. Because it never changes,
     * icons are reloaded on every bind whose count is not -1.
     */
    val defaultPercent: Int
    val touchListener: HolderListener = HolderListener(
        host,
        this,
        18
    )

    init {
        ViewUtils2.postAction(
            DebouncedClickListener2(this, 5, 42),
            this.rootView
        )
        // The subscription to LiveCenterNativeShowEvent is made only when the host has a data
        // channel; with a null channel there is no subscription.
        host.dataChannel?.XF2(null, LiveCenterNativeShowEvent::class.java, AwS579S0100000_17(this, 436))
        applyBackground()
        // When the page renew setting is on and the view exists, it gets a 10dp top margin and a
        // 4dp bottom margin, converted to pixels.
        if (LiveCenterNativePageRenew.isEnable()) {
            this.rootView.findViewById<View>(R.id.mbk)?.let { v ->
                ViewUtils.setTopMargin(
                    FontSizeUtils4.dpToPx(10.0f).toInt(),
                    v
                )
                ViewUtils.setBottomMargin(
                    FontSizeUtils4.dpToPx(4.0f).toInt(),
                    v
                )
            }
        }
        defaultPercent = -1
    }

    fun getRewardAdapter(): LiveJourneyRewardAdapter {
        return this.rewardAdapter as LiveJourneyRewardAdapter
    }

    fun getRewardRecyclerView(): ScrollAwareRecyclerView {
        return this.rewardRecycler as ScrollAwareRecyclerView
    }

    /**
     * Guide info takes priority: when present only the guide panel is filled, and the level, tasks
     * and rewards are left untouched.
     */
    public override fun bindLiveJourney(percent: Int) {
        val detailData = host.getDetailData()
        val guideInfo = detailData?.liveJourneyInfo?.guideInfo
        if (guideInfo != null) {
            ViewUtils.setGone(this.rewardsLayout)
            ViewUtils.setVisible(this.guideLayout)
            val resourceUrl = GeckoResourceLoader.getResourceUrl(
                "tiktok_live_broadcast_demand_2",
                "live_journey_rewards_bg.png"
            )
            // The background comes from a Gecko resource URL, and the icon, title and text come
            // from the guide info; missing text views are skipped.
            ImageLoader10.loadImage(this.rootView.findViewById(R.id.ixp), resourceUrl, null, true)
            ImageLoader10.loadImage(this.rootView.findViewById(R.id.ixo), guideInfo.guideIcon, null, true)
            val view = this.rootView.findViewById<TextView>(R.id.iz0)
            view?.text = guideInfo.guideTitle
            val view2 = this.rootView.findViewById<TextView>(R.id.iyp)
            view2?.text = guideInfo.guideText
        } else {
            ViewUtils.setGone(this.guideLayout)
            ViewUtils.setVisible(this.rewardsLayout)
            if (!this.adaptersInitialized) {
                this.adaptersInitialized = true
                // Orientation 0 makes the reward list horizontal, while the task list uses the
                // default vertical layout.
                getRewardRecyclerView().setLayoutManager(LinearLayoutManager(this.context, 0, false))
                getRewardRecyclerView().setAdapter(getRewardAdapter())
                getRewardRecyclerView().setOnTouchListener(ParentScrollTouchListener2(this))
                this.taskListRecycler.setLayoutManager(LinearLayoutManager(this.context))
                this.taskListRecycler.setAdapter(this.taskAdapter)
            }
            // Recorded before any null checks, so the percent is stored even when detail data or
            // journey info is missing.
            this.lastPercent = percent
            if (detailData != null) {
                val liveJourneyInfo = detailData.liveJourneyInfo
                if (liveJourneyInfo != null) {
                    var levelInfo = liveJourneyInfo.currentLevelInfo
                    if (levelInfo != null) {
                        val level = levelInfo.level
                        // Negative levels are shown as 0.
                        val toLong = if (level >= 0) level else 0L
                        val text = this.levelText
                        val string = FontSizeUtils4.getStringResource(R.string.vre)
                        text.text =
                            ViewUtils2.getStringFormatted(string, *arrayOf<Any>(toLong))
                        // A final level whose current experience exactly equals the needed
                        // experience hides every icon (8 is GONE).
                        if (levelInfo.isFinalLevel && levelInfo.needExp == levelInfo.currentExp) {
                            for (imageView in this.levelIconViews) {
                                ViewUtils2.setVisibility(imageView, 8)
                            }
                        } else {
                            val needExp = levelInfo.needExp
                            // When needExp is zero or negative the icons are left as they were,
                            // which also avoids dividing by zero.
                            if (needExp > 0) {
                                // Each icon stands for a quarter of the progress towards the next level.
                                val newPercent =
                                    (((levelInfo.currentExp.toFloat() / needExp.toFloat() * 100f) / 25).toInt())
                                if (newPercent != this.defaultPercent) {
                                    val defaultIconUrl = GeckoResourceLoader.getResourceUrl("tiktok_live_broadcast_demand_2", "live_center_journey_default_icon.png")
                                    val gainedIconUrl = GeckoResourceLoader.getResourceUrl("tiktok_live_broadcast_demand_2", "live_center_journey_gained_icon.png")
                                    var index = 0
                                    for (imageView in this.levelIconViews) {
                                        val currentIndex = index++
                                        val icon = imageView
                                        // Each icon is made visible (0 is VISIBLE). Icons whose
                                        // index is below the count get the gained image, and the
                                        // rest get the default image scaled with FIT_XY.
                                        ViewUtils2.setVisibility(icon, 0)
                                        if (currentIndex < newPercent) ImageLoader10.loadImage(
                                            icon,
                                            gainedIconUrl,
                                            null,
                                            true
                                        ) else ImageLoader10.loadImageWithScaleDefault(
                                            icon,
                                            Collections.singletonList(defaultIconUrl),
                                            ImageView.ScaleType.FIT_XY,
                                            null,
                                            true,
                                            null,
                                            32
                                        )
                                    }
                                }
                            }
                        }
                    }
                    val showTaskList = liveJourneyInfo.showTaskList
                    // At most three tasks are shown: five tasks become the first three, and two
                    // tasks are copied as they are. The casts require the adapter's tasks list to
                    // be an ArrayList.
                    if (showTaskList.size >= 3) {
                        (this.taskAdapter as LiveJourneyTaskAdapter).let { adapter ->
                            val extension = ListUtils10.takeFirst(showTaskList, 3)
                            (adapter.tasks as ArrayList<LiveJourneyTaskRecordInfo>).clear()
                            (adapter.tasks as ArrayList<LiveJourneyTaskRecordInfo>).addAll(extension)
                        }
                    } else {
                        (this.taskAdapter as LiveJourneyTaskAdapter).let { adapter ->
                            (adapter.tasks as ArrayList<LiveJourneyTaskRecordInfo>).clear()
                            (adapter.tasks as ArrayList<LiveJourneyTaskRecordInfo>).addAll(showTaskList)
                        }
                    }
                    this.taskAdapter.notifyDataSetChanged()
                    val canClaimLevelList = liveJourneyInfo.canClaimLevelList
                    // An empty claim list is passed on as a fresh ArrayList; any other list is
                    // passed on directly.
                    if (canClaimLevelList.isEmpty()) {
                        updateRewards(ArrayList())
                    } else {
                        updateRewards(canClaimLevelList)
                    }
                }
            }
        }
    }

    /**
     * Visibility depends on the count. With 0 the recycler, emptyRewardsView, count text and
     * header are hidden. With 1 the recycler and emptyRewardsView are shown, but the count and
     * header stay hidden. With 2 or more everything is shown and a total is computed.
     */
    fun updateRewards(levels: List<LiveJourneyLevelInfo>) {
        when (levels.size) {
            0 -> {
                val rewardRecyclerView = getRewardRecyclerView()
                // The previous visibility is read before it is changed, so the animator receives
                // both the old and the new state.
                val visibility = rewardRecyclerView.getVisibility()
                rewardRecyclerView.setVisibility(8)
                VisibilityAnimator.animateVisibility(visibility, 8, rewardRecyclerView)
                ViewUtils2.applyVisibility(8, this.emptyRewardsView)
                ViewUtils2.setTitleVisibility(this.rewardCountText as LiveTextView, 8)
                ViewUtils2.setTitleVisibility(this.rewardHeaderView as LiveTextView, 8)
            }
            1 -> {
                val recyclerView = getRewardRecyclerView()
                val visibility = recyclerView.getVisibility()
                recyclerView.setVisibility(0)
                VisibilityAnimator.animateVisibility(visibility, 0, recyclerView)
                ViewUtils2.applyVisibility(0, this.emptyRewardsView)
                ViewUtils2.setTitleVisibility(this.rewardCountText as LiveTextView, 8)
                ViewUtils2.setTitleVisibility(this.rewardHeaderView as LiveTextView, 8)
            }
            else -> {
                val rewardRecyclerView = getRewardRecyclerView()
                val visibility = rewardRecyclerView.getVisibility()
                rewardRecyclerView.setVisibility(0)
                VisibilityAnimator.animateVisibility(visibility, 0, rewardRecyclerView)
                ViewUtils2.applyVisibility(0, this.emptyRewardsView)
                ViewUtils2.setTitleVisibility(this.rewardCountText as LiveTextView, 0)
                ViewUtils2.setTitleVisibility(this.rewardHeaderView as LiveTextView, 0)
                val levelNumbers = ArrayList<Int>()
                var totalRewardCount = 0
                for (level in levels) {
                    // A level with missing reward info counts as 0; for example, levels with num 2
                    // and 3 give a total of 5.
                    val rewardCount = level.rewardInfo?.rewardInfo?.num?.toInt() ?: 0
                    totalRewardCount += rewardCount
                    levelNumbers.add(level.level.toInt())
                }
                this.rewardCountText.text = FontSizeUtils4.getStringFormatted(R.string.vrc, totalRewardCount)
                // A header click uses the level numbers collected above, so it reflects the list
                // from this call.
                ViewUtils2.postAction(
                    LiveDialogClickListener(this, levelNumbers, 3),
                    this.rewardHeaderView
                )
            }
        }
        // The adapter's rewards are replaced in place, which needs an ArrayList at runtime.
        // rewardsState is then derived from the adapter's item count after the refill, and the
        // adapter is notified last.
        val adapter = getRewardAdapter()
        (adapter.rewards as ArrayList<LiveJourneyLevelInfo>).clear()
        (adapter.rewards as ArrayList<LiveJourneyLevelInfo>).addAll(levels)
        this.getRewardAdapter().rewardsState = if (this.getRewardAdapter().getItemCount() > 0) "have_rewards" else "inprogress"
        this.getRewardAdapter().notifyDataSetChanged()
    }
}
