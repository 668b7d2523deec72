/*
 * Same behavior as MaxHeightRecyclerView: reads the maxHeight styleable attribute once at
 * construction and caps onMeasure's height with an AT_MOST spec when it is positive.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class MaxHeightRecyclerViewLegacy extends PowerList {

    public int maxHeight;

    public MaxHeightRecyclerViewLegacy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerViewLegacy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.MaxHeightRecyclerView
        );
        // Defaults to the field's 0 when the attribute is absent; negative match_parent or
        // wrap_content values also disable the cap.
        maxHeight = styledAttrs.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_maxHeight,
                maxHeight
        );
        // The TypedArray must be recycled after reading and is not used again.
        styledAttrs.recycle();
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent.
     *                         The requirements are encoded with
     *                         {@link View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is dropped entirely; e.g. maxHeight 400 with a parent
            // offering EXACTLY 800 measures at most 400.
            int newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, newHeightSpec);
        } else {
            // Zero or negative maxHeight measures exactly as the base PowerList would.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
