/*
 * Moves a thumb image along a horizontal track and turns its position into a 0 to 1 progress. It
 * also keeps a stack of Point ranges that the PointSelector methods search, replace, push and pop.
 * seekTo recomputes the bounds, clamps and places the thumb through setThumbOffset, then reports
 * progress to seekListener. setStack and popPoint end with invalidatePoints.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.audiorecord.Point
import java.util.Stack

class PointSeekBar(context: Context, val host: SeekHost) : RelativeLayout(context), PointSelector {
    var startPadding = 0
    var dragStartX = 0

    var trackStart: Int = -1
    var trackEnd: Int = -1

    var minThumbLeft = -1
    var maxThumbLeft = -1

    var seekListener: SeekListener? = null
    val thumbView: ImageView = ImageView(context)
    val pointStackHolder: PointStackHolder = PointStackHolder(context)

    /**
     * Must run before setThumbOffset, which reads minThumbLeft and maxThumbLeft. Example: width
     * 500, startPadding 20 and thumb width 40 give a track of 20..480 and a thumb range of 0..460.
     */
    fun updateBounds() {
        trackStart = startPadding
        trackEnd = width - startPadding
        minThumbLeft = trackStart - thumbView.width / 2
        maxThumbLeft = trackEnd - thumbView.width / 2
    }

    fun seekTo(progress: Float, thumb: View, fromUser: Boolean) {
        if (host.consumeBack()) {
            return
        }

        updateBounds()

        // Clamp the position to the track before mapping it to a progress value.
        var int = progress.toInt()
        int = if (int < minThumbLeft) {
            minThumbLeft
        } else {
            int
        }

        int = if (int > maxThumbLeft) {
            maxThumbLeft
        } else {
            int
        }
        setThumbOffset(int)

        int = if (int < minThumbLeft) {
            minThumbLeft
        } else {
            int
        }

        int = if (int > maxThumbLeft) {
            maxThumbLeft
        } else {
            int
        }

        // Progress is the thumb centre's distance from the track start over the track length. With
        // the updateBounds numbers, an input of 230 gives (230 + 20 - 20) / 460 = 0.5. An input of
        // 470 is clamped to 460 and gives 1.
        var cur = (int + thumb.width / 2 - startPadding).toFloat() / (trackEnd - trackStart)

        // Values within 1% of either end snap to exactly 0 or 1.
        if (cur > 0.99) {
            cur = 1f
        }
        if (cur < 0.01) {
            cur = 0f
        }
        // Progress runs the other way in right-to-left layouts.
        if (RtlHelper.isRtl(context)) {
            cur = 1 - cur
        }
        if (seekListener != null) {
            seekListener!!.onSeek(
                cur,
                fromUser
            )
        }
    }

    /**
     * Negative offsets are ignored. Other offsets are clamped to the thumb range and written as
     * the end margin in right-to-left layouts or as the left margin otherwise.
     */
    fun setThumbOffset(offset: Int) {
        if (offset < 0) {
            return
        }
        val layoutParams = thumbView.layoutParams as LayoutParams
        if (RtlHelper.isRtl(context)) {
            layoutParams.marginEnd = let {
                var int = offset
                if (int < minThumbLeft) {
                    int = minThumbLeft
                }
                int
            }.let {
                var int = it
                if (int > maxThumbLeft) {
                    int = maxThumbLeft
                }
                int
            }
        } else {
            layoutParams.leftMargin = let {
                var int = offset
                if (int < minThumbLeft) {
                    int = minThumbLeft
                }
                int
            }.let {
                var int = it
                if (int > maxThumbLeft) {
                    int = maxThumbLeft
                }
                int
            }
        }


        ViewUtils.setLayoutParams(thumbView, layoutParams)
    }

    /**
     * Returns the x of the first point from the bottom of the stack whose x is at least the bound,
     * whose inclusive x..y contains position, and which is not exception. The bound is exception's
     * x, or position when exception is null, so then only a point starting exactly at position
     * matches. Example: with points (10,30) and (40,60), exception (10,30) and position 50, the
     * result is 40; it is -1 when no point matches.
     */
    override fun findIndex(position: Int, exception: Point?): Int {
        val definePos = exception?.x ?: position

        pointStackHolder.mStack.forEach {
            if (it.x >= definePos && position >= it.x && position <= it.y && it != exception) {
                return it.x
            }
        }
        return -1
    }

    override fun invalidatePoints() {
        pointStackHolder.invalidate()
    }

    /**
     * Positions from minPosition - 1 upward are returned unchanged, so with the default
     * minPosition of 1 that covers every position from 0. Lower positions get the start of the
     * first point whose half-open range x until y holds them, or -1.
     */
    override fun findStart(position: Int): Int {
        if (position >= minPosition - 1) return position
        pointStackHolder.mStack.forEach {
            if (position in it.x until it.y) {
                return it.x
            }
        }
        return -1
    }

    /**
     * The returned Stack is separate but holds the same Point objects, so pushing or popping on it
     * leaves the holder unchanged.
     */
    override fun getStack(): Stack<Point> {
        return Stack<Point>().apply {
            addAll(pointStackHolder.mStack)
        }
    }

    override fun setStack(value: Stack<Point>) {
        pointStackHolder.mStack.clear()
        if (!Lists.isEmpty(value)) {
            pointStackHolder.mStack.addAll(value)
        }
        invalidatePoints()
    }

    override fun pointAt(position: Int): Point {
        return pointStackHolder.mStack.push(
            Point(
                position,
                position,
                System.currentTimeMillis()
            )
        )
    }

    override fun onProgress(progress: Float) {
        // The seek runs in a Runnable handed to HandlerHook.viewPost rather than inline, and
        // always reports fromUser as true.
        HandlerHook.viewPost(this, Runnable {
            seekTo(progress, thumbView, true)
        })
    }

    /**
     * Returns null on an empty stack instead of letting pop throw.
     */
    override fun popPoint(): Point? {
        if (pointStackHolder.mStack.empty()) {
            return null
        }
        val point = pointStackHolder.mStack.pop()
        invalidatePoints()
        return point
    }

    var minPosition: Int = 1
}
