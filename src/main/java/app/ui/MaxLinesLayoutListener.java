/*
 * Collapses a text view to two lines once its first layout gives a line count. Text that overflows
 * is swapped for the shorter collapsed string with an end ellipsis, and the optional "more" view
 * is shown. Otherwise that view is hidden.
 */
package app.ui;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final String collapsedText;
    public final int maxLines;
    public final ScalableTextView2 moreView;
    public final ScalableTextView2 textView;

    public MaxLinesLayoutListener(ScalableTextView2 scalableTextView2, ScalableTextView2 scalableTextView22, String str) {
        this.textView = scalableTextView2;
        this.maxLines = 2;
        this.collapsedText = str;
        this.moreView = scalableTextView22;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters first, so the check runs only once per registration even if the changes
        // below cause another layout.
        ViewUtils5.removeGlobalLayoutListener(this.textView.getViewTreeObserver(), this);
        // The line count reflects the text laid out before the collapsed string replaces it.
        if (this.textView.getLineCount() > this.maxLines) {
            this.textView.setText(this.collapsedText);
            this.textView.setMaxLines(this.maxLines);
            this.textView.setEllipsize(TextUtils.TruncateAt.END);
            ScalableTextView2 scalableTextView2 = this.moreView;
            if (scalableTextView2 != null) {
                LiveUtilsKt.setVisible(scalableTextView2);
                return;
            }
            return;
        }
        ScalableTextView2 scalableTextView22 = this.moreView;
        if (scalableTextView22 != null) {
            LiveUtilsKt.setGone(scalableTextView22);
        }
    }
}
