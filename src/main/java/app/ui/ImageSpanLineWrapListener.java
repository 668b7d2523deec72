/*
 * One-shot pre-draw listener that checks whether two image spans in the progress text ended up on
 * different lines. If they did, it replaces the character at endOffset - 2 with a line break and
 * sets the text again. It unregisters itself before measuring, so each registration runs at most
 * once.
 */
package app.ui;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

public final class ImageSpanLineWrapListener implements ViewTreeObserver.OnPreDrawListener {
    public final SpannableStringBuilder builder;
    public final int endOffset;
    public final ImageSpan imageSpan;
    public final GrowthTaskProgressViewHolder holder;
    public final ValueBox<ImageSpan> spanRef;

    public ImageSpanLineWrapListener(GrowthTaskProgressViewHolder growthTaskProgressViewHolder,
                                     SpannableStringBuilder spannableStringBuilder,
                                     ValueBox<ImageSpan> ref,
                                     ImageSpan imageSpan,
                                     int i) {
        this.holder = growthTaskProgressViewHolder;
        this.builder = spannableStringBuilder;
        this.spanRef = ref;
        this.imageSpan = imageSpan;
        this.endOffset = i;
    }

    @Override
    public boolean onPreDraw() {
        CommonUtils.removeOnPreDrawListener(this.holder.progressTextView.getViewTreeObserver(), this);
        Layout layout = this.holder.progressTextView.getLayout();
        // Without a layout nothing can be measured; returning false cancels this draw, and since
        // the listener is already removed, no wrap is attempted.
        if (layout == null) {
            return false;
        }
        if (layout.getLineForOffset(this.builder.getSpanStart(this.spanRef.element)) == layout.getLineForOffset(this.builder.getSpanStart(this.imageSpan))) {
            return false;
        }
        // 两个图标不在同一行时，在图标前换行
        SpannableStringBuilder spannableStringBuilder = this.builder;
        // Example: endOffset 10 replaces only the character at index 8, so the text after it
        // starts on a new line.
        spannableStringBuilder.replace(this.endOffset - 2, this.endOffset - 1, "\n");
        this.holder.progressTextView.setText(spannableStringBuilder);
        return true;
    }
}
