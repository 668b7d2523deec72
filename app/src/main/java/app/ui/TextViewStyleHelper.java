package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Applies the font weight of a text view's style, layout attributes or text appearance through the
 * live theme's typefaces (a ScalableTextView2 sets it with setFontWeight).
 */
public final class TextViewStyleHelper {
    private static final int[] WEIGHT_ATTRS = {android.R.attr.textFontWeight};

    public final TextView textView;

    public TextViewStyleHelper(TextView textView) {
        this.textView = textView;
    }

    /** Applies the style's text appearance, then its font weight. */
    public final void applyStyleResource(int styleRes) {
        textView.setTextAppearance(styleRes);
        setTextAppearance(styleRes);
    }

    /** Reads the font weight that the view's attributes (or its default style) give. */
    public final void applyAttributeSet(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, WEIGHT_ATTRS, defStyleAttr, defStyleRes);
        applyWeight(array);
    }

    /** Reads the font weight of a text appearance that was just applied. */
    public final void setTextAppearance(int resId) {
        TypedArray array = textView.getContext().obtainStyledAttributes(resId, WEIGHT_ATTRS);
        applyWeight(array);
    }

    private void applyWeight(TypedArray array) {
        int weight = array.getInt(0, -1);
        array.recycle();
        if (weight > 0 && textView instanceof ScalableTextView2) {
            ((ScalableTextView2) textView).setFontWeight(weight);
        }
    }
}
