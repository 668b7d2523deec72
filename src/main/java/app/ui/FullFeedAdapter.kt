/*
 * Base adapter for full-screen feeds that adds page logging to FeedItemList2: data sets, removals,
 * inserts and updates go to the base class first and are then reported to eventTracker. Removals
 * also notify INotifyDataSetChangedAbility from the item store's scope, story items are found
 * again by uniqueId, and getView2 wraps view creation with startup timing marks. removeItemAt,
 * insertItem, updateItem and getView2 are final, so subclasses such as FriendsTabFeedAdapter can
 * only change the other hooks.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.uniqueId
import com.ss.android.ugc.feed.platform.panel.live.INotifyDataSetChangedAbility

open class FullFeedAdapter(
    context: Context,
    layoutInflater: LayoutInflater,
    actionCallback: ActionCallback<VideoEvent>?,
    fragment: Fragment?,
    onTouchListener: View.OnTouchListener?,
    param: BaseFeedPageParams,
    playController: CellPlayerController,
) : FeedItemList2(
    context,
    layoutInflater,
    actionCallback,
    fragment,
    onTouchListener,
    param,
    playController,
) {

    /**
     * Created on first use with no locking, so it must only be touched from one thread.
     */
    val eventTracker by lazy(LazyThreadSafetyMode.NONE) { FeedPageTracker() }

    override fun createDefaultTypeConfig(): FunctionFeedConfig {
        // Type selection is delegated to FullFeedTypeProvider, which receives this adapter.
        return FunctionFeedConfig(FullFeedTypeProvider(this))
    }

    override fun getItemPosition(obj: Any): Int {
        val holder = FeedItemList2.getViewHolder(obj as View)
        return when {
            // Story items are matched by uniqueId instead of the base lookup; if no current item
            // has the same uniqueId, -2 is returned.
            holder?.aweme != null && StoryAwemeHelper.isStoryItem(holder.aweme) -> {
                for (i in 0 until count) {
                    if (ListProtector.get(awemeList, i).uniqueId == holder.aweme.uniqueId) {
                        return i
                    }
                }
                -2
            }
            else -> super.getItemPosition(obj)
        }
    }

    override fun setData(list: List<Aweme>?) {
        super.setData(list)
        // Logged after the base update, using the list as passed in, which may be null.
        eventTracker.reduce(PageDataInfo(list))
    }

    @TrackMethod
    final override fun removeItemAt(index: Int, aweme: Aweme?) {
        super.removeItemAt(index, aweme)
        // The base removal runs first, so the ability hears of it after the list has shrunk; with
        // no scope owner or no ability, only the tracker is told.
        itemStore?.scopeOwner?.let { scope ->
            scope.getAbility(INotifyDataSetChangedAbility::class.java, null)
                ?.notifyItemRemoved(index, ContentDiffHelper.getContentDiffType(aweme))
        }
        eventTracker.reduce(PageInfo(index))
    }

    @TrackMethod
    final override fun insertItem(index: Int, aweme: Aweme?) {
        super.insertItem(index, aweme)
        eventTracker.record("[insert] $index", aweme)
    }

    @TrackMethod
    final override fun updateItem(index: Int, aweme: Aweme?) {
        super.updateItem(index, aweme)
        eventTracker.record("[replaceAweme] $index", aweme)
    }

    final override fun getView2(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Timing marks around creating the first and second feed views
        AbInitMonitor.startTimer("feed_ui_duration_start_to_get_view", true)

        // FeedPerfState.index counts views made while perf tracking is enabled, so 0 is the first
        // view and 1 the second; it only advances at the end, after both checks.
        if (FeedPerfState.enabled) {
            if (FeedPerfState.index == 0) {
                AbInitMonitor.stopTimer("feed_ui_duration_get_first_view", false)
            } else if (FeedPerfState.index == 1) {
                AppStartInfo.get().recordSecond("feed_ui_duration_get_second_view", false)
            }
        }

        if (DowngradeOptimizer.isGateOpen(true, true)) {
            // The recycled holder is told it is being reused before super.getView2 runs with
            // convertView.
            FeedItemList2.getViewHolder(convertView)?.onReuse("FullFeedPagerAdapter", false)
        }

        val result = super.getView2(position, convertView, parent)

        if (FeedPerfState.enabled) {
            if (FeedPerfState.index == 0) {
                AbInitMonitor.startTimer("feed_ui_duration_get_first_view", true)
            } else if (FeedPerfState.index == 1) {
                AppStartInfo.get().recordSecondEnd("feed_ui_duration_get_second_view", false)
            }
        }

        if (FeedPerfState.enabled) {
            AbInitMonitor.stopTimer("feed_ui_duration_get_view_tail", true)
        }

        if (FeedPerfState.enabled) {
            FeedPerfState.index++
        }
        return result
    }

    override fun getPageName(): String {
        return "full_feed"
    }
}
