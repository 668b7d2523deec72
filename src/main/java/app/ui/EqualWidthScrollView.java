/*
 * Before measuring, rewrites the layout params of the items inside its first child LinearLayout.
 * The items then share the width equally, share it in proportion to their widths, or keep
 * wrap_content widths so the row can scroll. It acts only under an exact, positive width spec with
 * a non-empty LinearLayout as first child; otherwise it measures as a plain horizontal scroll
 * view. Every path ends in super.onMeasure, which applies whatever params were just set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class EqualWidthScrollView extends HorizontalScrollView {

    public EqualWidthScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int parentWidth = MeasureSpec.getSize(widthSpec);

        // Only an EXACTLY spec with a positive size gives a width to divide up; AT_MOST,
        // UNSPECIFIED or zero fall back to default measuring.
        if (widthMode != MeasureSpec.EXACTLY || parentWidth <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        ArrayList<Pair<View, Integer>> childViews = new ArrayList<>();

        // Only the first child is handled, and only when it is a LinearLayout
        Object firstChild = SequenceUtils.firstOrNull(new ViewGroupSequence(this));
        if (!(firstChild instanceof LinearLayout)) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        ViewGroup linearLayout = (ViewGroup) firstChild;

        int childCount = linearLayout.getChildCount();
        // Returning here also keeps childCount from being zero in the division that computes
        // equalWidth.
        if (childCount <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        // Measure each child and compute totals
        int totalContentWidth = 0;
        Iterator child2Iter = new ViewGroupSequence(linearLayout).iterator();
        while (child2Iter.hasNext()) {
            View child = (View) child2Iter.next();
            // childTotal adds the horizontal margins to the width that
            // ColorParser3.getMeasuredWidth reports and feeds totalContentWidth. The pair keeps
            // the width without margins for the comparisons and weights below.
            int childTotal = ColorParser3.getMeasuredWidth(child) + ColorParser3.getHorizontalMargins(child);
            childViews.add(new Pair<>(child, Integer.valueOf(ColorParser3.getMeasuredWidth(child))));
            totalContentWidth += childTotal;
        }

        // paddingPx is taken off both sides, and gap is half of it, counted once between each pair
        // of items. If paddingPx is 48 with parentWidth 1080 and 3 items, then availableWidth is
        // 984, gap is 24, desiredWidth is 936 and equalWidth is 312, with the integer division
        // truncating.
        int paddingPx = DimenUtils3.toPx(DpConverter2.toDp(16));
        int availableWidth = parentWidth - paddingPx * 2;
        int gap = DimenUtils3.toPx(DpConverter2.toDp(16)) / 2;
        int desiredWidth = availableWidth - gap * (childCount - 1);
        int equalWidth = desiredWidth / childCount;

        // One item wider than an equal share is enough to give up the equal-width layout.
        boolean anyTooWide = false;
        Iterator<Pair<View, Integer>> it = childViews.iterator();
        while (it.hasNext()) {
            Pair<View, Integer> entry = it.next();
            int w = ((Number) entry.getSecond()).intValue();
            if (w > equalWidth) {
                anyTooWide = true;
                break;
            }
        }

        if (anyTooWide) {
            // When the content is wider than the parent, the items of the direct child get
            // wrap_content and no weight so the row can exceed the parent and scroll.
            if (parentWidth < totalContentWidth) {
                // Switch to wrap_content
                Iterator child3Iter = new ViewGroupSequence(linearLayout).iterator();
                while (child3Iter.hasNext()) {
                    View v = (View) child3Iter.next();
                    ViewGroup.LayoutParams lp = v.getLayoutParams();
                    if (lp instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) lp;
                        // Items whose params are not LinearLayout.LayoutParams keep their params
                        // unchanged.
                        if (linearLp != null) {
                            linearLp.weight = 0.0f;
                            linearLp.width = LayoutParams.WRAP_CONTENT;
                        }
                    }
                }
                // Returning here keeps the proportional weighting below from overriding the
                // wrap_content widths.
                super.onMeasure(widthSpec, heightSpec);
                return;
            }

            // Weight children by their measured widths
            Iterator<Pair<View, Integer>> it2 = childViews.iterator();
            while (it2.hasNext()) {
                Pair<View, Integer> entry = it2.next();
                View v = (View) entry.getFirst();
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) lp;
                    if (linearLp != null) {
                        // The weight equals the item's width, and the width is 0, so space is
                        // split in proportion. Items of width 400 and 200 get two thirds and one
                        // third of the space the LinearLayout shares out.
                        linearLp.weight = ((Number) entry.getSecond()).intValue() * 1.0f;
                        linearLp.width = 0;
                    }
                }
            }
            // The params were changed in place just before this call, so this measure pass already
            // uses them.
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        // Default: equal weight, 0 width
        Iterator<Pair<View, Integer>> it3 = childViews.iterator();
        while (it3.hasNext()) {
            Pair<View, Integer> entry = it3.next();
            View v = (View) entry.getFirst();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) lp;
                if (linearLp != null) {
                    // Reached only when no item is wider than equalWidth. Each item gets weight 1
                    // and width 0, so the LinearLayout gives all of them the same share.
                    linearLp.weight = 1.0f;
                    linearLp.width = 0;
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
