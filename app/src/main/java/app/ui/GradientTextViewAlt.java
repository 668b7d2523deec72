/*
 * Fills the text of a view with a left-to-right gradient. Colors come from three theme attributes
 * at construction, and updateGradient builds a LinearGradient shader on the text paint from them.
 * onSizeChanged always calls it, and onTextChanged calls it only when maxLines is 1. The setters
 * store values without redrawing, so a change appears only when updateGradient runs next.
 */
package app.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class GradientTextViewAlt extends TuxTextView {
    public int[] colors;
    public float[] positions;
    public boolean useTextWidth;
    public boolean gradientEnabled;

    public final boolean getGradientEnabled() {
        return this.gradientEnabled;
    }

    public final void setGradientEnabled(boolean enabled) {
        this.gradientEnabled = enabled;
    }

    public final int[] getColors() {
        return this.colors;
    }

    public final void setColors(int[] iArr) {
        this.colors = iArr;
    }

    public final float[] getPositions() {
        return this.positions;
    }

    public final void setPositions(float[] fArr) {
        this.positions = fArr;
    }

    public final boolean getUseTextWidthForSingleLine() {
        return this.useTextWidth;
    }

    public final void setUseTextWidthForSingleLine(boolean useTextWidthForSingleLine) {
        this.useTextWidth = useTextWidthForSingleLine;
    }

    public GradientTextViewAlt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        Integer num = ThemeAttrResolver2.resolveColor(R.attr.cm, getContext());
        Integer num2 = ThemeAttrResolver2.resolveColor(R.attr.cd, getContext());
        Integer num3 = ThemeAttrResolver2.resolveColor(R.attr.cb, getContext());

        // Each unresolved theme attribute is replaced by a fixed fallback, so construction always
        // leaves three colors.
        this.colors = new int[] {
			num != null ? num.intValue() : -8739841,
			num2  != null ? num2.intValue() : 0,
			num3  != null ? num3.intValue() : 0
        };
        this.useTextWidth = true;
        this.gradientEnabled = true;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
        // With more than one line the gradient spans the view width, which text edits do not
        // change, so only single-line text is rebuilt here.
        if (getMaxLines() == 1) {
            updateGradient();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradient();
    }

    public final void updateGradient() {
        // Fewer than two colors cannot build a LinearGradient, so the shader is removed and the
        // text draws in the paint's own color.
        if (!this.gradientEnabled || this.colors.length < 2) {
            getPaint().setShader(null);
            invalidate();
            return;
        }
        // With zero size or empty text the method returns early and keeps whatever shader was set
        // before.
        if (getWidth() == 0 || getHeight() == 0) return;
        CharSequence charSequence = getText();
        if (charSequence == null || charSequence.length() == 0) return;

        // Example: a 300px wide single-line view whose text measures 120px gets a gradient from
        // x=0 to x=120, and CLAMP holds the last color to the right of it.
        float targetWidth = this.useTextWidth && getMaxLines() == 1
            ? getPaint().measureText(getText().toString())
            : getWidth();

        // Positions are only used when they match the colors one to one
        float[] positions = this.positions != null && this.positions.length == this.colors.length
            ? this.positions
            : null;

        getPaint().setShader(new LinearGradient(
            0f, 0f, targetWidth, 0f,
            this.colors, positions, Shader.TileMode.CLAMP
        ));
        invalidate();
    }
}
