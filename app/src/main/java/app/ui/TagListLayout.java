package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class TagListLayout extends ViewGroup {
    /**
     * Gap in pixels between neighbouring chips, converted from 4 dp when the view is created.
     */
    public final int gapWidth = DensityUtils9.dpToPx(4.0d);
    public final void setTagList(String[] tags) {
        // Each call starts from an empty layout, so tags from an earlier call never remain, and an
        // empty array leaves no children.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeAllViews();
        for (String tag : tags) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            ViewUtils5.setLayoutParams(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.setPadding(DensityUtils9.dpToPx(4.0d), DensityUtils9.dpToPx(2.0d), DensityUtils9.dpToPx(4.0d), DensityUtils9.dpToPx(2.0d));
            frameLayout.setBackground(DrawableUtils3.getDrawable(getContext(), R.drawable.aim));
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setLines(1);
            textView.setTextColor(ThemeUtils.resolveColor(R.attr.e8, getContext()));
            textView.setTextSize(12.0f);
            frameLayout.addView(textView);
            addView(frameLayout);
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int childWidth;
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Only AT_MOST
        // derives the width from the children.
        if (mode != MeasureSpec.AT_MOST) {
            // UNSPECIFIED and EXACTLY both take the spec's size as it stands, so chip widths do
            // not affect the result in those modes.
            if (mode == MeasureSpec.UNSPECIFIED) {
                measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                measuredWidth = 0;
                if (mode == MeasureSpec.EXACTLY) {
                    measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                }
            }
        } else {
            // Width is the sum of the tags that fit on one line, with gaps between them
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int childCount = getChildCount();
            measuredWidth = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (index == 0) {
                    // Chips are also laid out here, at the same positions onLayout uses. A first
                    // chip as wide as the limit or wider leaves the width at 0. Example: limit
                    // 200, gap 4 and chips of 80, 60 and 70 give 80, then 80+60+4 = 144 < 200 for
                    // 144, then 144+70+4 = 218 ≥ 200, which stops at 144.
                    if (childAt.getMeasuredWidth() >= size) {
                        break;
                    }
                    childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
                    childWidth = childAt.getMeasuredWidth();
                } else if ((measuredWidth + childAt.getMeasuredWidth()) + this.gapWidth >= size) {
                    break;
                } else {
                    childAt.layout(this.gapWidth + measuredWidth, 0, measuredWidth + childAt.getMeasuredWidth() + this.gapWidth, childAt.getMeasuredHeight());
                    int gap = this.gapWidth;
                    measuredWidth += gap;
                    childWidth = childAt.getMeasuredWidth();
                }
                measuredWidth += childWidth;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = 0;
        // AT_MOST and UNSPECIFIED take the tallest child and ignore the spec's size limit.
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                measuredHeight = Math.max(measuredHeight, getChildAt(index).getMeasuredHeight());
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public TagListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int measuredWidth;
        int childCount = getChildCount();
        int offset = 0;
        int index = 0;
        while (true) {
            // When every chip fits, index is reset to the last child so the removal below covers
            // zero views; with no children index becomes -1 and the count is still 0.
            if (index >= childCount) {
                index = getChildCount() - 1;
                break;
            }
            View childAt = getChildAt(index);
            if (index == 0) {
                // Here the limit is right - left; a first chip that does not fit breaks with index
                // 0, so every child after it is removed and the first chip stays unplaced in this
                // pass.
                if (childAt.getMeasuredWidth() >= right - left) {
                    break;
                }
                childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
                measuredWidth = childAt.getMeasuredWidth();
            } else if ((childAt.getMeasuredWidth() + offset) + this.gapWidth >= right - left) {
                break;
            } else {
                childAt.layout(this.gapWidth + offset, 0, offset + childAt.getMeasuredWidth() + this.gapWidth, childAt.getMeasuredHeight());
                offset += this.gapWidth;
                measuredWidth = childAt.getMeasuredWidth();
            }
            offset += measuredWidth;
            index++;
        }
        // Drops the tags after the one that no longer fits
        int start = index + 1;
        // Example: with five chips where index 3 overflows, removal starts at index 4 with a count
        // of 5 - 3 - 1 = 1, and the overflowing chip itself remains a child.
        int count = (getChildCount() - index) - 1;
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        removeViewsInLayout(start, count);
    }
}
