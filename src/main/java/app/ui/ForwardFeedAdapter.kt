/*
 * Shows a feed of forwarding posts while the base list renders what they forward. setData keeps
 * two index-aligned lists: forwardAwemes holds the posts as given, and the base class receives
 * each forward swapped for its forwardItem. getAweme, getAwemeList and indexOfAwemeId read
 * forwardAwemes, and removeItemAt trims both lists together. Every index maps to
 * ForwardPageFactory, and getViewType splits forwards by the forwarded item's awemeType.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.isForwardAweme
import java.util.ArrayList

/**
 * 转发页面的Feed列表
 *
 */
class ForwardFeedAdapter(
    context: Context,
    layoutInflater: LayoutInflater?,
    actionCallback: ActionCallback<VideoEvent>?,
    fragment: Fragment,
    onTouchListener: FeedTouchListener,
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

    // Keeps the original (forwarding) awemes; the base list gets the forwarded items
    val forwardAwemes = ArrayList<Aweme>()
    /**
     * Callers of getAwemeList get the forwarding posts rather than the forwarded items handed to
     * super.setData.
     */
    override fun getAwemeList(): MutableList<Aweme> {
        return forwardAwemes
    }

    override fun createDefaultTypeConfig(): FeedItemSpec {
        // The index argument is ignored, so every position gets the same page factory.
        return FunctionFeedConfig { _: Int -> ForwardPageFactory::class.java }
    }

    override fun indexOfAwemeId(id: String): Int {
        // Forwards are matched by the forwarded item's id and plain posts by their own; e.g. a
        // forward of item X is found by X's id, not by the forward's id.
        forwardAwemes.forEachIndexed { index, aweme ->
            val curId = if (aweme.isForwardAweme) aweme.forwardItem.getItemIdOrAid() else aweme.getItemIdOrAid()
            if (curId == id) return index
        }
        return -1
    }

    // Finds the position of the holder's aweme by aid
    override fun getItemPosition(obj: Any): Int {
        val holder = FeedItemList2.getViewHolder(obj as View)
        val count = count
        // Positions are scanned in order and the first whose aid equals the aid of the holder's
        // current aweme wins; a null holder never matches.
        for (i in 0 until count) {
            val aweme = getAweme(i)
            val b = (holder != null
                && aweme != null
                && StringUtils.equals(aweme.aid, holder.getCurrentAweme().aid))
            if (b) return i
        }
        // -2 is returned when no position matches.
        return -2
    }


    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        // Only forwards that carry a forwarded item get their own types: 1 when that item's
        // awemeType is 2, otherwise 0; every other item uses the base type.
        return if (item != null && item.isForwardAweme && item.forwardItem != null) {
            if (item.forwardItem.awemeType == 2) {
                1
            } else {
                0
            }
        } else {
            super.getViewType(position)
        }
    }

    override fun getAweme(position: Int): Aweme? {
        val count = count
        // Out-of-range positions, negatives included, give null without touching the list.
        return if (position in 0 until count) {
            ListProtector.get(forwardAwemes, position)
        } else {
            null
        }
    }

    override fun setData(list: List<Aweme>?) {
        forwardAwemes.clear()
        ListUtils.addAllIfNotEmpty(forwardAwemes, if (list != null) CollectionUtils.copy(list) else null)
        // Builds the base list with each forward replaced by its forwardItem and null entries
        // dropped; e.g. [forward of X, B] becomes [X, B] while forwardAwemes holds [forward of X,
        // B]. A null input passes null to super.
        var data: MutableList<Aweme>? = null
        if (list != null) {
            data = ArrayList<Aweme>()
            for (aweme in list) {
                if (aweme != null) {
                    if (aweme.isForwardAweme) data.add(aweme.forwardItem)
                    else data.add(aweme)
                }
            }
        }
        super.setData(data)
    }

    override fun removeItemAt(index: Int, item: Aweme?) {
        // The same index is removed from both lists so they stay aligned; an out-of-range index
        // changes neither.
        if (index in 0 until count) {
            ListProtector.remove(forwardAwemes, index)
            super.removeItemAt(index, item)
        }
    }

    override fun getPageName(): String {
        return "forward_feed"
    }
}
