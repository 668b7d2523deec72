/*
 * Finds up to two visible autoplay views under the container and decides which one's
 * AutoPlayAbility becomes current. requestToPlay rescans when the list is empty and picks a view
 * by where the second view sits on screen. It resumes the ability it replaces, and pauses the new
 * one unless that one is already playing or the paused flag is set. onScrolled calls requestToPlay
 * again once scrolling has moved more than 30 pixels since the last call, but only while the
 * current ability is playing. All on-screen position reads share the single TEMP_LOCATION buffer.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlin.math.min

/**
 * RecyclerView scroll-driven auto-play ability tracking.
 * Tracks up to two visible autoplay views and picks the ability to play by their position on screen.
 */
class AutoPlayScrollTracker(
    val container: ViewGroup?
) : ScrollListenerBase() {

    var selectedPosition = -1

    /**
     * Holds at most two views once collectAutoPlayViews has run, ordered by their top on screen;
     * requestToPlay treats index 0 as the upper view.
     */
    var autoPlayViews: ArrayList<View> = ArrayList()

    /**
     * When true, requestToPlay still switches currentAbility but returns before calling pauseAll
     * on it.
     */
    @Volatile var paused = false
    var currentAbility: AutoPlayAbility? = null
    /**
     * scrollDelta sums dy only while the current ability is playing; lastTrackedScrollY is the sum
     * at the last re-evaluation.
     */
    var scrollDelta = 0
    var lastTrackedScrollY = 0

    /**
     * Built with this tracker, then added to the container's global layout listeners and
     * registered with ListenerUtils; with a null container neither step happens.
     */
    val layoutObserver = GlobalLayoutDispatcher3(this, 7).apply {
        container?.viewTreeObserver?.also { it.addOnGlobalLayoutListener(this) }?.let {
            ListenerUtils.registerObserver(
                it,
                this,
                ViewTreeObserver.OnGlobalLayoutListener::class.java
            )
        }
    }

    fun requestToPlay() {
        // A rescan happens only when the list is empty and the container is visible; if it is
        // still empty afterwards, currentAbility is left untouched.
        if (autoPlayViews.isEmpty()) {
            if (container != null && container.visibility == View.VISIBLE) {
                collectAutoPlayViews(container)
            }
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("requestToPlay is empty, re calculate size= ").append(autoPlayViews.size)
            )
            if (autoPlayViews.isEmpty()) return
        }

        // Works on a copy, so the branches never change autoPlayViews itself.
        val ability = autoPlayViews
            .takeIf { it.isNotEmpty() }
            ?.let {
                ArrayList<View>().run {
                    addAll(autoPlayViews)
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("calculateAbilityCarrier, tmpList.size: ").append(this.size)
                    )
                    when (size) {
                        1 -> {
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("calculateAbilityCarrier, autoPlayElement: ")
                                    .append(ListProtector.get(this, 0) as Any?)
                            )
                            resolveAbility(ListProtector.get(this, 0))
                        }
                        2 -> {
                            val first = ListProtector.get(this, 0)
                            val second = ListProtector.get(this, 1)
                            // The upper view wins unless the lower view's top is within 80% of
                            // screen height; e.g. with a height of 2000 the limit is 1600, so a
                            // second top of 1500 picks the second view and 1700 picks the first.
                            // Whichever view is not picked gets resumeAll if it carries the omc
                            // tag.
                            val maxTop = (ScreenUtils.getScreenHeight(first.context) * 0.8).toInt()
                            // getLocationOnScreen writes x to index 0 and y to index 1; only y is
                            // read.
                            second.getLocationOnScreen(TEMP_LOCATION)
                            if (TEMP_LOCATION[1] <= maxTop) {
                                resolveAbility(second).also {
                                    if (first.getTag(R.id.omc) != null) resolveAbility(first)?.resumeAll()
                                    StringBuilderPool.release(
                                        StringBuilderPool.obtain().append("judgeAutoPlayElement, secondElement called, autplay = ")
                                            .append(second.javaClass)
                                    )
                                }
                            } else {
                                resolveAbility(first).also {
                                    if (second.getTag(R.id.omc) != null) resolveAbility(second)?.resumeAll()
                                    StringBuilderPool.release(
                                        StringBuilderPool.obtain().append("judgeAutoPlayElement, firstElement called, autplay = ")
                                            .append(first.javaClass)
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any other size falls back to the first view.
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("calculateAbilityCarrier, autoPlayElement: ")
                                    .append(ListProtector.get(this, 0) as Any?)
                            )
                            resolveAbility(ListProtector.get(this, 0))
                        }
                    }
                }
            }

        StringBuilderPool.release(
            StringBuilderPool.obtain().append("requestToPlay, newAutoPlayAbility: ").append(ability)
                .append(", currentAbility: ").append(currentAbility)
        )

        // The previous ability is resumed only when the pick changes; a null pick clears
        // currentAbility after resuming the old one.
        if (ability != currentAbility) currentAbility?.resumeAll()
        currentAbility = ability

        if (ability?.isPlaying == true || paused) return
        currentAbility?.pauseAll()
    }

    /**
     * Searches depth-first; an invisible view hides its whole subtree, and a matching view's own
     * children are not searched.
     */
    fun collectAutoPlayViews(view: View?) {
        if (view == null || view.visibility != View.VISIBLE) return

        when {
            view is AutoPlayCardView ||
                view is SearchLiveCardView ||
                view.getTag(R.id.omc) != null -> {
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("iterateAutoPlayElement, isSearchAutoplayNode: ").append(view as Any)
                )
                // Skips views already held and views with zero height.
                if (!autoPlayViews.contains(view) && view.height > 0) {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("iterateAutoPlayElement, add item: ").append(view as Any)
                    )
                    autoPlayViews.add(view)
                    // Only the first two entries are compared. With [A] and a new B, B moves ahead
                    // when its top is at least 1 and above A's, so a view whose top is at or above
                    // the screen's top edge never moves forward. Once two views are held, a third
                    // lands at index 2 and is dropped by the cut below.
                    val limit = min(autoPlayViews.size, 2)
                    // Order the kept views by their top on screen
                    for (i in 0 until limit - 1) {
                        ListProtector.get(autoPlayViews, i).getLocationOnScreen(TEMP_LOCATION)
                        val top1 = TEMP_LOCATION[1]
                        for (j in (i + 1) until limit) {
                            ListProtector.get(autoPlayViews, j).getLocationOnScreen(TEMP_LOCATION)
                            val top2 = TEMP_LOCATION[1]
                            if (1 <= top2 && top2 < top1) {
                                val temp = ListProtector.get(autoPlayViews, i)
                                ListProtector.set(autoPlayViews, i, ListProtector.get(autoPlayViews, j))
                                ListProtector.set(autoPlayViews, j, temp)
                            }
                        }
                    }
                    // Replaces the list with a new two-item copy rather than trimming it in place.
                    autoPlayViews = ArrayList<View>().apply { addAll(autoPlayViews.subList(0, limit)) }
                }
            }
            // Children are visited in index order, so collection order follows the layout order.
            view is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    collectAutoPlayViews(view.getChildAt(i))
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Every change to a non-idle state notifies the easter egg state of a vertical slide.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            GlobalSearchAdModuleProxy.INSTANCE.currentModule()?.easterEggState()?.onVerticalSlide()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (Math.abs(dy) > 0) {
            GlobalSearchAdModuleProxy.INSTANCE.currentModule()?.easterEggState()?.onVerticalSlide()
        }

        val isPlaying = currentAbility?.isPlaying == true
        StringBuilderPool.release(StringBuilderPool.obtain().append("isPlaying: ").append(isPlaying))
        // No accumulation happens while nothing is playing, so movement made then never counts
        // toward the 30-pixel threshold.
        if (!isPlaying) return

        scrollDelta += dy
        // For example, with lastTrackedScrollY 0 and dy of 10, 15 and 10, the sum reaches 35 and
        // the diff of 35 passes 30, so the baseline becomes 35 and playback is re-evaluated.
        val diff = abs(scrollDelta - lastTrackedScrollY)
        if (diff <= 30) return
        lastTrackedScrollY = scrollDelta
        StringBuilderPool.release(StringBuilderPool.obtain().append("onScrolled called diff = ").append(diff))
        requestToPlay()
    }

    companion object {
        // Shared buffer for getLocationOnScreen
        @JvmField
        val TEMP_LOCATION = IntArray(2)

        /**
         * A null view or a view without a host yields null.
         */
        @JvmStatic
        fun resolveAbility(view: View?): AutoPlayAbility? {
            val scopeHost: AbilityHost? = view?.let { AbilityScope.findHost(it, null, 3) }
            return scopeHost?.getAbility(AutoPlayAbility::class.java, null)
        }
    }
}
