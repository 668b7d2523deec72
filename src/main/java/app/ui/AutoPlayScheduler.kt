/*
 * Decides when one video item in a RecyclerView should start playing. A scroll listener records
 * each scroll state. Once the list is idle, it notifies newly visible items, and then tryAutoPlay
 * runs a chain of guards and asks the selector for a single target from the registered items.
 * Items sit in an insertion-ordered set without duplicates, and resetAll and removeItem clear
 * their per-item state. An optional playback gate can hold back playback until it reports a play
 * request.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHalfScreenAbility

class AutoPlayScheduler(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val visibilityTracker: VisibilityTracker?,
    @JvmField val playbackGate: PlaybackGate?
) {
    @JvmField
    var scrollState: Int = 0

    @JvmField
    var scrolled: Boolean = false

    @JvmField
    var paused: Boolean = false

    /**
     * Must be assigned before any item is registered; dispatchVisible and tryAutoPlay read it only
     * after their empty-set checks pass.
     */
    lateinit var selector: ItemSelector

    @JvmField
    val debugEnabled: Boolean = DebugFlags.enabled

    @JvmField
    var targetClass: Class<*>? = null

    @JvmField
    var suppressed: Boolean = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Visibility is dispatched first, so items that just came into view are told
                    // before one of them may start.
                    dispatchVisible()
                    tryAutoPlay()
                }
            }
        })
    }

    @JvmField
    val items: MutableSet<VideoViewHolder> = LinkedHashSet()

    fun resetAll() {
        if (CollectionChecks.isNullOrEmpty(items)) {
            return
        }
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            iterator.next().bindTime = 0
        }
    }

    fun dispatchVisible() {
        if (CollectionChecks.isNullOrEmpty(items)) {
            return
        }
        for (item in items) {
            // visibleNotified makes onVisible fire once per item; only removeItem clears it.
            if (selector.isVisible(item.targetView()) && !item.visibleNotified) {
                item.visibleNotified = true
                item.onVisible()
            }
        }
    }

    fun tryAutoPlay() {
        if (isNotTargetPage()) {
            return
        }
        if (HubViewHolderStore.shouldSkip(recyclerView)) {
            return
        }
        if (suppressed) {
            return
        }
        // Still settling after a fling
        if (scrollState == 2) {
            return
        }
        if (CollectionChecks.isNullOrEmpty(items)) {
            return
        }
        val gate = playbackGate
        // With a gate, nothing plays until the gate reports a play request; a null gate skips this
        // check.
        if (gate != null && !gate.isPlayRequested()) {
            return
        }
        val target = selector.selectTarget(items) ?: return
        val view: View? = recyclerView
        var activity: HostActivity? = view?.context as? HostActivity
        if (activity == null) {
            val context2: Context? = view?.context
            var context: Context? = null
            if (context2 is DynamicCardHost) {
                context = (context2 as ContextWrapper).baseContext
            }
            // If the context is not a HostActivity and is not a DynamicCardHost whose base context
            // is one, playback starts at once and skips the half-screen and context-flag checks.
            if (context !is HostActivity) {
                target.startPlay(scrollState)
                return
            }
            activity = context
        }
        val halfScreenAbility: IVisualSearchHalfScreenAbility? = HalfScreenAbilityLocator.find(activity)
        if (halfScreenAbility != null && halfScreenAbility.isShowing()) {
            return
        }
        if (ContextFlagChecker.isBlocked(activity)) {
            return
        }
        target.startPlay(scrollState)
    }

    fun isNotTargetPage(): Boolean {
        val taco: Taco? = LandingFragmentLocator.find(recyclerView, true)
        val target = targetClass
        if (target != null && taco != null) {
            val navigator = taco.navigator
            if (navigator != null) {
                val page = navigator.currentPage()
                if (page != null) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("current is ").append(page).append(" and target is ").append(target)
                    )
                    // Compares exact runtime classes, so a subclass of targetClass counts as a
                    // different page. Any null along the way (target class, locator result,
                    // navigator or page) leaves the page allowed.
                    if (page.javaClass != target) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun removeItem(item: VideoViewHolder?) {
        if (item != null) {
            // Clears per-item state first so a re-added item starts fresh; a null item is ignored.
            item.bindTime = 0
            item.visibleNotified = false
            item.onRemoved()
            items.remove(item)
        }
    }
}
