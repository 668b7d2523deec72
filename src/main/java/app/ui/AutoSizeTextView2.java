/*
 * A ScalableTextView2 that registers a LayoutChangeHandler8 on itself at construction, passing
 * itself and the code 19.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class AutoSizeTextView2 extends ScalableTextView2 {
    public float textSize;

    public AutoSizeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addOnLayoutChangeListener(new LayoutChangeHandler8(this, 19));
    }

    public final void setOnTextSizeChangedListener(TextSizeChangedListener listener) {
    }
}
