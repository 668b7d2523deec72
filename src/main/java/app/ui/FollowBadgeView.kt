/*
 * Shows a 16dp follow badge. It shows a plus icon for an unfollowed user and can show a tick that
 * is followed by a delayed callback. Otherwise, or when the target is the signed-in user, it is
 * hidden. updateFollowState picks the icon and visibility and reports each visibility change it
 * makes to ViewVisibilityMonitor. setBadgeViewResource combines the icon with a rounded
 * background. dispatchDraw then draws a 2dp ring around the first child after the children are
 * drawn.
 */
package app.ui

import app.callbacks.ViewActionRunnable
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class FollowBadgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Posted 1000 ms after the tick is shown. Any pending post is removed on each
     * updateFollowState call that passes the signed-in-user check.
     */
    private val updateRunnable = ViewActionRunnable(this, 51)
    private val showOutline = true
    private val outlinePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
        }
    }
    private val badgeIcon by lazy {
        TuxIconView(context)
    }

    init {
        badgeIcon.layoutParams = FrameLayout.LayoutParams(16.dp.roundToInt(), 16.dp.roundToInt())
        // Adds the icon only while the layout is empty. dispatchDraw outlines whatever child sits
        // at index 0.
        if (childCount == 0) {
            addView(badgeIcon)
        }
        setWillNotDraw(false)
    }

    private fun getBadgeBackground(): Drawable {
        return BackgroundBuilder().apply {
            defaultColorRes = R.attr.at4
            cornerRadius = 200.dp
            width = 16.dp.roundToInt()
            height = 16.dp.roundToInt()
        }.build(context)
    }

    fun updateFollowState(followStatus: Int, toUserID: String, removeShortly: Boolean) {
        // For the signed-in user's own id the badge is hidden, and the method returns before
        // pending callbacks are touched.
        if (AccountService.get().curUserId == toUserID) {
            val previousVisibility = visibility
            visibility = View.GONE
            ViewVisibilityMonitor.onVisibilityChanged(previousVisibility, View.GONE, this)
            return
        }
        // Cancels an earlier pending tick callback so it cannot run after this newer state is
        // applied.
        HandlerHook.viewRemoveCallbacks(this, updateRunnable)
        // Unfollowed shows the plus. Otherwise removeShortly shows the tick and schedules the
        // runnable without changing visibility. In any other case the badge is hidden.
        if (followStatus == FollowAction.UNFOLLOW.value) {
            setBadgeViewResource(R.raw.icon_plus_tiny_fill)
            val previousVisibility = visibility
            visibility = View.VISIBLE
            ViewVisibilityMonitor.onVisibilityChanged(previousVisibility, View.VISIBLE, this)
        } else if (removeShortly) {
            setBadgeViewResource(R.raw.icon_tick_tiny_fill)
            HandlerHook.viewPostDelay(this, updateRunnable, 1000L)
        } else {
            val previousVisibility = visibility
            visibility = View.GONE
            ViewVisibilityMonitor.onVisibilityChanged(previousVisibility, View.GONE, this)
        }
    }

    private fun setBadgeViewResource(@RawRes resId: Int) {
        // Builds a fresh background on each call and passes it with a 16dp icon to
        // ViewPaddingUtils.combine. The result replaces the icon view's drawable.
        val badgeBackground = getBadgeBackground()
        badgeIcon.apply {
            setImageDrawable(
                ViewPaddingUtils.combine(
                    IconBuilder().apply {
                        iconRes = resId
                        width = 16.dp.roundToInt()
                        height = 16.dp.roundToInt()
                        colorRes = R.attr.e5
                    }.build(context),
                    badgeBackground
                )
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (!showOutline) return

        val icon = getChildAt(0) ?: return

        // The rect grows by half the stroke width on each side, so the stroke's inner edge meets
        // the icon bounds. For example, at density 2 a 32px icon gets a 4px stroke on a 36px rect.
        val size = 2.dp
        val location = size / 2

        outlinePaint.apply {
            // Uses white when the theme attribute gives null.
            color = attr(R.attr.yw, context) ?: Color.WHITE
            strokeWidth = size
            style = Paint.Style.STROKE
        }

        // Sweeping 360 degrees from -90 draws a full ring that starts at the top. Passing false
        // for useCenter keeps it an outline rather than a filled wedge.
        canvas.drawArc(
            RectF(
                icon.left - location,
                icon.top - location,
                icon.right + location,
                icon.bottom + location
            ),
            -90.toFloat(),
            360.toFloat(),
            false,
            outlinePaint
        )
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
