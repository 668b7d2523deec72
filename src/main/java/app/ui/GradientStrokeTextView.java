/*
 * Draws outlined text with a vertical gradient fill by stacking two text views. An inner
 * ScalableTextView2, painted FILL_AND_STROKE in strokeColor, is drawn first, and this view's own
 * text, shaded by the gradient, is drawn over it. The setters for text, size, font, padding,
 * gravity, lines, width and layout params are mirrored onto the inner view, so both lay out their
 * glyphs the same way. onMeasure and onLayout pass the inner view the same specs and coordinates.
 * The stroke width is recomputed on each draw from the current text size.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.app.R;

public final class GradientStrokeTextView extends ScalableTextView2 {
    /**
     * The gradient runs from y=0 to y=12 dp in local coordinates. CLAMP keeps the end colour for
     * any glyph rows below 12 dp.
     */
    public final LinearGradient gradient = new LinearGradient(0F, 0F, 0F,
            (int) DisplayUtils3.dpToPx((float) 12), ColorProtector.parseColor("#3DFFE5"), ColorProtector.parseColor("#4FBEFF"), Shader.TileMode.CLAMP);

    public boolean gradientEnabled = true;
    public GradientStrokeTextView(Context context, AttributeSet attributeSet) {
        // innerTextView is assigned only after super returns, so overridden setters called from
        // the superclass constructor see it as null. That is why each override checks for null.
        super(context, attributeSet, 0);
        int strokeColor = 0;
    if (attributeSet != null) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                R.styleable.LiveShowTimeStickerTextView);
        // If the attribute is missing, or there is no AttributeSet, the stroke colour is 0, which
        // is fully transparent.
        strokeColor = attributes.getColor(R.styleable.LiveShowTimeStickerTextView_stroke_color, 0);
        attributes.recycle();
    }
    this.strokeColor = strokeColor;
    // The inner view receives the same attribute set as this view, and then gets the explicit
    // copies below.
    this.innerTextView = new ScalableTextView2(context, attributeSet, 0);
    this.innerTextView.setGravity(getGravity());
    ScalableTextView2 innerTextView = this.innerTextView;
    if (innerTextView != null) {
        innerTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        innerTextView.getPaint().setStrokeJoin(Paint.Join.ROUND);
        innerTextView.getPaint().setStrokeCap(Paint.Cap.ROUND);
        innerTextView.setTextColor(this.strokeColor);
        innerTextView.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
        innerTextView.setMaxWidth(getMaxWidth());
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            ViewUtils5.copyLayoutParams(innerTextView, lp);
        }
        Typeface typeface = getTypeface();
        if (typeface != null) {
            innerTextView.setTypeface(typeface);
        }
        innerTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        innerTextView.setGravity(getGravity());
        innerTextView.getPaint().setTextSize(getTextSize());
        innerTextView.setText(getText());
        innerTextView.setMaxLines(getMaxLines());
        innerTextView.setEllipsize(getEllipsize());
    }
    // Radius 12 with colour 0 gives both views a shadow layer in a fully transparent colour.
    setShadowLayer(12f, 0f, 0f, 0);
    this.innerTextView.setShadowLayer(12f, 0f, 0f, 0);
}

public final ScalableTextView2 innerTextView;

    public int strokeColor;

    /**
     * Only the inner outline view changes colour; the gradient fill is unaffected.
     */
    public final void setStrokeColor(int i) {
        this.strokeColor = i;
        TextView textView = this.innerTextView;
        if (textView != null) {
            textView.setTextColor(this.strokeColor);
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        super.setEllipsize(truncateAt);
        if (this.innerTextView != null) {
            this.innerTextView.setEllipsize(truncateAt);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (this.innerTextView != null) {
            // The inner view gets the same measure specs, so both views measure against identical
            // constraints.
            this.innerTextView.measure(i, i2);
        }
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) {
        super.setPadding(i, i2, i3, i4);
        if (this.innerTextView != null) {
            this.innerTextView.setPadding(i, i2, i3, i4);
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        if (this.innerTextView != null) {
            this.innerTextView.setText(charSequence, bufferType);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.innerTextView != null) {
            // The inner view is given the same four coordinates that this view receives.
            this.innerTextView.layout(i, i2, i3, i4);
        }
        // The shader is installed or cleared on every layout pass. setIsGradient requests a layout to
        // get here.
        getPaint().setShader(this.gradientEnabled ? this.gradient : null);
    }

    @Override
    public void setGravity(int i) {
        super.setGravity(i);
        if (this.innerTextView != null) {
            this.innerTextView.setGravity(i);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        if (this.innerTextView != null) {
            this.innerTextView.setTypeface(typeface);
        }
    }

    @Override
    public void setMaxLines(int i) {
        super.setMaxLines(i);
        if (this.innerTextView != null) {
            this.innerTextView.setMaxLines(i);
        }
    }

    @Override
    public void setMaxWidth(int i) {
        super.setMaxWidth(i);
        if (this.innerTextView != null) {
            this.innerTextView.setMaxWidth(i);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        if (this.innerTextView != null) {
            ViewUtils5.copyLayoutParams(this.innerTextView, layoutParams);
        }
    }

    @Override
    public final void setLineSpacing(float f, float f2) {
        super.setLineSpacing(f, f2);
        if (this.innerTextView != null) {
            this.innerTextView.setLineSpacing(f, f2);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.innerTextView != null) {
            Paint paint = this.innerTextView.getPaint();
            if (paint != null) {
                float textSize = getTextSize();
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is 28 sp in pixels. With density 3
                // and font scale 1, 4 dp is 12 px and 28 sp is 84 px, so 84 px text gets a 12 px
                // stroke and 42 px text gets a 6 px stroke.
                float applyDimension = TypedValue.applyDimension(2, 28.0f, getContext().getResources().getDisplayMetrics());
                // Stroke width scales with the text size, 4dp at 28sp
                paint.setStrokeWidth(DisplayUtils3.dpToPx((float) 4) / applyDimension * textSize);
            }
        }
        if (this.innerTextView != null) {
            // The inner view is passed to ViewDrawer.draw before super.onDraw, so the stroked copy
            // lies beneath the gradient-filled text.
            ViewDrawer.draw(canvas, this.innerTextView);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void setTextSize(int i, float f) {
        super.setTextSize(i, f);
        if (this.innerTextView != null) {
            this.innerTextView.setTextSize(i, f);
        }
    }

    public final void setIsGradient(boolean z) {
        // The new value reaches the paint only in onLayout, so the old shader stays in place until
        // the requested layout runs.
        this.gradientEnabled = z;
        requestLayout();
    }
}
