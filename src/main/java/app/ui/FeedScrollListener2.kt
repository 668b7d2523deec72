package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireFragment
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * Scroll listener selected by [kind]:
 * 0 forwards feed scroll events to the listeners held in [source] and then to the feed assem in [target];
 * 1 calls [KeyboardUtils5.dismissKeyboard] on the list in [target] when the questionnaire in [source]
 * has its keyboard shown and the list scrolls by more than 5px.
 */
open class FeedScrollListener2 : ScrollListenerBase {

    val kind: Int
    var target: Any
    var source: Any

    constructor(assem: FriendsV3FeedListAssem, kind: Int) : super() {
        this.kind = kind
        target = assem
        source = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(113))
    }

    constructor(fragment: TakoSecondLevelQuestionnaireFragment, list: PowerList, kind: Int) : super() {
        this.kind = kind
        source = fragment
        target = list
    }

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> onScrollStateChangedFeed(recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> onScrolledFeed(recyclerView, dx, dy)
            1 -> onScrolledQuestionnaire(recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun onScrollStateChangedFeed(recyclerView: RecyclerView, newState: Int) {
        val list = source as DeferredValue2<CopyOnWriteArrayList<ScrollListenerBase>>
        for (listener in list.getValue()) {
            (listener as ScrollListenerBase).onScrollStateChanged(recyclerView, newState)
        }

        (target as FriendsV3FeedListAssem).onFeedScrollStateChanged(newState)
    }

    private fun onScrolledFeed(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val list = source as DeferredValue2<CopyOnWriteArrayList<ScrollListenerBase>>
        for (listener in list.getValue()) {
            (listener as ScrollListenerBase).onScrolled(recyclerView, dx, dy)
        }

        (target as FriendsV3FeedListAssem).onFeedScrolled(dy)
    }

    private fun onScrolledQuestionnaire(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if ((source as TakoSecondLevelQuestionnaireFragment).keyboardShown && Math.abs(dy) > 5) {
            KeyboardUtils5.dismissKeyboard(target as PowerList)
        }
    }
}
