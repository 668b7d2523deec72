/*
 * Layout params for BenefitsVerticalLayout children, adding a priority that orders the rows and a
 * top offset in pixels. Params built in code get priority 1000.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.app.R;

public final class BenefitsLayoutParams extends ViewGroup.MarginLayoutParams {

    public BenefitsLayoutParams(int width) {
        super(width, WRAP_CONTENT);
        priority = 1000;
    }

    public BenefitsLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        priority = 1000;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BenefitsVerticalLayout_Layout, 0, 0);
        // Overwrites the 1000 set above, so an inflated child without the attribute gets priority
        // 0.
        priority = a.getInt(R.styleable.BenefitsVerticalLayout_Layout_bvl_layout_priority, 0);
        a.recycle();
    }

    public BenefitsLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        priority = 1000;

        // Priority is carried over only from another BenefitsLayoutParams; any other source keeps
        // 1000.
        if (source instanceof BenefitsLayoutParams) {
            BenefitsLayoutParams lp = (BenefitsLayoutParams) source;
            priority = lp.priority;
        }
    }

    public int priority;

    /**
     * Written by the parent's onMeasure and read by its onLayout as the child's top edge.
     */
    public int top;
}
