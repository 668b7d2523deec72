/*
 * Fits text into a TuxTextView in two ways, chosen by taskId. Tasks 0 and 1 shrink the text size
 * one step at a time, re-posting a task 0 through the view after each step, until the measured
 * value fits the limit or the minimum size is reached. Task 2 rebuilds the text so the last
 * visible line is ellipsized to leave room for an end icon, which is placed with spans. The
 * generic fields change meaning per task: for shrinking, drawable is the measure function,
 * textView is the size holder, text is the view, width is the limit and iconWidth is the minimum
 * size.
 */
package Y;

import X.AlignedDrawableSpan;
import X.DensityUtils5;
import X.ExceptionFilter;
import X.MovementScore;
import X.RtlUtils4;
import X.SpacingSpan;
import X.TraceLogger;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import java.text.Bidi;

import kotlin.jvm.functions.Function0;

public class TextShrinkRunnable implements Runnable {
    public final int taskId;
    public Object drawable;
    public Object textView;
    public Object text;
    public int width;
    public int iconWidth;

    public TextShrinkRunnable(int width, int iconWidth, Object drawable, Object textView, Object text, int taskId) {
        this.taskId = taskId;
        this.drawable = drawable;
        this.textView = textView;
        this.text = text;
        this.width = width;
        this.iconWidth = iconWidth;
    }

    /**
     * Each call does at most one shrink step. The measure function is invoked afresh each time and
     * compared with the limit converted by DensityUtils5.toPx.
     */
    public static final void shrinkTextSize(Function0<Integer> measure, int limit, MovementScore textSize, int minTextSize, TuxTextView view) {
        if (((Number) measure.invoke()).intValue() <= DensityUtils5.toPx(limit)) {
            return;
        }
        // A size already at or below the minimum stops the steps, even if the text still does not
        // fit.
        float f = textSize.element;
        float f2 = minTextSize;
        if (f <= f2) {
            return;
        }
        // shrink by one scaled pixel, but never below the minimum size
        textSize.element = f - ((int) ((1.0f * Resources.getSystem().getDisplayMetrics().scaledDensity) + 0.5f));
        // Worked step: a scaledDensity of 2.75 gives (int)(2.75 + 0.5) = 3, so a size of 40
        // becomes 37. From 31 with a minimum of 30, it would drop to 28 and is clamped back to 30.
        if (textSize.element < f2) {
            textSize.element = f2;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value held in the size holder is in pixels.
        view.setTextSize(0, textSize.element);
        // The follow-up task carries the same five values, so each repeat uses the same measure
        // function, limit, holder, minimum and view.
        HandlerHook.viewPost(view, new TextShrinkRunnable(limit, minTextSize, measure, textSize, view, 0));
    }

    public static final void runReduceTextSizeUntilFit(TextShrinkRunnable runnable) {
        TraceLogger.begin("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1$reduceTextSizeUntilFit$1");
        try {
            shrinkTextSize((Function0) runnable.drawable, runnable.width, (MovementScore) runnable.textView, runnable.iconWidth, (TuxTextView) runnable.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1$reduceTextSizeUntilFit$1");
    }

    /**
     * Performs the same shrink step as task 0, under its own trace label.
     */
    public static final void runFitTopMarginAndTextSize(TextShrinkRunnable runnable) {
        TraceLogger.begin("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1");
        try {
            shrinkTextSize((Function0) runnable.drawable, runnable.width, (MovementScore) runnable.textView, runnable.iconWidth, (TuxTextView) runnable.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FunctionListTextViewUtil@a0d9.fitTopMarginAndTextSize$1$1$1");
    }

    public static final void runSetEndIconInLastLine(TextShrinkRunnable runnable) {
        TraceLogger.begin("NimbleTextViewManageKt@918e.setEndIconInLastLine$1");
        try {
            runnable.ellipsizeWithIcon();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NimbleTextViewManageKt@918e.setEndIconInLastLine$1");
    }

    public final void ellipsizeWithIcon() {
        int maxLineCount;
        // Without an icon there is nothing to place, so the text is set unchanged.
        if (this.drawable == null) {
            ((TuxTextView) this.textView).setText((CharSequence) this.text);
            return;
        }
        int measuredWidth = (((TuxTextView) this.textView).getMeasuredWidth() - ((TuxTextView) this.textView).getPaddingStart()) - ((TuxTextView) this.textView).getPaddingEnd();
        // A content width of zero or less, as before layout, also falls back to setting the plain
        // text.
        if (measuredWidth <= 0) {
            ((TuxTextView) this.textView).setText((CharSequence) this.text);
            return;
        }
        // A maxLines of zero or less is treated as no limit, so the layout is built with
        // Integer.MAX_VALUE.
        if (((TuxTextView) this.textView).getMaxLines() > 0) {
            maxLineCount = ((TuxTextView) this.textView).getMaxLines();
        } else {
            maxLineCount = Integer.MAX_VALUE;
        }
        int textDirection = ((TuxTextView) this.textView).getTextDirection();
        int length = ((CharSequence) this.text).length();
        TextPaint paint = ((TuxTextView) this.textView).getPaint();
        StaticLayout.Builder builder = StaticLayout.Builder.obtain((CharSequence) this.text, 0, length, paint, measuredWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(((TuxTextView) this.textView).getIncludeFontPadding()).setMaxLines(maxLineCount);
        // The view text-direction constants 3, 4 and 5 are LTR, RTL and LOCALE. Any other value
        // keeps the builder's default heuristic.
        if (textDirection == 3) {
            builder.setTextDirection(TextDirectionHeuristics.LTR);
        } else if (textDirection == 4) {
            builder.setTextDirection(TextDirectionHeuristics.RTL);
        } else if (textDirection == 5) {
            builder.setTextDirection(TextDirectionHeuristics.LOCALE);
        }
        StaticLayout layout = builder.build();
        int lineCount = layout.getLineCount();
        // At least one line is assumed, so lastLine below is never negative.
        if (lineCount < 1) {
            lineCount = 1;
        }
        int min = Math.min(lineCount, maxLineCount);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // copy every line but the last one unchanged
        if (min > 1) {
            int lastLineIndex = min - 1;
            for (int line = 0; line < lastLineIndex; line++) {
                int lineStart = layout.getLineStart(line);
                int lineEnd = layout.getLineEnd(line);
                spannableStringBuilder.append(((CharSequence) this.text).subSequence(lineStart, lineEnd));
            }
        }
        // The last visible line is cut out on its own so it can be shortened to make room for the
        // icon.
        int lastLine = min - 1;
        int lineStart2 = layout.getLineStart(lastLine);
        int lineEnd2 = layout.getLineEnd(lastLine);
        CharSequence subSequence = ((CharSequence) this.text).subSequence(lineStart2, lineEnd2);
        float measureText = ((TuxTextView) this.textView).getPaint().measureText("\u2026", 0, 1);
        // Room for the ellipsis character is reserved only when the view ellipsizes at END.
        if (((TuxTextView) this.textView).getEllipsize() != TextUtils.TruncateAt.END) {
            measureText = 0.0f;
        }
        // Worked width: a content width of 300, width 8, icon 24 and ellipsis 10 leave 258 for the
        // last line. A negative result is clamped to 0.
        int available = (measuredWidth - this.width) - this.iconWidth;
        int ellipsizeWidth = 0;
        int remaining = available - (int) measureText;
        if (remaining >= 0) {
            ellipsizeWidth = remaining;
        }
        // -2 is Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT, so the base level comes from the first
        // strong character and defaults to left to right.
        Bidi bidi = new Bidi(((CharSequence) this.text).toString(), -2);
        // This path applies unless the view uses LOCALE direction and RtlUtils4.isRtl() is true.
        // The last line is cut at its end, then a no-break space with a SpacingSpan of iconWidth
        // and a zero-width space carrying the icon are appended.
        if (((TuxTextView) this.textView).getTextDirection() != 5 || !RtlUtils4.isRtl()) {
            spannableStringBuilder.append(TextUtils.ellipsize(subSequence, ((TuxTextView) this.textView).getPaint(), ellipsizeWidth, TextUtils.TruncateAt.END));
            Drawable icon = (Drawable) this.drawable;
            // The spacer and icon are added only for a positive iconWidth. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and setSpan failures are ignored so the text is
            // still set.
            if (this.iconWidth > 0) {
                int spacingStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u00a0");
                SpacingSpan spacingSpan = new SpacingSpan(this.iconWidth);
                try {
                    spannableStringBuilder.setSpan(spacingSpan, spacingStart, spacingStart + 1, 33);
                } catch (Throwable unused) {
                }
                int iconStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u200b");
                AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(icon, 2);
                try {
                    spannableStringBuilder.setSpan(alignedDrawableSpan, iconStart, iconStart + 1, 33);
                } catch (Throwable unused2) {
                }
            }
        } else if (bidi.getBaseLevel() % 2 == 0) {
            // In a right-to-left locale with left-to-right text, a line break is added, the icon
            // and spacer come first, and the last line is then cut at its start instead.
            spannableStringBuilder.append((CharSequence) "\n");
            Drawable icon = (Drawable) this.drawable;
            if (this.iconWidth > 0) {
                int iconStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u200b");
                AlignedDrawableSpan alignedDrawableSpan2 = new AlignedDrawableSpan(icon, 2);
                try {
                    spannableStringBuilder.setSpan(alignedDrawableSpan2, iconStart, iconStart + 1, 33);
                } catch (Throwable unused3) {
                }
                int spacingStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u00a0");
                SpacingSpan spacingSpan2 = new SpacingSpan(this.iconWidth);
                try {
                    spannableStringBuilder.setSpan(spacingSpan2, spacingStart, spacingStart + 1, 33);
                } catch (Throwable unused4) {
                }
            }
            spannableStringBuilder.append(TextUtils.ellipsize(subSequence, ((TuxTextView) this.textView).getPaint(), ellipsizeWidth, TextUtils.TruncateAt.START));
        } else {
            // Right-to-left text in a right-to-left locale gets the same order as the first path:
            // the line is cut at its end, followed by the spacer and then the icon.
            spannableStringBuilder.append(TextUtils.ellipsize(subSequence, ((TuxTextView) this.textView).getPaint(), ellipsizeWidth, TextUtils.TruncateAt.END));
            Drawable icon = (Drawable) this.drawable;
            if (this.iconWidth > 0) {
                int spacingStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u00a0");
                SpacingSpan spacingSpan3 = new SpacingSpan(this.iconWidth);
                try {
                    spannableStringBuilder.setSpan(spacingSpan3, spacingStart, spacingStart + 1, 33);
                } catch (Throwable unused5) {
                }
                int iconStart = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) "\u200b");
                AlignedDrawableSpan alignedDrawableSpan3 = new AlignedDrawableSpan(icon, 2);
                try {
                    spannableStringBuilder.setSpan(alignedDrawableSpan3, iconStart, iconStart + 1, 33);
                } catch (Throwable unused6) {
                }
            }
        }
        ((TuxTextView) this.textView).setEllipsize(null);
        ((TuxTextView) this.textView).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tasks 0 and 1 differ only in their trace labels, and any other id does nothing.
        switch (this.taskId) {
            case 0:
                runReduceTextSizeUntilFit(this);
                return;
            case 1:
                runFitTopMarginAndTextSize(this);
                return;
            case 2:
                runSetEndIconInLastLine(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
