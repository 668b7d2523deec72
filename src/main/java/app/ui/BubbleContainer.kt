/*
 * Keeps a stack of bubbles in one full-size ConstraintLayout. The layout is attached to the given
 * FrameLayout on the first add and detached again when the list empties. addBubble orders the list
 * by priority, then places the new bubble after layout, drops or shrinks it to fit the screen, and
 * trims the list when it grows past the configured maximum. The dismiss methods call each bubble's
 * own dismiss and then update the shared list.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.libra.EcMixMallInitConfigSettings
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BubbleContainer(val frame: FrameLayout) {
    val container = ConstraintLayout(frame.context).apply {
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    /**
     * Sorted by ascending priority value for bubbles with priority 0 or more, while negative
     * priorities are appended. The copy-on-write list iterates over a snapshot, so the loops below
     * can remove entries while they run.
     */
    val bubbles = CopyOnWriteArrayList<Bubble>()
    /**
     * Read once, when the container is built.
     */
    val maxBubbles: Int = EcMixMallInitConfigSettings.INSTANCE.exceptionBubbleMaxThreshold

    fun addBubble(bubble: BaseBubble, screenHeight: Int) {
        var priorityIndex = -1
        val priority = bubble.config.priority
        if (priority >= 0) {
            // Insert before the first bubble with a higher priority value.
            val priorityBubble = bubbles.withIndex().find { (_, entry) ->
                priority < entry.bubbleInfo().priority
            }
            // Strict less-than puts a new bubble after existing ones of equal priority. With
            // priorities [1, 3, 5], a new 2 goes to index 1, and priorityIndex becomes the
            // container index of the priority-3 bubble's content view.
            if (priorityBubble != null) {
                priorityIndex = container.indexOfChild(priorityBubble.value.getContentView())
                bubbles.add(priorityBubble.index, bubble)
            } else {
                bubbles.add(bubble)
            }
        } else {
            bubbles.add(bubble)
        }
        // The container is attached on the first add, and again after it was detached because the
        // list emptied.
        if (container.parent == null) {
            frame.addView(container)
            if (frame.visibility != View.VISIBLE) {
                applyVisibility(View.VISIBLE, frame)
            }
        }
        // Posted so that sizes are read after layout. A bubble inserted ahead of another starts at
        // y 0. Otherwise it sits above the bottom padding: container 1200, bubble 150 and padding
        // 20 give top 1030.
        frame.post {
            val dimensionPixel =
                frame.context.resources.getDimensionPixelSize(R.dimen.bubble_parent_padding)
            val top =
                if (priorityIndex != -1) 0 else container.height - bubble.bubbleView.height - dimensionPixel
            val screenFree = screenHeight - top
            when {
                // With screenHeight 1000 and top 1030, screenFree is -30, so the bubble is
                // dismissed and removed, and the container is detached if nothing remains.
                screenFree <= 0 -> {
                    bubble.dismissBecauseOfPlaceOrder(container)
                    bubbles.remove(bubble)
                    if (bubbles.isEmpty()) {
                        (container.parent as? ViewGroup)?.let { parent -> container.detachFromParent(parent) }
                    }
                }

                bubbles.size > 1 -> {
                    val bottom = screenFree - dimensionPixel
                    // The height is capped at the free space minus the padding: screenFree 1000
                    // and padding 20 limit a 1100-pixel bubble to 980.
                    if (bubble.bubbleView.height > bottom) {
                        bubble.bubbleView.layoutParams.height = bottom
                    }
                    bubble.bubbleView.y = top.toFloat()
                }

                else -> {
                    bubble.bubbleView.y = top.toFloat()
                }
            }
            // index is the first child's own index, so it is 0. Because && binds before ||, the
            // first entry at position 1 or more, or at or past priorityIndex, is dismissed and
            // removed. return@post then ends the block after that single removal.
            container.children.firstOrNull()?.let { firstChild ->
                val index = container.indexOfChild(firstChild)
                bubbles.withIndex().forEach { (position, bubble2) ->
                    if (position > index || priorityIndex > -1 && position >= priorityIndex) {
                        bubble2.dismissBecauseOfPlaceOrder(container)
                        bubbles.remove(bubble2)
                        return@post
                    }
                }
            }
        }
        // Over the limit, every bubble whose priority value is greater than the new bubble's is
        // dismissed and removed, inside a background coroutine.
        if (bubbles.size > maxBubbles) {
            CoroutineScope(Dispatchers.IO).launch {
                filterBubbles { it.bubbleInfo().priority > bubble.config.priority }.forEach {
                    it.dismiss(
                        "bubble layout count over max", true
                    )
                    bubbles.remove(it)
                }
            }
        }
    }

    fun dismissAll(
        isFinish: Boolean,
        closeBy: Int,
        skipBubbleList: Boolean,
        skipHideContainer: Boolean,
        extInfo: Pair<Int, String>?,
        listener: BubbleListener?
    ) {
        bubbles.forEach {
            it.dismissWithResult(
                isFinish,
                container,
                closeBy,
                skipBubbleList,
                extInfo,
                listener
            )
        }
        // With skipBubbleList set, the list keeps its entries, so the container stays attached
        // even when skipHideContainer is false.
        if (!skipBubbleList) {
            bubbles.clear()
        }
        if (!skipHideContainer && bubbles.isEmpty()) {
            (container.parent as? ViewGroup)?.let { parent -> container.detachFromParent(parent) }
        }
    }

    fun dismissOne(
        isFinish: Boolean,
        bubble: Bubble,
        closeBy: Int,
        skipBubbleList: Boolean,
        skipHideContainer: Boolean,
        extInfo: Pair<Int, String>?,
        listener: BubbleListener?
    ) {
        bubble.dismissWithResult(
            isFinish, container, closeBy, skipBubbleList, extInfo, listener
        )
        if (!skipBubbleList) {
            bubbles.remove(bubble)
        }
        if (!skipHideContainer && bubbles.isEmpty()) {
            (container.parent as? ViewGroup)?.let { parent -> container.detachFromParent(parent) }
        }
    }

    fun filterBubbles(filter: (Bubble) -> Boolean): List<Bubble> {
        return bubbles.filter(filter)
    }

    /**
     * Calls dismiss on each bubble but leaves the list and the container unchanged.
     */
    fun updateAll(isDismissImmediately: Boolean, closeBy: Int, listener: BubbleUpdateListener?) {
        bubbles.forEach {
            it.dismiss(isDismissImmediately, closeBy, listener)
        }
    }

    fun hasVisible(): Boolean = bubbles.any { it.isVisible() }

    /**
     * Returns the first match when ids repeat, or null when none match.
     */
    fun findBubble(bubbleId: String): Bubble? {
        return bubbles.find { it.bubbleId() == bubbleId }
    }

    companion object {
        @JvmStatic
        fun dismissBubble(
            bubble: Bubble,
            isDismissImmediately: Boolean,
            closeBy: Int,
            listener: BubbleListener?
        ) {
            bubble.dismiss(isDismissImmediately, closeBy, listener)
        }
    }
}
