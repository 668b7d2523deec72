/*
 * Exposes each ClickableSpan in a TextView's text as a virtual accessibility node. A span's
 * virtual ID is its index in the span array after ArrayUtils.sortToList orders it with a
 * comparator built on the text. Every callback rebuilds and re-sorts that array rather than
 * caching it, so IDs agree between calls only while the text and its span order stay unchanged.
 * Text that is not Spanned yields no virtual views.
 */
package app.ui;

import Y.AComparatorS494S0100000_5;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

/**
 * A simple helper class to expose ClickableSpan for accessibility support.
 */
public final class ClickableSpanAccessHelper extends VirtualViewTouchHelper {
    public final TextView textView;

    /**
    * 将 ClickableSpan 定义为可被无障碍服务捕获标签
    */
    @Override
    public final void getVisibleVirtualViews(List<Integer> out) {
        CharSequence text = textView.getText();
        Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        Object[] allSpans;
        List sorted;
        ClickableSpan[] spans;
        // Any failed step, including plain non-Spanned text, falls back to an empty array, so no
        // IDs are reported.
        if (spanned == null || (allSpans = spanned.getSpans(0, textView.length(), ClickableSpan.class)) == null
                || (sorted = ArrayUtils.sortToList(new AComparatorS494S0100000_5(spanned, 3), allSpans)) == null
                || (spans = (ClickableSpan[]) sorted.toArray(new ClickableSpan[0])) == null) {
            spans = new ClickableSpan[0];
        }
        // IDs run from 0 to n − 1; three spans give IDs 0, 1 and 2.
        for (int i = 0, length = spans.length; i < length; i++) {
            Integer valueOfI = Integer.valueOf(i);
            out.add(valueOfI);
        }
    }

    @Override
    public final boolean onPerformAction(int virtualViewId, int action) {
        if (action != 16) {
            return false; /* ACTION_CLICK */
        }

        CharSequence text = textView.getText();
        Spanned spanned;
        Object[] spanArray;
        List sorted;
        Object[] allSpans;
        if (!(text instanceof Spanned) || (spanned = (Spanned) text) == null
                || (spanArray = spanned.getSpans(0, textView.length(), ClickableSpan.class)) == null
                || (sorted = ArrayUtils.sortToList(new AComparatorS494S0100000_5(spanned, 5), spanArray)) == null
                || (allSpans = sorted.toArray(new ClickableSpan[0])) == null) {
            allSpans = new ClickableSpan[0];
        }

        // The ID indexes the freshly sorted array; a span that is found receives the click with
        // the TextView as its widget.
        ClickableSpan span = (ClickableSpan) ArrayUtils.getOrNull(virtualViewId, allSpans);
        if (span != null) {
            span.onClick(textView);
        }

        // The click is reported as performed even when no span matches the ID.
        return true;
    }

    /**
    * Set node information for the give view ID ：获取ClickableSpan指定位置
    */
    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        CharSequence text = textView.getText();
        Spanned spannable = text instanceof Spanned ? (Spanned) text : null;

        Object[] spanArray;
        List sorted;
        Object[] spans;
        if (spannable == null || (spanArray = spannable.getSpans(0, textView.length(), ClickableSpan.class)) == null
                || (sorted = ArrayUtils.sortToList(new AComparatorS494S0100000_5(spannable, 4), spanArray)) == null
                || (spans = sorted.toArray(new ClickableSpan[0])) == null) {
            spans = new ClickableSpan[0];
        }

        Object span = ArrayUtils.getOrNull(virtualViewId, spans);

        // -1 marks an unknown span range, which skips both the description and the text-based
        // bounds below.
        int start = -1, end = -1;

        if (spannable != null && span != null) {
            start = spannable.getSpanStart(span);
            end = spannable.getSpanEnd(span);
            // The description is the span's own text, set only for a non-empty range.
            if (start >= 0 && start < end) {
                CharSequence sub = spannable.subSequence(start, end);
                node.setContentDescription(sub);
            }
        }

        node.setClickable(true);
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);

        Rect boundsInParent = new Rect();
        Layout layout = textView.getLayout();
        if (layout != null && start >= 0 && end > start) {
            Path selectionPath = new Path();
            layout.getSelectionPath(start, end, selectionPath);
            RectF bounds = new RectF();
            selectionPath.computeBounds(bounds, true);
            if (!bounds.isEmpty()) {
                // Layout coordinates are relative to the text area, so the rounded bounds are
                // shifted by the total left and top padding; bounds (10, 5, 60, 25) with padding 8
                // and 4 become (18, 9, 68, 29).
                bounds.round(boundsInParent);
                boundsInParent.offset(textView.getTotalPaddingLeft(), textView.getTotalPaddingTop());
            }
        }
        // Empty bounds fall back to the whole TextView so the node still has an area.
        if (boundsInParent.isEmpty()) {
            boundsInParent.set(0, 0, textView.getWidth(), textView.getHeight());
        }

        node.setBoundsInParent(boundsInParent);

    }

    public ClickableSpanAccessHelper(TextView textView) {
        super(textView);
        this.textView = textView;
    }

}
