/*
 * Runs one of three feed UI actions chosen by taskIndex, each inside a trace section, with
 * throwables that ExceptionFilter marks ignorable swallowed. The untyped fields are cast per task:
 * for 0 and 1, owner is an AbstractFeedAdapter, value a ValueBox holding the view, extra a
 * FeedViewHolder and position the adapter position. For 2, owner is a
 * BaseFeedCollectionViewPagerComponent, value an Aweme and extra an optional holder callback. An
 * index paired with the wrong arguments fails with ClassCastException inside the try.
 */
package Y

import android.view.View
import X.AbstractFeedAdapter
import X.ExceptionFilter
import X.FeedViewHolder
import X.StoryFeedHelper
import X.TraceLogger
import X.ValueBox
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS573S0100000_11

open class ARunnableS2S0301000_11(
    @JvmField var owner: Any?,
    @JvmField var value: Any?,
    @JvmField var extra: Any?,
    @JvmField var position: Int,
    @JvmField val taskIndex: Int,
    ) : Runnable {
    @Suppress("UNCHECKED_CAST")
    private fun notifyCurViewHolderSelected() {
        // Does nothing once the pager has no parent view.
        if ((owner as BaseFeedCollectionViewPagerComponent).viewPager.parent != null) {
            val component = owner as BaseFeedCollectionViewPagerComponent
            // Acts only while a page switch is in progress; the story step below runs even when
            // there is no current view holder.
            if (component.pageSwitching) {
                val viewHolder = component.getCurrentDataSource()
                if (viewHolder != null) {
                    val onSelected = extra as ((FeedViewHolder) -> Unit)?
                    val selectedPosition = position
                    // The callback sees the holder before notifySelected is called with the stored
                    // position.
                    onSelected?.invoke(viewHolder)
                    viewHolder.notifySelected(selectedPosition)
                }
                val target = owner as BaseFeedCollectionViewPagerComponent
                val aweme = value as Aweme?
                StoryFeedHelper.applyToStory(aweme, AwS573S0100000_11(target, 404))
            }
        }
    }
    private fun tryPlayOnGetView2() {
        (owner as AbstractFeedAdapter).tryPlayOnGetView(
            (value as ValueBox<*>).element as View?,
            extra as FeedViewHolder?,
            position
        )
    }
    final override fun run() {
        // Any other index does nothing.
        when (taskIndex) {
            0 -> runGetViewFirst()
            1 -> runGetViewSecond()
            2 -> runNotifySelected()
        }
    }

    override fun toString(): String {
        return "$taskIndex" + "_" + super.toString()
    }
    private fun runGetViewFirst() {
        TraceLogger.beginSection("AbstractFeedAdapter@eb3.getView\$2\$1")
        try {
            tryPlayOnGetView2()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.endSection("AbstractFeedAdapter@eb3.getView\$2\$1")
    }

    /**
     * Same work as index 0, under a different trace label.
     */
    private fun runGetViewSecond() {
        TraceLogger.beginSection("AbstractFeedAdapter@eb3.getView\$3")
        try {
            tryPlayOnGetView2()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.endSection("AbstractFeedAdapter@eb3.getView\$3")
    }

    private fun runNotifySelected() {
        TraceLogger.beginSection("BaseFeedCollectionViewPagerComponent@d8ea.notifyCurViewHolderSelected\$1")
        try {
            notifyCurViewHolderSelected()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.endSection("BaseFeedCollectionViewPagerComponent@d8ea.notifyCurViewHolderSelected\$1")
    }
}
