package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class MaxHeightScrollView extends NestedScrollView {
    public int maxHeight = -1;

    /**
     * A maxHeight of 0 or more replaces any parent height spec with at-most that size, even an
     * exact one. The default of -1 leaves the spec as given.
     */
    public final void onMeasure(int i, int i2) {
        int i4 = this.maxHeight;
        if (i4 >= 0) {
            i2 = View.MeasureSpec.makeMeasureSpec(i4, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(i, i2);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SupportMaxHeightNestedScrollView);
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SupportMaxHeightNestedScrollView_maxHeight, -1);
        obtainStyledAttributes.recycle();
    }
}
