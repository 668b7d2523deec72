/*
 * A view that never draws: its draw override is empty, so its on-screen effect comes only from
 * layout and measurement. Layout params pass through ConstraintOptimizer before the superclass
 * stores them. Measurement also uses ConstraintOptimizer, which derives each dimension from the
 * layout-param size and the parent's measure spec. An indicator color is set at construction only
 * when the guideline indicator flag is on.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.widgets.ConstraintOptimizer;
import com.bytedance.ies.sdk.widgets.LayeredElementConfiguration;
import com.ss.android.ugc.aweme.app.R;

public class IndicatorGuidelineView extends View {
    /**
     * Stays null unless the constructor sets it while the indicator flag is on; the accessors
     * below read and replace it.
     */
    public Integer indicatorColor;

    public IndicatorGuidelineView(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public IndicatorGuidelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorGuidelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (LayeredElementConfiguration.INSTANCE.getGuidelineIndicatorEnabled()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuidelineView, defStyleAttr, 0);
            this.indicatorColor = -65536;
            // obtainStyledAttributes must be paired with recycle so the TypedArray goes back to
            // the framework pool.
            typedArray.recycle();
        }

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Null params skip correction but are still passed to the superclass.
        if (params != null) {
            ConstraintOptimizer.INSTANCE.correctHelperParams$live_widget_release(params);
        }

        super.setLayoutParams(params);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    public final Integer getIndicatorColor$live_widget_release() {
        return this.indicatorColor;
    }

    public final void setIndicatorColor$live_widget_release(Integer indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ConstraintOptimizer optimizer = ConstraintOptimizer.INSTANCE;
        // Sizes come from getLayoutParams, so measuring before layout params are set throws
        // NullPointerException.
        int width = this.getLayoutParams().width;
        int height = this.getLayoutParams().height;
        this.setMeasuredDimension(optimizer.getOptMeasureSize$live_widget_release(width, widthMeasureSpec), optimizer.getOptMeasureSize$live_widget_release(height, heightMeasureSpec));
    }
}
