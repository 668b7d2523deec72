/*
 * A helper view extending Barrier3 that tracks the views named in mIds. Before layout, it makes
 * itself visible if any of them takes up space and hides itself as GONE otherwise. Each visibility
 * change is reported to AttachInfoRecomputeHelper with the old and new values. Layout params are
 * corrected by ConstraintOptimizer before the superclass stores them. Measurement is derived from
 * the layout-param size and the spec.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.ies.sdk.widgets.ConstraintOptimizer;

public class OptimizedConstraintLayout extends Barrier3 {
    public OptimizedConstraintLayout(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public OptimizedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptimizedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The old value is kept so the helper gets both old and new; 0 is View.VISIBLE, which the
        // constructor forces.
        int originalVisibility = this.getVisibility();
        this.setVisibility(0);
        AttachInfoRecomputeHelper.onVisibilityChanged(originalVisibility, 0, this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Null params skip correction and still reach the superclass.
        if (params != null) {
            ConstraintOptimizer.INSTANCE.correctHelperParams$live_widget_release(params);
        }

        callSuperSetLayoutParams(params);
    }

    /**
     * Hands params straight to the superclass without correction; setLayoutParams corrects first
     * and then calls this.
     */
    public void callSuperSetLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ConstraintOptimizer optimizer = ConstraintOptimizer.INSTANCE;
        // Throws NullPointerException if measured before any layout params are set.
        int width = this.getLayoutParams().width;
        int height = this.getLayoutParams().height;
        this.setMeasuredDimension(optimizer.getOptMeasureSize$live_widget_release(width, widthMeasureSpec), optimizer.getOptMeasureSize$live_widget_release(height, heightMeasureSpec));
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        // With a null container, visibility stays as the superclass left it.
        if (container != null) {
            // Stay visible while any referenced view is visible or invisible; otherwise collapse.
            int currentVisibility = 8;

            // Only the first mCount ids are checked; ids with no matching view in the container
            // are skipped.
            for(int i = 0; i < this.mCount; ++i) {
                int id = this.mIds[i];
                View targetView = container.getViewById(id);
                // Example: views that are GONE and INVISIBLE (4) give 0 once the INVISIBLE one is
                // reached, while all GONE or all missing leave 8.
                if (targetView != null && (targetView.getVisibility() == 0 || targetView.getVisibility() == 4)) {
                    currentVisibility = 0;
                    break;
                }
            }

            int originalVisibility = this.getVisibility();
            this.setVisibility(currentVisibility);
            // Reported after every pass, even when the old and new values are equal.
            AttachInfoRecomputeHelper.onVisibilityChanged(originalVisibility, currentVisibility, this);
        }
    }
}
