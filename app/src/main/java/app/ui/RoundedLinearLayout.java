/*
 * Clips a LinearLayout's content to rounded corners. The radius comes from the rounded_radius XML
 * attribute or from setRadius. An outline provider sized to the view is installed whenever the
 * size changes, or when the radius is set after layout.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.app.R;

public class RoundedLinearLayout extends LinearLayout {

    public int radius;

    public RoundedLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundedLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RoundedView, defStyleAttr, 0);
        // Without the attribute the radius stays 0, which leaves clipping off.
        if (typedArray.hasValue(R.styleable.RoundedView_rounded_radius)) {
            this.radius = typedArray.getDimensionPixelOffset(R.styleable.RoundedView_rounded_radius, 0);
        }
        typedArray.recycle();
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int i5 = this.radius;
        // A radius of 0 or less changes nothing, so any outline installed earlier stays in place.
        if (i5 > 0) {
            setClipToOutline(true);
            setOutlineProvider(new RoundRectOutlineProvider(i5, w, h));
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Before the first layout the size is 0, so the radius is only stored here and
        // onSizeChanged applies it later.
        if (getHeight() == 0 || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int i = this.radius;
        if (i > 0) {
            setClipToOutline(true);
            setOutlineProvider(new RoundRectOutlineProvider(i, width, height));
        }
    }

    @Override // android.view.View
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
