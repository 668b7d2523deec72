/*
 * A ReplacementSpan that stands in for a child view inside text. getSize lays out the Yoga node
 * while the view has a layout request pending, widens the line metrics so the node's height fits
 * centred on the text, and returns the node's width. draw then shifts the canvas and asks the
 * container to draw the view, drawing nothing when span is "hidden".
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.facebook.yoga.m

internal class InlineViewSpan(
    val yogaNode: m,
    val viewWrapper: BindableElement,
    val renderContext: ElementContainer,
    val span: String?
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if ("hidden" == this.span) {
            return
        }
        canvas.save()
        val root = this.viewWrapper.getView()
        val lineHeight = bottom - top
        val round = Math.round(this.yogaNode.getLayoutHeight())
        // When the line height equals the node height, the view is pinned to the line top.
        // Otherwise it is centred on the font: with baseline 100, ascent -20, descent 5 and height
        // 30, the offset is 100 + (-45 / 2) = 77.5.
        canvas.translate(
            x,
            if (lineHeight == round) {
                top.toFloat()
            } else {
                y.toFloat() + ((paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent - Math.round(
                    this.yogaNode.getLayoutHeight()
                )).toFloat() / 2.0f)
            }
        )
        this.renderContext.drawView(canvas, root)
        canvas.restore()
    }

    override fun getContentDescription(): CharSequence? {
        return this.viewWrapper.getView().contentDescription ?: super.getContentDescription()
    }
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (this.viewWrapper.getView().isLayoutRequested) {
            YogaLayoutUtils.layoutNode(
                this.yogaNode,
                this.viewWrapper.getTemplate().config.widthDirty,
                this.viewWrapper.getTemplate().config.heightDirty
            )
        }
        if (fm != null) {
            // With ascent -20, descent 5 and height 35, this gives i = -25 and i2 = 10. Integer
            // division truncates. The metrics only ever grow, never shrink.
            val i = (((fm.descent - fm.ascent) - Math.round(
                this.yogaNode.getLayoutHeight()
            )) / 2) + fm.ascent
            val i2 =
                Math.round(this.yogaNode.getLayoutHeight()) + i
            if (i < fm.ascent) {
                fm.ascent = i
            }
            if (i < fm.top) {
                fm.top = i
            }
            if (i2 > fm.descent) {
                fm.descent = i2
            }
            if (i2 > fm.bottom) {
                fm.bottom = i2
            }
        }
        return Math.round(this.yogaNode.getLayoutWidth())
    }
}
