/*
 * Runs one of two UI tasks, chosen by kind: either applying caller-supplied edits to the
 * ConstraintLayout params of one or two views and then focusing a view, or flying a copy of an
 * icon embedded in a text view toward a target view. Both paths bracket the work with TraceLogger
 * begin and end calls, and rethrow any Throwable that ExceptionFilter does not swallow. The five
 * untyped slots are cast differently per kind, so callers must fill them in the order each method
 * reads them.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ArrayUtils
import app.ui.BooleanHolder
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.DrawableBitmapUtils2
import app.ui.ExceptionFilter
import app.ui.FlyUpdateListener
import app.ui.InterpolatorFactory3
import app.ui.TraceLogger
import app.ui.TuxIconImageSpan
import app.ui.ViewUtils5
import com.bytedance.tux.input.TuxTextView
import kotlin.math.abs
import kotlin.math.min

// One Runnable class shared by two posted tasks; kind selects which body runs.
class ARunnableS4S0500000_5(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?,
    var fifth: Any?,
    val kind: Int
) : Runnable {
    /**
     * Any kind other than 0 or 1 does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                TraceLogger.begin("SharedFeedEntranceTutorial@3453.show\$layoutListener\$1\$onGlobalLayout\$1")
                try {
                    updateLayout()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("SharedFeedEntranceTutorial@3453.show\$layoutListener\$1\$onGlobalLayout\$1")
            }
            1 -> {
                TraceLogger.begin("FriendsV3ReplyAnimatorUtil@2ec0.playFriendsV3ReplyAnimate\$1")
                try {
                    playReplyAnimation()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("FriendsV3ReplyAnimatorUtil@2ec0.playFriendsV3ReplyAnimate\$1")
            }
        }
    }

    /**
     * Slots for this path are the view, its params editor, an optional second view, its editor,
     * and an optional view to focus; a wrong type in any slot, or params that are not
     * ConstraintLayout params, throws a ClassCastException.
     */
    private fun updateLayout() {
        val view = first as View
        val update = second as (ConstraintLayout.LayoutParams) -> Unit
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // The params object is edited in place and then assigned back, so the view picks up the
        // change.
        update.invoke(layoutParams)
        ViewUtils5.setLayoutParams(view, layoutParams)
        val otherView = third as View?
        if (otherView != null) {
            val otherUpdate = fourth as (ConstraintLayout.LayoutParams) -> Unit
            val otherLayoutParams = otherView.layoutParams as ConstraintLayout.LayoutParams
            otherUpdate.invoke(otherLayoutParams)
            ViewUtils5.setLayoutParams(otherView, otherLayoutParams)
        }
        val focusView = fifth as View?
        if (focusView != null && focusView.parent != null) {
            focusView.requestFocus()
        }
    }

    /**
     * Slots for this path are the text view, the host frame, a finish callback, a parent group and
     * the target view. If the text is not spanned, holds no icon span, or the host is detached, it
     * returns without calling the callback.
     */
    private fun playReplyAnimation() {
        val textView = first as TuxTextView
        val text = textView.text
        if (text !is Spanned) {
            return
        }
        val span = ArrayUtils.getOrNull(0, text.getSpans(0, text.length, TuxIconImageSpan::class.java)) as ImageSpan?
            ?: return
        val drawable = span.drawable
        val host = second as FrameLayout
        if (host.parent == null) {
            return
        }
        // Only a drawable with a real size can be copied into a bitmap; otherwise finish right away.
        val bitmap = drawable.intrinsicWidth.takeIf { it > 0 }?.let { width ->
            drawable.intrinsicHeight.takeIf { it > 0 }?.let { height ->
                runCatching {
                    DrawableBitmapUtils2.toBitmap(drawable, width, height, Bitmap.Config.ARGB_8888)
                }.getOrNull()
            }
        }
        if (bitmap == null) {
            (third as () -> Unit).invoke()
            return
        }
        // The flying copy takes its context from the parent group and is sized to the drawable's
        // intrinsic size.
        val imageView = ImageView((fourth as ViewGroup).context)
        imageView.setImageBitmap(bitmap)
        ViewUtils5.setImageLayoutParams(
            imageView,
            FrameLayout.LayoutParams(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        )
        // Position of the span's top-left corner relative to the host.
        val spanText = textView.text
        if (spanText !is Spanned) {
            return
        }
        val spanStart = spanText.getSpanStart(span)
        val layout = textView.layout ?: return
        val line = layout.getLineForOffset(spanStart)
        val horizontal = layout.getPrimaryHorizontal(spanStart)
        val lineTop = layout.getLineTop(line)
        val textLocation = IntArray(2)
        textView.getLocationOnScreen(textLocation)
        val hostLocation = IntArray(2)
        host.getLocationOnScreen(hostLocation)
        // The text view uses screen coordinates and the target uses window coordinates, but each
        // is taken relative to the host in the same system, so the offsets cancel; for example,
        // text at x 100 with the span 20 px in and the host at x 40 gives x 80.
        val pointF = PointF(
            textLocation[0] + horizontal - hostLocation[0],
            (textLocation[1] + lineTop - hostLocation[1]).toFloat()
        )
        // Position of the target view relative to the host.
        val target = fifth as View
        val targetLocation = IntArray(2)
        val hostWindowLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        host.getLocationInWindow(hostWindowLocation)
        val pointF2 = PointF(
            (targetLocation[0] - hostWindowLocation[0]).toFloat(),
            (targetLocation[1] - hostWindowLocation[1]).toFloat()
        )
        val pointF3 = PointF(
            pointF.x + drawable.intrinsicWidth / 2.0f,
            pointF.y + drawable.intrinsicHeight / 2.0f
        )
        val pointF4 = PointF(
            pointF2.x + target.width / 2.0f,
            pointF2.y + target.height / 2.0f
        )
        // The control point lies 90% of the way from the target centre to the icon centre
        // horizontally, and 100 dp above the higher centre. For an icon centre of (200, 800) and a
        // target centre of (100, 300), x is 190 and y is 300 minus 100 dp in pixels.
        val pointF5 = PointF(
            pointF4.x + (pointF3.x - pointF4.x) * 0.9f,
            min(pointF3.y, pointF4.y) - DimensionUtils2.toPx(DpConverter2.dp(100))
        )
        // These translations put the copy's top-left corner exactly over the span, and a starting
        // alpha of 0 keeps it hidden until the update listener changes it.
        ViewUtils5.setTranslationX(imageView, pointF3.x - drawable.intrinsicWidth / 2.0f)
        ViewUtils5.setTranslationY(imageView, pointF3.y - drawable.intrinsicHeight / 2.0f)
        ViewUtils5.setAlpha(imageView, 0.0f)
        host.addView(imageView)
        // The duration is 0.4 ms per pixel of vertical travel, so 500 px lasts 200 ms.
        val duration = (abs(pointF4.y - pointF3.y) * 0.4).toLong()
        val greyFlag = BooleanHolder()
        val shineFlag = BooleanHolder()

        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = duration
        animator.interpolator = InterpolatorFactory3.create()
        // The listener receives the start point, control point and end point in that order,
        // followed by the timing values derived from the duration and the shared flags.
        animator.addUpdateListener(
            FlyUpdateListener(
                pointF3,
                pointF5,
                pointF4,
                imageView,
                drawable,
                duration / 2.0f,
                duration,
                duration - 60L,
                greyFlag,
                target,
                shineFlag
            )
        )
        animator.addListener(ALAdapterS2S0300000_5(fourth as ViewGroup, host, third as () -> Unit, 8))
        animator.start()
    }

    /**
     * The kind prefix tells the two task types apart in logs.
     */
    override fun toString(): String = "${kind}_${super.toString()}"
}
