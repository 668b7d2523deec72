/*
 * Span for a chat message that styles its text by whether the message can be retried, and forwards
 * clicks only when it can. The retry check is recomputed on every draw, measure and click, so it
 * follows later changes to the message. It also runs a callback on each background draw.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class RetryMessageSpan(
    val normalColor: Int,
    val errorColor: Int,
    val onBackgroundDraw: () -> Unit,
    val onClickAction: (View) -> Unit,
    val message: Message?
) : MetricAffectingSpan(), ActionSpan, LineBackgroundSpan {

    val retryTypeface = TypefaceBuilder().apply { setWeight(52) }
    val normalTypeface = TypefaceBuilder().apply { setWeight(51) }

    /**
     * True only for a non-null message with retried == 0 that has both a reply uuid and reply
     * text.
     */
    val isRetryable: Boolean
        get() {
            val msg = message
            return msg != null &&
                    msg.retried == 0 &&
                    StringParser.isNotEmpty(msg.replyUuid) &&
                    StringParser.isNotEmpty(msg.replyMessageText)
        }

    override fun onClick(view: View) {
        if (isRetryable) {
            onClickAction(view)
        }
    }

    /**
     * Retryable text gets the retry typeface and normalColor; any other text gets the normal
     * typeface and errorColor.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (isRetryable) {
            paint?.typeface = retryTypeface.typeface
            paint?.color = normalColor
        } else {
            paint?.typeface = normalTypeface.typeface
            paint?.color = errorColor
        }
    }

    /**
     * Applies the same typeface choice as updateDrawState, so measured widths match what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        if (isRetryable) {
            paint.typeface = retryTypeface.typeface
        } else {
            paint.typeface = normalTypeface.typeface
        }
    }

    /**
     * Called for each line the span covers, so the callback can run several times per draw.
     */
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint?,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        v: CharSequence?,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        onBackgroundDraw()
    }

    override fun onBind(data: RenderOptions) {}
    override fun onViewRecycled() {}
    override fun onViewAttached() {}
    override fun onViewDetached() {}
}
