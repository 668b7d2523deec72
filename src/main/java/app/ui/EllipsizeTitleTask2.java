/*
 * Runnable that shortens the search-feedback title so that it ends with "..." at a measured cut
 * point within its first three lines. run() wraps the work in begin and end trace markers that
 * share one fixed label. It rethrows only those failures that ExceptionFilter does not swallow.
 * The work reads titleView.getLayout() several times, so the title view must already be laid out.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.BidiFormatter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.ui.SearchFeedbackOptionalFragment;

public final class EllipsizeTitleTask2 implements Runnable {
    public final View target;
    public final SearchFeedbackOptionalFragment fragment;

    public EllipsizeTitleTask2(TuxTextView target, SearchFeedbackOptionalFragment fragment) {
        this.target = target;
        this.fragment = fragment;
    }

    public final void ellipsizeTitle() {
        SearchFeedbackOptionalFragment fragment = this.fragment;
        int titleLines = fragment.titleView.getLayout().getLineCount();
        // Caps the index at the third line: 5 lines give index 2, and 2 lines give index 1.
        int lastLine = Math.min(titleLines, 3) - 1;

        CharSequence titleText = fragment.titleView.getText();
        boolean rtl;
        // BidiFormatter.isRtl(CharSequence) exists from API 26. Older releases use the context's
        // direction instead, and a fragment with no context counts as left-to-right.
        if (Build.VERSION.SDK_INT >= 26) {
            rtl = BidiFormatter.getInstance().isRtl(titleText);
        } else {
            Context context = fragment.getContext();
            rtl = context != null && RtlUtils4.isRtl(context);
        }

        Layout layout = fragment.titleView.getLayout();
        int width;
        // The measuring position is the right edge for left-to-right text and the left edge (0)
        // for right-to-left text.
        if (!rtl) {
            width = fragment.titleView.getWidth();
        } else {
            width = 0;
        }

        int endOffset = ViewUtils5.getOffsetForWidth(layout, lastLine, (float) width);
        int lineStart = fragment.titleView.getLayout().getLineStart(lastLine);
        // getEllipsisStart is relative to the line start, so lineStart is added below to compare
        // absolute offsets.
        int ellipsisStart = fragment.titleView.getLayout().getEllipsisStart(lastLine);
        // Replace the last three visible characters with "..." when the line is cut off
        if (endOffset >= 3 && lineStart + ellipsisStart > endOffset) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Example: lineStart 40, ellipsisStart 15 and endOffset 50 give 55 > 50, so the first
            // 47 characters are kept and "..." is appended.
            builder.append(titleText.subSequence(0, endOffset - 3));
            builder.append("...");
            fragment.titleView.setText(builder);
        }

    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchFeedbackOptionalFragment@21f1.bindTitleAndImg$$inlined$doOnPreDraw$1");

        try {
            ellipsizeTitle();
        } catch (Throwable e) {
            // A swallowed failure leaves the title unchanged.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("SearchFeedbackOptionalFragment@21f1.bindTitleAndImg$$inlined$doOnPreDraw$1");

    }
}
