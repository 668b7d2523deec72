/*
 * Splits a FrameLayout vertically into an upper region of height halfHeight and a panel below it.
 * Both heights are computed in onMeasure, and onLayout then uses them to shift the render view.
 * The render and panel children are recognised by ids read from XML attributes and captured as
 * they are added.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileNaviEditorLayout extends FrameLayout {
    public View panelView;
    public final int panelViewId;
    public View renderView;
    public final int renderViewId;
    public int halfHeight;
    public int panelHeight;

    public ProfileNaviEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.ProfileNaviEditorLayout);
        // The default ids apply when an attribute is absent; the TypedArray is recycled once both
        // are read.
        this.renderViewId = typedArray.getResourceId(R$styleable.ProfileNaviEditorLayout_renderViewId, R.id.rdu);
        this.panelViewId = typedArray.getResourceId(R$styleable.ProfileNaviEditorLayout_panelViewId, R.id.ohd);
        typedArray.recycle();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup routes its other addView overloads, XML inflation included, through this one,
        // so every child is checked; a later child with the same id replaces the earlier
        // reference.
        super.addView(child, index, params);
        if (child == null) {
            return;
        }
        if (child.getId() == this.renderViewId) {
            this.renderView = child;
        } else if (child.getId() == this.panelViewId) {
            this.panelView = child;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View renderView = this.renderView;
        if (renderView != null) {
            // Center the render view vertically within the top area.
            int measuredHeight = (renderView.getMeasuredHeight() - this.halfHeight) / 2;
            // Example: measured height 1600 and halfHeight 1200 give an offset of 200, so the view
            // spans -200 to 1400 and its middle sits at 600.
            renderView.layout(0, -measuredHeight, renderView.getMeasuredWidth(), renderView.getMeasuredHeight() - measuredHeight);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // 1073741824 is MeasureSpec.EXACTLY; any other height mode, AT_MOST included, falls
            // through to the thrown exception.
            if (heightMode == 1073741824) {
                // Example: 1080 by 2400 gives halfHeight max(1200, 1080) = 1200 and a panel of
                // 1200 minus 18dp; a wider 1300 by 2400 view gives halfHeight 1300.
                this.halfHeight = Math.max(heightSize / 2, widthSize);
                this.panelHeight = (heightSize - this.halfHeight) - DensityUtils9.dpToPx(18.0);
                View view = this.panelView;
                if (view != null) {
                    // super.onMeasure has already measured every child; the panel is then
                    // remeasured at exactly the leftover size.
                    measureChild(view, View.MeasureSpec.makeMeasureSpec(widthSize, 1073741824), View.MeasureSpec.makeMeasureSpec(this.panelHeight, 1073741824));
                }
                setMeasuredDimension(widthSize, heightSize);
                return;
            }
            throw new Exception("Need to define exact or at most values for width and height");
        } catch (Throwable th) {
            // Both the mode exception and anything thrown by super.onMeasure are rethrown
            // unchanged, without a checked declaration.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
