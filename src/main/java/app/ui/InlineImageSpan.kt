/*
 * Reserves room in a TextView's text for a separately built view and keeps that view laid over the
 * reserved spot inside the TextView's parent FrameLayout. onAttach has the factory build a
 * measurer, stores the measured size and adds the measurer's layoutSpec view to the FrameLayout
 * while it is invisible. getSize gives the text layout that width and height. draw turns the line
 * position into margins on the view and shows it once those margins hold. onDetach takes the view
 * out of its parent. attachedView, spanHolder and size are shared state, and size stays 0x0 until
 * onAttach has measured.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

class InlineImageSpan(
    override val dataType: String,
    private val spanKey: String,
    private val startIndex: Int,
    private val endIndex: Int,
    private val maxWidth: Int,
    private val spanFactory: MarkdownRendererFactory,
    private val params: Map<String, Any>,
    private val fixedPosition: Boolean,
    private val hideMargin: Boolean,
    private val useMarginStart: Boolean,
) : ReplacementSpan(), MarkdownSpanRenderable {
    /**
     * Set in onAttach and cleared in onDetach; draw does nothing while this is null, and getSize
     * then skips the line-spacing correction.
     */
    private var attachedView: TextView? = null
    private var spanHolder: MarkdownSpanMeasurer? = null

    private var bounds = Rect()
    /**
     * Starts at 0x0, so getSize reserves no width until onAttach has measured.
     */
    private var size = Size(0, 0)

    override fun getSpanKey(): String = spanKey

    /**
     * Removes the overlay view from whatever parent holds it; spanHolder itself is kept.
     */
    override fun onDetach() {
        spanHolder?.layoutSpec?.let { view ->
            (view.parent as? ViewGroup)?.let { detachView(view, it) }
        }
        attachedView = null
    }

    override fun onTextChanged(textView: TextView) {
        textView.text
    }

    override fun onAttach(textView: TextView, spanned: Spanned) {
        this.attachedView = textView

        val frameLayout = textView.parent as? FrameLayout
        // An overlay view is only hosted when the TextView is MarkdownSelectable and sits directly
        // in a FrameLayout; otherwise spanHolder is null and draw returns early.
        if (textView is MarkdownSelectable && frameLayout != null) {
            val attached = frameLayout.getTag(R.id.ng3) as? MutableList<Any>
            if (attached != null) {
                val stale = attached.firstOrNull {
                    startIndex == 0 && endIndex == 0 && dataType == null && spanKey == null
                }
                if (stale != null) {
                    attached.remove(stale)
                    frameLayout.setTag(R.id.ng3, attached)
                }
            }

            spanHolder = spanFactory.createMeasurer(frameLayout, spanned, this).also { span ->
                size = if (fixedPosition) {
                    span.measureSpan(textView, spanned, this, maxWidth, params)
                } else {
                    if (hideMargin) {
                        span.measureSpan(textView, spanned, this, maxWidth, params)
                    } else {
                        // The width budget shrinks by the spacing found at startIndex only when
                        // neither fixedPosition nor hideMargin is set, e.g. maxWidth 600 with
                        // spacing 40 is measured against 560.
                        val rightSpacing = spanned.findSpacing(startIndex)
                        span.measureSpan(textView, spanned, this, maxWidth - rightSpacing, params)
                    }
                }.also {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("span calc new__: ").append(it.width).append(", ")
                            .append(it.height)
                    )
                }
                textView.text
                // 先设为不可见，在 draw 中定位后再显示
                span.layoutSpec.apply {
                    applyLayoutParams(
                        this, FrameLayout.LayoutParams(
                            size.width, size.height
                        )
                    )
                    applyVisibility(View.INVISIBLE, this)
                    spanHolder = span
                    // The view is added with FrameLayout.LayoutParams, which are
                    // MarginLayoutParams, so the cast in draw can set its margins.
                    frameLayout.addView(this)
                }
            }
        } else {
            spanHolder = null
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Only a span that ends at the end of the text keeps its full height; elsewhere the
        // TextView's spacing is undone, e.g. height 120, extra 8, multiplier 1.0 gives 112.
        val mWidgetHeight = if (text != null && text.length == end) {
            size.height
        } else {
            // 扣除行距
            attachedView?.let {
                ((size.height - it.lineSpacingExtra) / it.lineSpacingMultiplier).toInt()
            } ?: size.height
        }
        // Putting the whole height above the baseline, with zero descent, makes the line at least
        // that tall.
        if (fontMetricsInt != null) {
            val mWidgetAscent = -mWidgetHeight
            fontMetricsInt.ascent = mWidgetAscent
            fontMetricsInt.descent = 0
            fontMetricsInt.top = mWidgetAscent
            fontMetricsInt.bottom = 0
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("span_size, get: ").append(size.width).append(", ").append(mWidgetHeight)
        )

        // The measured width is the horizontal room the text layout leaves for the view.
        return size.width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        attachedView?.let { view ->
            val spanner = spanHolder ?: return
            val widget = spanner.layoutSpec
            // Moves the line top from text-layout coordinates into FrameLayout coordinates, e.g.
            // top 40, view.top 100, paddingTop 8 gives 148.
            val realTop = top + view.top + view.paddingTop
            // With hideMargin the view sits at the FrameLayout's left edge, with fixedPosition at
            // the TextView's content start, and otherwise at the span's own x within that content.
            val realLeft = if (hideMargin) 0 else {
                if (fixedPosition) {
                    view.left + view.paddingLeft
                } else {
                    (x.toInt() + view.left + view.paddingLeft)
                }
            }
            val lp = widget.layoutParams as ViewGroup.MarginLayoutParams
            val isRtl = (view.context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            // In RTL layouts the view copies the TextView's own right margin rather than following
            // x.
            val rtlRightMargin = if (hideMargin) 0 else {
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            }
            // When the margins already match, only visibility may change, so later draws don't
            // keep resetting layout params.
            if (lp.topMargin == realTop && (if (isRtl) lp.rightMargin == rtlRightMargin else (if (useMarginStart) lp.marginStart else lp.leftMargin) == realLeft)) {
                if (widget.visibility != View.VISIBLE) {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("span just show image marginTop ").append(realTop)
                    )
                    applyVisibility(View.VISIBLE, widget)
                } else {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("span already show image marginTop ").append(realTop)
                    )
                }
            } else {
                // A new position hides the view and shows it again from a Runnable handed to
                // HandlerHook.viewPost, so it doesn't first appear at the old spot.
                lp.topMargin = realTop
                if (isRtl) {
                    lp.rightMargin = rtlRightMargin
                } else {
                    lp.leftMargin = realLeft
                    if (useMarginStart) lp.marginStart = realLeft
                }
                applyLayoutParams(
                    widget, lp
                )
                applyVisibility(View.INVISIBLE, widget)
                HandlerHook.viewPost(widget, Runnable {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("span drawImage marginTop ").append(realTop)
                    )
                    applyVisibility(View.VISIBLE, widget)
                })
            }
        }
    }
}
