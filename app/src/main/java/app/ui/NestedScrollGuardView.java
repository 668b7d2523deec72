package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NestedScrollGuardView extends NestedScrollView {
    public NestedScrollGuardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Turns off the over-scroll effect.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2, int i3) {
        // Upward scrolls this view can still take stay here rather than going to the nested parent
        // first.
        if (i2 < 0 && canScrollVertically(i2)) {
            return false;
        }
        return super.dispatchNestedPreScroll(i, i2, iArr, iArr2, i3);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        if (i2 < 0 && canScrollVertically(i2)) {
            return false;
        }
        return super.dispatchNestedPreScroll(i, i2, iArr, iArr2);
    }
}
