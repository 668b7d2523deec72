/*
 * A NestedScrollView whose height is capped by the maxHeight value of the
 * SupportMaxHeightNestedScrollView attributes, which is read once in the constructor.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class MaxHeightScrollView extends NestedScrollView {
    public int maxHeight = -1;

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = this.maxHeight;
        // A negative limit, including the default of -1 when the attribute is absent, keeps the
        // parent's spec. Otherwise the spec becomes AT_MOST limit and replaces even an EXACTLY
        // spec, so with maxHeight 300px and a parent offering 500px the view is at most 300px
        // tall.
        if (limit >= 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SupportMaxHeightNestedScrollView);
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SupportMaxHeightNestedScrollView_maxHeight, -1);
        // Recycled right after the single read.
        obtainStyledAttributes.recycle();
    }
}
