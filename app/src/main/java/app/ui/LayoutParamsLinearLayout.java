/*
 * Measures as a LinearLayout but lets the view's own layout params decide the size along its
 * orientation axis: a fixed size is forced onto the measured result, and otherwise that axis is
 * measured without a bound.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.view.View.MeasureSpec;

public final class LayoutParamsLinearLayout extends LinearLayout {
    public LayoutParamsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Without layout params there is nothing to read, so the stock measurement runs.
        if (params == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (this.getOrientation() == VERTICAL) {
                // A nonnegative height is a fixed pixel size; MATCH_PARENT and WRAP_CONTENT are
                // negative and fall to the else branch.
                if (params.height >= 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    this.setMeasuredDimension(this.getMeasuredWidth(), params.height);
                } else {
                    // Keeps the incoming size but switches the mode to UNSPECIFIED, so the
                    // children are measured without a height limit.
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
                }
            } else if (params.width >= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                this.setMeasuredDimension(params.width, this.getMeasuredHeight());
            } else {
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            }

        }
    }
}
