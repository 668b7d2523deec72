/*
 * Base for page-indicator views that hold a page count, a current position and a gravity, and size
 * themselves from content measured by subclasses. onMeasure asks the subclass for content width
 * and height, caches them in contentWidth and contentHeight, and adds padding when the parent spec
 * is AT_MOST. Subclasses read the cached sizes and the gravity in onDraw to place what they draw.
 * setCurrentPage requests layout so the content size is recomputed, while setTotalPage only stores
 * the count.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

public abstract class BaseIndicator extends View {
    public int totalCount;
    public int currentPosition;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int gravity = 17;
    public int contentHeight;
    public int contentWidth;

    public final void setIndicatorGravity(int rawGravity) {
        // Keeps the low eight bits and collapses the filled combinations: if every bit of 119 is
        // set the result is 51 (48|3), if every bit of 112 is set it is 48, and if every bit of 7
        // is set it is 3. The default 17 matches none of these and stays 17.
        int normalized = rawGravity & 255;
        if ((normalized & 119) == 119) {
            normalized = 51;
        } else if ((normalized & 112) == 112) {
            normalized = 48;
        } else if ((normalized & 7) == 7) {
            normalized = 3;
        }
        this.gravity = normalized;
    }

    /**
     * True only when every bit of i is set, so hasGravity(3) is false for a gravity of 1 even
     * though the two share bit 1.
     */
    public final boolean hasGravity(int i) {
        return (this.gravity & i) == i;
    }

    public final int getContentWidth() {
        return this.contentWidth;
    }

    public final int getContentHeight() {
        return this.contentHeight;
    }

    public final int getCurPosition() {
        return this.currentPosition;
    }

    public final float getDensityDpi() {
        // Gives the screen's scale relative to 160 dpi, so 480 dpi gives 3.0.
        return ((float) getResources().getDisplayMetrics().densityDpi) / 160.0f;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalCount = totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPosition = currentPage;
        requestLayout();
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public abstract int computeContentHeight();

    public abstract int computeContentWidth();

    @Override
    public final void onMeasure(int i, int i2) {
        int widthMode = MeasureSpec.getMode(i);
        int heightMode = MeasureSpec.getMode(i2);
        this.contentWidth = computeContentWidth();
        int desiredWidth = (this.contentWidth + getPaddingLeft()) + getPaddingRight();
        this.contentHeight = computeContentHeight();
        int desiredHeight = (this.contentHeight + getPaddingTop()) + getPaddingBottom();
        // AT_MOST wraps content plus padding. EXACTLY and UNSPECIFIED
        // take the spec size.
        if (widthMode == MeasureSpec.AT_MOST) {
            i = desiredWidth;
        } else {
            i = MeasureSpec.getSize(i);
        }
        if (heightMode != MeasureSpec.AT_MOST) {
            i2 = MeasureSpec.getSize(i2);
        } else {
            i2 = desiredHeight;
        }
        setMeasuredDimension(i, i2);
    }

    public BaseIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIndicatorGravity(this.gravity);
    }
}
