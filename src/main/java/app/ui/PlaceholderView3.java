/*
 * Skeleton view that shows its first placeholder drawable at a size chosen by skeletonWidth and
 * skeletonHeight while loading. onMeasure measures twice, once with the given specs and once with
 * exact limits loosened to upper bounds, then takes each dimension from one of those passes, a
 * fixed size or the other dimension, and fits the drawable inside the padding.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.app.R$styleable;

public final class PlaceholderView3 extends SkeletonView {
    public int skeletonHeight;
    public int skeletonWidth;

    public final int getSkeletonHeight() {
        return this.skeletonHeight;
    }

    /**
     * The setters request layout so the new size takes effect on the next measure pass.
     */
    public final void setSkeletonHeight(int value) {
        this.skeletonHeight = value;
        requestLayout();
    }

    public final int getSkeletonWidth() {
        return this.skeletonWidth;
    }

    public final void setSkeletonWidth(int value) {
        this.skeletonWidth = value;
        requestLayout();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST: an exact
        // size becomes a ceiling, so the second pass reports the content's own size up to that
        // limit.
        int widthMode2 = widthMode == 1073741824 ? Integer.MIN_VALUE : widthMode;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightMode2 = heightMode == 1073741824 ? Integer.MIN_VALUE : heightMode;
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode2), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode2));
        int changedWidth = getMeasuredWidth();
        int changedHeight = getMeasuredHeight();
        if (isLoading()) {
            // -2 (WRAP_CONTENT) takes the second-pass width, -1 (MATCH_PARENT) keeps the
            // first-pass width, 0 takes the first-pass height, and any other value is an exact
            // pixel width.
            switch (this.skeletonWidth) {
                case -2:
                    width = changedWidth;
                    break;
                case -1:
                    break;
                case 0:
                    width = height;
                    break;
                default:
                    width = this.skeletonWidth;
                    break;
            }
            // Same choices for height. Example: first pass 300x100 with skeletonWidth 0 and
            // skeletonHeight 0 gives width 100, then height 100.
            switch (this.skeletonHeight) {
                case -2:
                    height = changedHeight;
                    break;
                case -1:
                    break;
                case 0:
                    // Square case: copies the width chosen above.
                    height = width;
                    break;
                default:
                    height = this.skeletonHeight;
                    break;
            }
        } else {
            // When not loading, the size comes from the second, loosened pass rather than the
            // first.
            width = getMeasuredWidth();
            height = getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
        Drawable placeholder = (Drawable) ListProtector.get(getPlaceholders(), 0);
        // Bounds are the measured size minus padding on each side.
        placeholder.setBounds(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
    }

    public PlaceholderView3(Context context) {
        // Flags 6 include bit 2, so the attribute set is dropped, which matches the null passed
        // here.
        this(context, null, 6);
    }

    public PlaceholderView3(Context context, AttributeSet attributeSet) {
        // Flags 4 leave bit 2 clear, so the given attributes are kept.
        this(context, attributeSet, 4);
    }

    // The last argument is a flag mask: bit 2 drops the attribute set.
    public PlaceholderView3(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        if ((i & 2) != 0) {
            attributeSet = null;
        }
        // Both sizes start as wrap-content; getLayoutDimension also returns -2 when the attribute
        // is missing and accepts match_parent, wrap_content or a dimension.
        this.skeletonWidth = -2;
        this.skeletonHeight = -2;
        TypedArray array = context.obtainStyledAttributes(attributeSet, R$styleable.TuxSkeletonView, 0, 0);
        setSkeletonWidth(array.getLayoutDimension(R$styleable.TuxSkeletonView_tux_skeletonWidth, -2));
        setSkeletonHeight(array.getLayoutDimension(R$styleable.TuxSkeletonView_tux_skeletonHeight, -2));
        array.recycle();
        setSkeletonMode(1);
    }
}
