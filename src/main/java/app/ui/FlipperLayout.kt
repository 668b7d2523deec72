/*
 * A FrameLayout that runs queued flip actions one at a time. enqueue appends an optional delay
 * item plus an action to actionQueue and calls tryFlipView, which polls items until one starts
 * work and then marks the layout as flipping. Delay items post a FlipRunnable on mainHandler after
 * their time. View and take-the-stage items run a FlipAnimRunnable, or call the companion end
 * handlers directly when their duration is zero. The end handlers reset translations, reorder
 * childViews and post a FlipRunnable to the layout.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedList
import Y.FlipAnimRunnable
import Y.FlipRunnable

class FlipperLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val INITIAL_INDEX = 0
        private const val TAG = "CustomViewFlipper"

        /**
         * Ends a take-the-stage action: the showing view gets gone(), is shifted one full width to
         * the left with no vertical offset, is redrawn, and a FlipRunnable is posted to the
         * layout.
         */
        fun launchFlip2StartAnimEnd(nextView: View, flipperView: FlipperLayout) {
            Logger.i(TAG, "èèèèèèèèè launchFlip2StartAnim doOnAnimationEnd")
            nextView.gone()
            nextView.translationX = nextView.width * -1f
            nextView.translationY = 0f
            nextView.invalidate()
            HandlerHook.viewPost(flipperView, FlipRunnable(flipperView))
        }

        /**
         * Ends a flip-up: the old view is parked one layout height above and moved to the end of
         * childViews, while anim.view becomes the shown view at the origin and moves to index 0.
         * With [A, B, C], A showing and C next, the list becomes [B, C, A], then [C, B, A].
         */
        fun launchFlip2UpAnimEnd(curShowingView: View, anim: ViewTimestampItem, flipperView: FlipperLayout) {
            Logger.i(TAG, "èèèèèèèèè launchFlip2UpAnim doOnAnimationEnd")
            curShowingView.gone()
            curShowingView.translationX = 0f
            curShowingView.translationY = -flipperView.height.toFloat()
            flipperView.childViews.remove(curShowingView)
            flipperView.childViews.add(curShowingView)
            flipperView.curShowingView = anim.view
            flipperView.curShowingView?.translationX = 0f
            flipperView.curShowingView?.translationY = 0f
            flipperView.curShowingView?.visible()
            flipperView.curShowingView?.invalidate()
            flipperView.childViews.remove(anim.view)
            ListProtector.add(flipperView.childViews, 0, anim.view)
            HandlerHook.viewPost(flipperView, FlipRunnable(flipperView))
        }
    }

    /**
     * Only delay items post here, and every new delay clears it first, so at most one delayed
     * FlipRunnable is pending on it.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Index 0 holds the view most recently flipped in, and the end of the list holds the views
     * flipped out.
     */
    val childViews = ArrayList<View>()
    var curShowingView: View? = null
    var flipAnimator: ValueAnimator? = null
    val actionQueue = LinkedList<DelayConfigType>()
    /**
     * True from the moment an action starts until a tryFlipView call finds the queue empty.
     */
    var isFlipping: Boolean = false
        private set

    init {
        setOnHierarchyChangeListener(ChildChangeListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending delayed runnables and queued actions so nothing fires on a detached
        // layout.
        mainHandler.removeCallbacksAndMessages(null)
        actionQueue.clear()
        flipAnimator?.cancelAnimator()
        isFlipping = false
    }

    fun tryFlipView(isAnimEnd: Boolean) {
        Logger.i(TAG, "èèèèèèèèè tryFlipView isFlipping:$isFlipping, fromAnimEnd:$isAnimEnd, size:${actionQueue.size}")
        // While an action is running, only calls coming from an animation end may drain the queue,
        // so new enqueues just wait.
        if (isFlipping && !isAnimEnd) {
            return
        }
        // With no shown view, queued actions stay in place and isFlipping keeps its value.
        val curShowingView = this.curShowingView ?: Logger.w(TAG, "èèèèèèèèè tryFlipView return, curShowingView is null").let { return }
        while (actionQueue.size > 0) {
            val action = actionQueue.poll()
            when (action) {
                is TimestampItem -> {
                    Logger.i(TAG, "èèèèèèèèè launchNextAnim DelayAction")
                    // Cancels any earlier delayed post, so only the latest delay stays pending.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(FlipRunnable(this), action.timestamp)
                }
                is ViewTimestampItem -> {
                    // A flip to the view already shown is dropped, and the loop moves on to the
                    // next item.
                    if (action.view == curShowingView) {
                        Logger.w(TAG, "èèèèèèèèè launchNextAnim Flip2UpAction return, due to same nextView")
                        continue
                    }
                    Logger.i(TAG, "èèèèèèèèè launchFlip2UpAnim animDuration:${action.duration}")
                    if (action.duration > 0) {
                        FlipAnimRunnable(curShowingView, action, this).apply {
                            // The animation starts at once only if the layout has a non-zero
                            // width; otherwise it is handed to HandlerHook.viewPost.
                            if (width > 0) run() else HandlerHook.viewPost(this@FlipperLayout, this)
                        }
                    } else launchFlip2UpAnimEnd(curShowingView, action, this)
                }
                is TakeTheStageDelayConfig -> {
                    Logger.i(TAG, "èèèèèèèèè launchFlip2StartAnim animDuration:${action.delayMillis}")
                    if (action.delayMillis > 0) {
                        FlipAnimRunnable(curShowingView, action, this).apply {
                            if (width > 0) run() else HandlerHook.viewPost(this@FlipperLayout, this)
                        }
                    } else launchFlip2StartAnimEnd(curShowingView, this)
                }
                else -> {
                    continue
                }
            }
            // The first item that starts work ends this call; the rest of the queue waits.
            Logger.i(TAG, "èèèèèèèèè tryFlipView set isFlipping to true")
            isFlipping = true
            return
        }
        // Reached only when the queue has been drained, including when every item was skipped.
        Logger.i(TAG, "èèèèèèèèè tryFlipView set isFlipping to false")
        isFlipping = false
    }

    fun DelayConfigType.enqueue(withMillis: Long) {
        // A positive delay merges into a trailing delay item by taking the larger value: a
        // trailing 300 becomes 500 when 500 is enqueued, but stays 300 when 200 is. Delay items
        // are queued without an extra delay.
        if (this !is TimestampItem && withMillis > 0) {
            if (actionQueue.peekLast() is TimestampItem) {
                val lastDelayTask = actionQueue.peekLast() as TimestampItem
                lastDelayTask.timestamp = Math.max(lastDelayTask.timestamp, withMillis)
                Logger.i(TAG, "èèèèèèèèè update DelayAction delayInMs:${lastDelayTask.timestamp}")
            } else {
                Logger.i(TAG, "èèèèèèèèè offer DelayAction delayInMs:$withMillis")
                actionQueue.offer(TimestampItem(withMillis))
            }
        }
        actionQueue.offer(this)
        tryFlipView(false)
    }

    fun flip2Up(delayInMillis: Long, flipUpAnimDuration: Long, nextChild: View) {
        // The match is by identity, and a view missing from childViews only logs, so nothing is
        // queued.
        val curSwitchView = childViews.find { it === nextChild } ?: return Logger.w(
            TAG,
            "flip2Up can not find nextChild, delayInMs:$delayInMillis, flipUpAnimDuration:$flipUpAnimDuration, childIndex size:${childViews.size}",
        )
        ViewTimestampItem(
            duration = flipUpAnimDuration,
            view = curSwitchView,
        ).enqueue(delayInMillis)
    }
}
