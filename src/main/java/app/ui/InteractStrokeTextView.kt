/*
 * Draws text with an outline by keeping a second ScalableTextView2 whose paint strokes the glyphs
 * with round joins in strokeColor. When strokeEnable is true, onDraw paints that copy before this
 * view's own text, so the outline lies under the fill. Layout, measure, gravity, padding, text
 * size, typeface, line spacing, max width, layout params and visibility are all forwarded to the
 * copy so both texts line up. Text reaches the copy in onMeasure, or at once through setText2.
 * Stroke width and color are read from styled attributes and applied to the copy's paint and text
 * color only in init.
 */
package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class InteractStrokeTextView(context: Context, attributeSet: AttributeSet?) : ScalableTextView2(context, attributeSet, 0) {
    var strokeEnable = false
    /**
     * dpToPx(1f) is cut to whole pixels by toInt, so a density giving 2.6 yields a 2.0 stroke
     * width.
     */
    var strokeWidth = DisplayUtils3.dpToPx(1.0f).toInt().toFloat()
    /**
     * Theme color used when no attribute set is given; the attribute default below resolves the
     * same color.
     */
    var strokeColor = ThemeAttributeResolver.resolveColor(R.attr.emk, this.context)

    // Stays null while the super constructor calls the overridden setters
    private val innerTextView: ScalableTextView2?

    init {
        // The copy is built from the same attribute set, so it starts with the same text styling
        // as this view.
        this.innerTextView = ScalableTextView2(context, attributeSet, 0)
        if (attributeSet != null) {
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(attributeSet, styleable.ttlive_interact_stroke_view)
            // getDimension returns pixels, falling back to the same truncated 1dp default as the
            // field.
            this.strokeWidth = obtainStyledAttributes.getDimension(
                styleable.ttlive_interact_stroke_view_ttlive_stroke_width,
                DisplayUtils3.dpToPx(1.0f).toInt().toFloat()
            )
            this.strokeColor = obtainStyledAttributes.getColor(
                styleable.ttlive_interact_stroke_view_ttlive_stroke_color,
                ThemeAttributeResolver.resolveColor(R.attr.emk, context)
            )
            // The TypedArray must be recycled once both values are read.
            obtainStyledAttributes.recycle()
        }
        val textView = this.innerTextView
        // Only the copy's paint switches to STROKE; this view keeps its own paint, which draws the
        // fill on top.
        textView.getPaint()?.let {
            textPaint -> textPaint.setStrokeWidth(this.strokeWidth)
            textPaint.setStyle(Paint.Style.STROKE)
            textPaint.setStrokeJoin(Paint.Join.ROUND)
        }
        // Assigning strokeColor or strokeWidth after this point changes only the fields, not the
        // copy's paint.
        textView.setTextColor(this.strokeColor)
        // Copies the gravity that this view holds at the end of construction; later changes arrive
        // through setGravity.
        textView.setGravity(getGravity())
    }

    override fun onDraw(canvas: Canvas) {
        if (this.strokeEnable && this.innerTextView != null) {
            // The copy is handed to ViewDrawer.drawView before super.onDraw, so anything it paints
            // ends up under this view's text.
            ViewDrawer.drawView(canvas, this.innerTextView)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(flat: Boolean, i: Int, i2: Int, i3: Int, i4: Int) {
        if (this.innerTextView != null) {
            // The copy gets the same bounds as this view, so its glyphs fall exactly under the
            // fill.
            this.innerTextView.layout(i, i2, i3, i4)
        }
        super.onLayout(flat, i, i2, i3, i4)
    }

    override fun onMeasure(i: Int, i2: Int) {
        val textView = this.innerTextView
        if (textView != null) {
            // Text set with plain setText reaches the copy only here; postInvalidate asks for a
            // redraw so the outline matches the new text.
            if (textView.getText() != getText()) {
                textView.setText(getText())
                postInvalidate()
            }
            // The copy is measured with the same specs so its layout matches before onLayout.
            textView.measure(i, i2)
        }
        super.onMeasure(i, i2)
    }

    override fun setGravity(i: Int) {
        super.setGravity(i)
        val textView = this.innerTextView
        if (textView != null) {
            textView.setGravity(i)
        }
    }

    override fun setLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
        if (this.innerTextView != null) {
            // Forwarded before super so the copy already has the params when this view's layout is
            // requested.
            ViewUtils5.setLayoutParams(this.innerTextView, layoutParams)
        }
        super.setLayoutParams(layoutParams)
    }

    override fun setLineSpacing(f: Float, f2: Float) {
        super.setLineSpacing(f, f2)
        if (this.innerTextView != null) {
            this.innerTextView.setLineSpacing(f, f2)
        }
    }

    override fun setMaxWidth(i: Int) {
        super.setMaxWidth(i)
        if (this.innerTextView != null) {
            this.innerTextView.setMaxWidth(i)
        }
    }

    override fun setPadding(i: Int, i2: Int, i3: Int, i4: Int) {
        super.setPadding(i, i2, i3, i4)
        if (this.innerTextView != null) {
            this.innerTextView.setPadding(i, i2, i3, i4)
        }
    }

    /**
     * Updates both views together, so the outline shows the new text without waiting for the next
     * measure.
     */
    fun setText2(charSequence: CharSequence?) {
        setText(charSequence)
        val textView = this.innerTextView
        if (textView != null) {
            textView.setText(charSequence)
        }
    }

    override fun setTextSize(i: Int, f: Float) {
        if (this.innerTextView != null) {
            // The copy changes first so both sizes agree before super triggers relayout.
            this.innerTextView.setTextSize(i, f)
        }
        super.setTextSize(i, f)
    }

    override fun setTypeface(typeface: Typeface?, i: Int) {
        val textView = this.innerTextView
        if (textView != null) {
            textView.setTypeface(typeface, i)
        }
        super.setTypeface(typeface, i)
    }

    override fun setVisibility(i: Int) {
        if (this.innerTextView != null) {
            ViewUtils5.setVisibility(this.innerTextView, i)
        }
        super.setVisibility(i)
    }
}
