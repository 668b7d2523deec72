/*
 * A ConstraintLayout that draws a horizontal fading edge only when its children do not fit.
 * hasOverflow() takes fadeLength, subtracts the horizontal padding, then subtracts each child's
 * measured width and horizontal margins. The fade-strength overrides use that result together with
 * DisplayUtils3.isRtl() to fade the left edge in RTL and the right edge otherwise. The result
 * depends on measured widths, so it only means something after a measure pass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class FadingEdgeConstraintLayout extends ConstraintLayout {
    /**
     * Budget in pixels from R.dimen.alo that hasOverflow() spends on padding, child widths and
     * margins.
     */
    public final float fadeLength;

    public FadingEdgeConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final boolean hasOverflow() {
        // Example: fadeLength 300 with paddings 10 and 10 leaves 280. A child 200 wide with
        // margins 20 and 20 leaves 40. A next child 50 wide leaves -10, so the method returns
        // true.
        float paddingLeft = (this.fadeLength - getPaddingLeft()) - getPaddingRight();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt != null) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // Children whose layout params are not MarginLayoutParams count as having zero
                // margins.
                paddingLeft = (((paddingLeft - ((float) childAt.getMeasuredWidth())) - ((float) (marginLayoutParams != null ? marginLayoutParams.leftMargin : 0))) - ((float) (marginLayoutParams != null ? marginLayoutParams.rightMargin : 0)));
                if (paddingLeft < 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // android.view.View
    public float getLeftFadingEdgeStrength() {
        // Gives full strength (1) only when horizontal fading is enabled, isRtl() is true and the
        // children overflow; otherwise 0.
        return (!isHorizontalFadingEdgeEnabled() || !DisplayUtils3.isRtl() || !hasOverflow()) ? 0.0f : 1.0f;
    }

    @Override // android.view.View
    public float getRightFadingEdgeStrength() {
        // Mirror of the left edge: full strength only in the non-RTL direction, with fading
        // enabled and overflow present.
        return (!isHorizontalFadingEdgeEnabled() || DisplayUtils3.isRtl() || !hasOverflow()) ? 0.0f : 1.0f;
    }

    public FadingEdgeConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.fadeLength = context.getResources().getDimension(R.dimen.alo);
    }
}
