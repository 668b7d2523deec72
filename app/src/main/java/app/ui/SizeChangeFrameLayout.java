/*
 * Reports every size change of a FrameLayout to an optional four-argument listener, passing the
 * new width and height followed by the old ones; measuring is left entirely to FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;

public final class SizeChangeFrameLayout extends FrameLayout {
    /**
     * Null means no listener; it is set through setOnSizeChangedListener.
     */
    public FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener;

    /**
     * Accepts a maximum width but applies no limit.
     */
    public final void setMaxWidth(int maxWidth) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h,
                oldw, oldh);
        // Read into a local once so the null check and the call see the same listener.
        FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener = this.onSizeChangedListener;
        if (onSizeChangedListener != null) {
            onSizeChangedListener.invoke(w, h,
                    oldw, oldh);
        }
        String.valueOf(w);
    }

    public final void setOnSizeChangedListener(FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    public SizeChangeFrameLayout(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        super(context, attributeSet, 0);
    }
}
