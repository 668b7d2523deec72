/*
 * Turns horizontal drags and flings into filter changes over a list that wraps at both ends. The
 * constructor registers gestureItem with the gesture callback and observes liveData for the
 * scene's lifecycle. onFilterScroll reports the pair of filters on either side of a drag to the
 * host's story filter switcher. onFling picks targetFilter and runs a ValueAnimator that feeds
 * updateListener and animatorListener. Both methods read the list fresh from editorConfig on every
 * call and start from currentFilter, so currentFilter has to match the filter on screen;
 * wrap-around comes from stepIndex and modulo steps, and while loopEnabled is true one neighbour
 * that AvatarStoryChecker matches is stepped over.
 */
package app.ui

import Y.ALAdapterS17S0100000_21
import Y.AObserverS183S0200000_21
import Y.AUListenerS255S0100000_21

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.LiveData

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.filter.FilterBean

import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Swipe handler that switches filters and wraps around at either end of the
 * list. While [loopEnabled] is set, a neighbour matched by [AvatarStoryChecker]
 * is stepped over.
 */
class FilterLoopSwipeHandler(
    scene: StoryEditFilterScene2,
    gestureCallback: GestureInteractCallback,
    val editPreview: EditPreviewApi2,
    eventAdapter: FilterEventAdapter,
    val editorConfig: EditorConfig2,
    val liveData: LiveData<FilterBeanOp>,
    val index: Int,
    categoryListener: AwS583S0100000_21?,
) {
    /**
     * Nullable; while it is null, onFilterScroll computes the pair but reports nothing.
     */
    var host: FilterLayoutHolder? = null
    val gestureHandler: GestureInteractCallback = gestureCallback
    val eventAdapter: EditTopBarPresenter = eventAdapter
    val gestureItem = FilterLoopGestureListener(this, gestureCallback.getView())
    var currentFilter: FilterBean? = null
    var targetFilter: FilterBean? = null
    var dragSensitivity: Int = 10
    /**
     * Starts false, so onFling returns false and starts no animation until something sets it to
     * true.
     */
    var canSwipe: Boolean = false
    var loopEnabled: Boolean = true

    /**
     * Kotlin runs this block before the animatorListener and updateListener initializers below, so
     * code reached from here must not rely on those two fields.
     */
    init {
        gestureCallback.addGestureItem(GestureInteractItem(0, gestureItem))
        liveData.observe(scene, AObserverS183S0200000_21(this, categoryListener, 17))
    }

    val animatorListener = ALAdapterS17S0100000_21(this, 12)
    val updateListener = AUListenerS255S0100000_21(this, 11)

    fun onFling(progress: Float, velocity: Float): Boolean {
        if (!canSwipe) {
            return false
        }
        val gestureView = gestureHandler.getView()
        val width: Int = gestureView.getWidth()
        val filterInfo = editorConfig.getFilterInfo()
        val filterList = FilterListHelper.getFilterList(filterInfo)
        val size: Int = filterList.size
        val animator: ValueAnimator
        val duration: Float
        val absProgress: Float
        // Velocity and progress with the same sign, including both zero, mean the fling goes back
        // to the current filter. The animator runs from velocity to 0, over a pixel distance of
        // width times |velocity|.
        if (Math.signum(velocity) == Math.signum(progress)) {
            targetFilter = currentFilter
            animator = ValueAnimator.ofFloat(velocity, 0.0f)
            duration = (width * Math.abs(velocity)).toLong().toFloat()
            absProgress = Math.abs(progress)
        } else if (progress < 1.0E-5f) {
            val baseIndex = FilterListHelper.indexOfFilter(currentFilter, filterInfo)
            val neighborIndex = stepIndex(baseIndex, size, false)
            // Only a single extra step is taken. With 5 filters, base index 4 and a match at index
            // 0, the target becomes index 1.
            val resolvedIndex = if (loopEnabled && AvatarStoryChecker.matches(FilterListHelper.getFilterAt(filterInfo, neighborIndex)))
                stepIndex(neighborIndex, size, false) else neighborIndex
            targetFilter = FilterListHelper.getFilterAt(filterInfo, resolvedIndex)
            animator = ValueAnimator.ofFloat(velocity, 1.0f)
            duration = (width * (1 - Math.abs(velocity))).toLong().toFloat()
            absProgress = Math.abs(progress)
        } else {
            val baseIndex = FilterListHelper.indexOfFilter(currentFilter, filterInfo)
            val neighborIndex = stepIndex(baseIndex, size, true)
            val resolvedIndex = if (loopEnabled && AvatarStoryChecker.matches(FilterListHelper.getFilterAt(filterInfo, neighborIndex)))
                stepIndex(neighborIndex, size, true) else neighborIndex
            targetFilter = FilterListHelper.getFilterAt(filterInfo, resolvedIndex)
            animator = ValueAnimator.ofFloat(velocity, -1.0f)
            duration = (width * (1 - Math.abs(velocity))).toLong().toFloat()
            absProgress = Math.abs(progress)
        }
        // Pixel distance divided by half of |progress|/1000, capped at 400 ms. With width 1080,
        // |velocity| 0.25 and |progress| 2000 the divisor is 1, giving 810 (capped to 400) here
        // and 270 in the snap-back branch. A zero |progress| with a non-zero distance divides to
        // infinity and also lands on 400.
        val animDuration = Math.min((duration / (absProgress / 1000 / 2)).toLong(), 400L)
        animator.setInterpolator(DecelerateInterpolator())
        animator.setDuration(animDuration)
        animator.addUpdateListener(updateListener)
        animator.addListener(animatorListener)
        animator.start()
        return true
    }

    fun onFilterScroll(progress: Float) {
        val direction: Int = if (progress == 0.0f) 0 else if (progress < 0.0f) -1 else 1
        val filterInfo = editorConfig.getFilterInfo()
        val filterSize = FilterListHelper.getFilterList(filterInfo).size
        var currentIndex = FilterListHelper.indexOfFilter(currentFilter, filterInfo)
        // An empty list returns here, so the modulo steps below never divide by zero.
        if (filterSize == 0) {
            return
        }
        val nextIndex: Int
        // A rightward drag pairs current with current+1, a leftward drag pairs current-1 with
        // current, and no drag pairs the current filter with itself.
        if (direction != -1) {
            nextIndex = if (direction != 0) currentIndex + 1 else currentIndex
        } else {
            nextIndex = currentIndex
            currentIndex -= 1
        }
        // Running off either end turns the pair into (last, first). With 5 filters, index 4
        // dragged right gives next 5 and index 0 dragged left gives -1, and both become left 4,
        // right 0.
        var leftIndex = if (currentIndex < 0 || nextIndex >= filterSize) filterSize - 1 else currentIndex
        var rightIndex = if (currentIndex < 0 || nextIndex >= filterSize) 0 else nextIndex
        // Only the side the drag moves toward is checked, and by one step. Adding filterSize
        // before the modulo turns 0 - 1 into filterSize - 1 instead of -1.
        if (loopEnabled && direction != 0) {
            if (direction == -1) {
                if (AvatarStoryChecker.matches(FilterListHelper.getFilterAt(filterInfo, leftIndex))) {
                    leftIndex = (leftIndex - 1 + filterSize) % filterSize
                }
            } else if (direction == 1 && AvatarStoryChecker.matches(FilterListHelper.getFilterAt(filterInfo, rightIndex))) {
                rightIndex = (rightIndex + 1) % filterSize
            }
        }
        val leftBean = FilterListHelper.getFilterAt(filterInfo, leftIndex)
        val rightBean = FilterListHelper.getFilterAt(filterInfo, rightIndex)
        val holder = host
        if (holder != null) {
            holder.state.getStoryFilterSwitcher().onSwitchProgress(leftBean, rightBean, progress)
        }
    }

    companion object {
        /** Index one step back (or forward) from [index], wrapping around [filterCount]. */
        @JvmStatic
        fun stepIndex(index: Int, filterCount: Int, trackNext: Boolean): Int {
            // trackNext true moves down (index 0 of 5 gives 4); false moves up (index 4 of 5 gives
            // 0).
            return if (trackNext) {
                if (index >= 1) index - 1 else filterCount - 1
            } else if (index < filterCount - 1) index + 1 else 0
        }
    }
}
