/*
 * Two UI-sizing jobs for deferred execution, selected by lambdaId. Id 0 sets a follow-guide card's
 * action button wide enough for the longer of two labels plus padding, capped at 100 dp. Id 1
 * shortens a dialog's content title, adding a trailing "...", until the combined content text fits
 * in two lines. It binary-searches the prefix length and measures each candidate with an
 * off-screen StaticLayout. Both read live view sizes or paints, and id 1 returns early while its
 * view has no positive inner width.
 */
package Y;

import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.DpConverter;
import app.ui.DimensionUtils;
import app.ui.ScalableTextView;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bytedance.android.livesdk.ultralitemode.LiveAdaptiveLiteModeDialog;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget;

/**
 * Shared runnable for several deferred callbacks; {@code lambdaId} selects which one runs.
 */
public class ARunnableS3S2100000_5 implements Runnable {
    public final int lambdaId;
    /**
     * LivePreviewFollowGuideCardWidget for id 0, LiveAdaptiveLiteModeDialog for id 1.
     */
    public Object captured;
    /**
     * One button label for id 0; the title to shorten for id 1.
     */
    public String firstValue;
    /**
     * The other button label for id 0; the second part passed to buildContentText for id 1.
     */
    public String secondValue;

    public ARunnableS3S2100000_5(Object captured, String firstValue, String secondValue, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured = captured;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static final void onLoadTraced(ARunnableS3S2100000_5 runnable) {
        TraceLogger.begin("LivePreviewFollowGuideCardWidget@11c9.onLoad$1");
        try {
            runnable.adjustActionButtonWidth();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePreviewFollowGuideCardWidget@11c9.onLoad$1");
    }

    public static final void buildContentInfoTraced(ARunnableS3S2100000_5 runnable) {
        TraceLogger.begin("LiveAdaptiveLiteModeDialog@6392.buildContentInfo$3");
        try {
            runnable.truncateContentInfo();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveAdaptiveLiteModeDialog@6392.buildContentInfo$3");
    }

    public final void adjustActionButtonWidth() {
        // Both labels are needed; if either is null the button keeps its current width.
        if (firstValue != null && secondValue != null) {
            Paint paint = ((LivePreviewFollowGuideCardWidget) captured).getActionButton().getPaint();
            // For example, labels measuring 120 and 150 px, with 18 dp rounding to 36 px, give
            // 186; with 100 dp at 200 px that stays 186, while a 190 px label would give 226 and
            // be capped at 200.
            int width = (int) (Math.max(paint.measureText(firstValue), paint.measureText(secondValue))
                    + DimensionUtils.round(DpConverter.dpToPx(18)));
            ((LivePreviewFollowGuideCardWidget) captured).getActionButton()
                    .setWidth(Math.min(width, DimensionUtils.round(DpConverter.dpToPx(Integer.valueOf(100)))));
        }
    }

    // Binary-searches the longest prefix of the title that, with "...", keeps the text within two lines.
    public final void truncateContentInfo() {
        // Does nothing once the dialog is detached or has no context.
        if (((LiveAdaptiveLiteModeDialog) captured).isAdded() && ((LiveAdaptiveLiteModeDialog) captured).getContext() != null) {
            ScalableTextView scalableTextView = ((LiveAdaptiveLiteModeDialog) captured).contentInfoView;
            if (scalableTextView == null) {
                return;
            }
            // Only text already wrapping past two lines is shortened; shorter text is left alone.
            if (scalableTextView.getLineCount() > 2) {
                // Inner width without padding; zero or less means the view has no usable width
                // yet, so nothing is measured.
                int width = scalableTextView.getWidth() - scalableTextView.getPaddingLeft() - scalableTextView.getPaddingRight();
                if (width <= 0) {
                    return;
                }
                TextPaint textPaint = scalableTextView.getPaint();
                // High starts at the full length, so the whole title plus "..." is also a
                // candidate.
                int high = firstValue.length();
                int low = 0;
                int best = 0;
                // Tracing a 10-character title: mid 5 fits (best 5, low 6), mid 8 fails (high 7),
                // mid 6 fits (best 6, low 7), mid 7 fails (high 6); the loop ends with best 6.
                // This assumes a longer prefix never needs fewer lines.
                while (low <= high) {
                    int mid = (low + high) / 2;
                    String candidate = StringBuilderUtils.toStringAndRelease(
                            StringBuilderUtils.obtain().append(firstValue.substring(0, mid)).append("..."));
                    SpannableStringBuilder builder = ((LiveAdaptiveLiteModeDialog) captured).buildContentText(candidate, secondValue);
                    // The layout copies the view's alignment, line spacing and font padding so its
                    // line count matches what the view would render.
                    if (StaticLayout.Builder.obtain(builder, 0, builder.length(), textPaint, width)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setLineSpacing(scalableTextView.getLineSpacingExtra(), scalableTextView.getLineSpacingMultiplier())
                            .setIncludePad(scalableTextView.getIncludeFontPadding()).build().getLineCount() <= 2) {
                        low = mid + 1;
                        best = mid;
                        continue;
                    }
                    high = mid - 1;
                }
                // If even an empty prefix is too tall, best stays 0 and the title becomes just
                // "...".
                String text = StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.obtain().append(firstValue.substring(0, best)).append("..."));
                scalableTextView.setText(((LiveAdaptiveLiteModeDialog) captured).buildContentText(text, secondValue));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                onLoadTraced(this);
                return;
            case 1:
                buildContentInfoTraced(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.lambdaId + "_" + super.toString();
    }
}
