package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;

/**
 * FrameLayout that passes every size change on to an optional listener.
 */
public final class SizeChangeFrameLayout extends FrameLayout {
    public FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener;

    /**
     * This does nothing, so the width is never capped here.
     */
    public final void setMaxWidth(int i) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2,
                i3, i4);
        // The field is read once. Null means no listener, and the size change is not reported.
        FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener = this.onSizeChangedListener;
        if (onSizeChangedListener != null) {
            // The order is new width, new height, old width, old height, and the call comes after
            // super.
            onSizeChangedListener.invoke(i, i2,
                    i3, i4);
        }
        String.valueOf(i);
    }

    public final void setOnSizeChangedListener(FourArgCallback<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    public SizeChangeFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
