package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tags out in rows, wrapping at its width: at most maxTagLines rows and maxTagCount tags
 * (either one unlimited when not positive, or negative for the count). Tags past the limit are not
 * shown; with show-more on, moreView (one of the children) ends the last row in their place.
 * Gravity places each row: -1 at the start, 0 in the middle, 1 at the end.
 */
public class TagFlowLayout extends ViewGroup {
    public View moreView;
    public int maxTagCount = -1;
    private int maxTagLines;
    private boolean showMore;
    private int gravity = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxTagCount() {
        return maxTagCount;
    }

    public void setMaxTagCount(int count) {
        maxTagCount = count;
        requestLayout();
    }

    public void setMaxTagLines(int lines) {
        maxTagLines = lines;
        requestLayout();
    }

    public void setShowMore(boolean show) {
        showMore = show;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        measureChildren(MeasureSpec.makeMeasureSpec(width, bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = place(bounded ? width - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE, false);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the tags row by row; lays them out when asked; returns the rows' height. */
    private int place(int available, boolean layout) {
        int rows = 0;
        int shown = 0;
        int top = 0;
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        boolean truncated = false;
        int count = getChildCount();
        for (int i = 0; i <= count; i++) {
            View child = i < count ? getChildAt(i) : null;
            if (child != null && (child == moreView || child.getVisibility() == GONE)) {
                continue;
            }
            boolean wraps = child != null && rowWidth > 0 && rowWidth + child.getMeasuredWidth() > available;
            boolean limited = child != null && maxTagCount >= 0 && shown >= maxTagCount;
            if (child == null || wraps || limited) {
                boolean lastRow = child == null || limited || (maxTagLines > 0 && rows + 1 >= maxTagLines);
                truncated = child != null && lastRow;
                if (truncated && showMore && moreView != null) {
                    rowWidth += moreView.getMeasuredWidth();
                    rowHeight = Math.max(rowHeight, moreView.getMeasuredHeight());
                }
                if (layout && rowWidth > 0) {
                    layoutRow(rowStart, i, top, rowWidth, rowHeight, available, truncated);
                }
                if (rowWidth > 0) {
                    rows++;
                    top += rowHeight;
                }
                if (child == null || lastRow) {
                    if (layout) {
                        hideFrom(i);
                    }
                    break;
                }
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            shown++;
        }
        if (layout && moreView != null && !(truncated && showMore)) {
            moreView.layout(0, 0, 0, 0);
        }
        return top;
    }

    private void layoutRow(int from, int to, int top, int rowWidth, int rowHeight, int available, boolean withMore) {
        int left = getPaddingLeft();
        if (gravity == 0) {
            left += Math.max(0, (available - rowWidth) / 2);
        } else if (gravity == 1) {
            left += Math.max(0, available - rowWidth);
        }
        int y = getPaddingTop() + top;
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child == moreView || child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        if (withMore && showMore && moreView != null) {
            moreView.layout(left, y, left + moreView.getMeasuredWidth(), y + moreView.getMeasuredHeight());
        }
    }

    private void hideFrom(int from) {
        for (int i = from; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != moreView) {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
