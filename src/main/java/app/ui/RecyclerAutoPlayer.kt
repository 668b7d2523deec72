/*
 * Same visible-range lookup by aid as the list-based controller, but the state comes from the base
 * provider. The base reset runs first, and the chosen holder is passed to
 * selectAwemeBySameRowItems together with its same-row neighbours. currentHolder and the state
 * value of 1 are set whether or not a holder was found.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Objects

/**
 * RecyclerView-based auto-play controller.
 * Resolves the target FeedItemHolder2 by aid from the current visible range.
 */
class RecyclerAutoPlayer(
    val recyclerView: RecyclerView?
) : AbstractAutoPlayProvider(), AutoPlayHost {

    /**
     * The visible-list index used as the fallback when toFirst is set and no aid matches.
     */
    companion object { const val DEFAULT_POSITION = 0 }

    var currentHolder: FeedItemHolder2? = null
    val stateLiveData = LazyFactory2.deferred { MutableLiveData<Int>() }
    override val stateLiveDatas: MutableLiveData<Int>
        get() = stateLiveData.value

    override val tag: String
        get() = javaClass.simpleName

    override val isEnable: Boolean
        get() = AutoPlayEnabledHelper.isEnabled(this)

    fun selectAwemeByAid(aid: String, toFirst: Boolean) {
        super.reset()
        val rv = recyclerView
        val lm = rv?.layoutManager
        // Build visible holder list
        val holders: List<FeedItemHolder2> = if (lm is LinearLayoutManager && lm != null) {
            var s = lm.findFirstVisibleItemPosition()
            var e = lm.findLastVisibleItemPosition()
            // A -1 from either end, or a reversed range, means there are no candidates.
            if (s == -1 || e == -1 || e < s) emptyList() else {
                mutableListOf<FeedItemHolder2>().apply {
                    for (i in s..e) {
                        val h = rv?.findViewHolderForAdapterPosition(i)
                        if (h is FeedItemHolder2 && h != null) add(h)
                    }
                }
            }
        } else emptyList()

        // Matching follows visible order, so the first holder with that aid wins.
        var target: FeedItemHolder2? = holders.firstOrNull { it.boundItem().aweme()?.aid == aid }
        Objects.toString(target)
        if (target == null) {
            if (holders.isNotEmpty() && toFirst) {
                target = ListProtector.get(holders, DEFAULT_POSITION)
                target?.toString()
            }
        } else {
            target.toString()
        }
        currentHolder = target
        // Setting the value on this LiveData must happen on the main thread.
        stateLiveData.value.value = 1
        // The neighbours are found from the RecyclerView's layout around the chosen holder;
        // nothing is handed on when no holder was chosen.
        currentHolder?.let { selectAwemeBySameRowItems(AdjacentHolderHelper.findSameRowItems(recyclerView, it), null) }
    }
}
