/*
 * Finds the visible FeedItemHolder2 whose bound aweme has a given aid and hands it to a
 * SingleCardSearchList. That list also keeps the one LoadListener set through registerListener.
 * Each selection resets the list's state, records the holder as currentHolder and sets the state
 * LiveData to 1. Only a LinearLayoutManager yields candidates.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Objects

/**
 * AutoPlayItem controller that resolves the visible holder by aid
 * and hands it to the listener holder.
 */
@StrategyMarker
class RecyclerAutoPlayController(val recyclerView: RecyclerView?) : AutoPlayItem, AutoPlayHost {

    val listenerHolder = SingleCardSearchList()
    var currentHolder: FeedItemHolder2? = null
    val stateLiveData = LazyFactory2.deferred { MutableLiveData<Int>() }

    override val stateLiveDatas: MutableLiveData<Int>
        get() = stateLiveData.value

    /**
     * There is one listener slot: registering replaces the old listener, and unregistering clears
     * it.
     */
    override fun unregisterListener() {
        listenerHolder.loadListener = null
    }

    override val tag: String
        get() = javaClass.simpleName

    override val isEnable: Boolean
        get() = AutoPlayEnabledHelper.isEnabled(this)

    override fun registerListener(listener: LoadListener) {
        listenerHolder.loadListener = listener
    }

    fun selectAwemeByAid(aid: String, toFirst: Boolean) {
        // The reset happens before the lookup, so it takes effect even when no holder is found.
        listenerHolder.resetState()
        val rv = recyclerView
        val lm = rv?.layoutManager
        val holders: List<FeedItemHolder2> = if (lm is LinearLayoutManager && lm != null) {
            var s = lm.findFirstVisibleItemPosition()
            var e = lm.findLastVisibleItemPosition()
            // The layout manager reports -1 when nothing is visible; that case yields no
            // candidates.
            if (s == -1 || e == -1 || e < s) emptyList() else {
                mutableListOf<FeedItemHolder2>().apply {
                    for (i in s..e) {
                        val h = rv?.findViewHolderForAdapterPosition(i)
                        // Positions with no attached holder, or with a holder of another type, are
                        // skipped.
                        if (h is FeedItemHolder2 && h != null) add(h)
                    }
                }
            }
        } else emptyList()

        // The first holder in visible order wins; a holder whose aweme is null never matches.
        var target: FeedItemHolder2? = holders.firstOrNull { it.boundItem().aweme()?.aid == aid }
        Objects.toString(target)
        if (target == null) {
            // Without a match, the top visible holder is used only when toFirst is set; otherwise
            // currentHolder becomes null.
            if (holders.isNotEmpty() && toFirst) {
                target = ListProtector.get(holders, 0)
                target?.toString()
            }
        } else {
            target.toString()
        }
        currentHolder = target
        // Set to 1 even when no holder was chosen; LiveData.setValue must run on the main thread.
        stateLiveData.value.value = 1
        currentHolder?.let { listenerHolder.select(it) }
    }
}
