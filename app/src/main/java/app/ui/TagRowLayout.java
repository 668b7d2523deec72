/*
 * Single-row tag strip: setTagList wraps each string in a padded, backgrounded, one-line TextView
 * container, onMeasure sizes the row to the tags that fit, and onLayout places them left to right
 * and drops the overflow. Overflowing tags are removed from the view, so they come back only when
 * setTagList runs again. Both passes use the same fit rule: a tag fits while its right edge stays
 * strictly below the available width.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class TagRowLayout extends ViewGroup {
    /**
     * Gap in pixels placed before every tag except the first.
     */
    public final int tagSpacing;

    public TagRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.tagSpacing = DensityUtils9.dpToPx(4.0);
    }

    // Places the tags in one row and removes the ones after the first that does not fit.
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int index = 0;
        int offset = 0;
        // Example with 100 px width, 4 px spacing and tags of 40, 30 and 30: the first sits at 0
        // to 40, the second at 44 to 74, and the third stops the loop since 74+4+30 is at least
        // 100.
        while(true) {
            if(index >= childCount) {
                // When every tag fits, index becomes the last child, so the removal below covers
                // zero views; with no children it is -1, which also gives zero.
                index = this.getChildCount() - 1;
                break;
            }

            View child = this.getChildAt(index);
            if(index == 0) {
                if(child.getMeasuredWidth() >= r - l) {
                    break;
                }

                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
            else {
                if(child.getMeasuredWidth() + offset + this.tagSpacing >= r - l) {
                    break;
                }

                child.layout(offset + this.tagSpacing, 0, child.getMeasuredWidth() + offset + this.tagSpacing, child.getMeasuredHeight());
                offset += this.tagSpacing;
            }

            offset += child.getMeasuredWidth();
            ++index;
        }

        // The child that failed to fit stays attached without being laid out in this pass; only
        // the children after it are removed.
        int lastIndex = index + 1;
        int removeCount = this.getChildCount() - index - 1;
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        // The in-layout variant avoids requesting another layout while this pass is running.
        this.removeViewsInLayout(lastIndex, removeCount);
    }

    /**
     * Children are measured with this view's own specs.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        switch(View.MeasureSpec.getMode(widthMeasureSpec)) {
            case View.MeasureSpec.UNSPECIFIED: {
                // UNSPECIFIED and EXACTLY both take the spec size directly, whatever the tags
                // need.
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                break;
            }
            case View.MeasureSpec.EXACTLY: {
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                break;
            }
            case View.MeasureSpec.AT_MOST: {
                // AT_MOST sums the widths of the tags that fit using onLayout's rule, and already
                // lays those children out during measurement; a first tag as wide as the limit
                // leaves width 0.
                int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                int childCount = this.getChildCount();
                width = 0;
                for(int index = 0; index < childCount; ++index) {
                    View child = this.getChildAt(index);
                    if(index == 0) {
                        if(child.getMeasuredWidth() >= maxWidth) {
                            break;
                        }

                        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                    }
                    else {
                        if(width + child.getMeasuredWidth() + this.tagSpacing >= maxWidth) {
                            break;
                        }

                        child.layout(width + this.tagSpacing, 0, width + child.getMeasuredWidth() + this.tagSpacing, child.getMeasuredHeight());
                        width += this.tagSpacing;
                    }

                    width += child.getMeasuredWidth();
                }

                break;
            }
            default: {
                width = 0;
            }
        }

        int height;
        switch(View.MeasureSpec.getMode(heightMeasureSpec)) {
            case View.MeasureSpec.EXACTLY: {
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                break;
            }
            case View.MeasureSpec.UNSPECIFIED:
            // Otherwise the height is that of the tallest child, counting tags that will later be
            // removed.
            case View.MeasureSpec.AT_MOST: {
                int childCount = this.getChildCount();
                height = 0;
                for(int index = 0; index < childCount; ++index) {
                    height = Math.max(height, this.getChildAt(index).getMeasuredHeight());
                }

                break;
            }
            default: {
                height = 0;
            }
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * Replaces all children; tagList must be non-null, and an empty array leaves the row empty.
     */
    public final void setTagList(String[] tagList) {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        this.removeAllViews();
        int count = tagList.length;
        for(int index = 0; index < count; ++index) {
            FrameLayout container = new FrameLayout(this.getContext());
            // Each tag gets 4 dp horizontal and 2 dp vertical padding around 12 sp single-line
            // text.
            ViewUtils5.applyLayoutParams(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setPadding(DensityUtils9.dpToPx(4.0), DensityUtils9.dpToPx(2.0), DensityUtils9.dpToPx(4.0), DensityUtils9.dpToPx(2.0));
            container.setBackground(DrawableUtils3.getDrawable(this.getContext(), R.drawable.btm));
            TextView textView = new TextView(this.getContext());
            textView.setText(tagList[index]);
            textView.setLines(1);
            textView.setTextColor(ThemeUtils.resolveColor(R.attr.e8, this.getContext()));
            textView.setTextSize(12f);
            container.addView(textView);
            this.addView(container);
        }
    }
}
