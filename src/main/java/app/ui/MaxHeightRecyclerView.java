/*
 * PowerList that reads an optional maxHeight layout attribute and, when it is positive, measures
 * its height against that cap instead of the parent's height spec.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class MaxHeightRecyclerView extends PowerList {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The fallback is the field's default 0, so an absent attribute leaves the cap off;
        // match_parent and wrap_content come back negative and also leave it off.
        maxHeight = array.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();

        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int mh = maxHeight;

        if (mh > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST; e.g. maxHeight 600 lets the view be at
            // most 600 px whatever height the parent offered.
            int newHeightSpec = View.MeasureSpec.makeMeasureSpec(mh, Integer.MIN_VALUE);
            super.onMeasure(widthSpec, newHeightSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
