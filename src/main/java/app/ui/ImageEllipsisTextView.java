/*
 * Text view that rebuilds its text on each measure from the last text set from outside, so it ends
 * with a fixed image span after a trailing space. When the image would not fit on the last allowed
 * line, that line is shortened and "..." is added. It keeps two strings: sourceText, the text to
 * rebuild from, and appliedText, the string it last set itself. Comparing them lets it tell its
 * own output from new text and skip setText when nothing changed. The constructor sets a 20dp line
 * height.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class ImageEllipsisTextView extends BaseEllipsizeTextView {
    public final String ellipsisText = "...";
    public final int imageResId = R.drawable.bh3;
    public String moreString = "";
    /**
     * Text last set from outside; every rebuild starts from it rather than from earlier output.
     */
    private String sourceText;
    /**
     * String form of the text this view last set; compared with getText() to detect outside
     * changes.
     */
    private String appliedText;

    public ImageEllipsisTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setViewLineHeight((int) ViewVisibility4.dpToPx(20.0f, context));
    }

    private int getDotWidth() {
        return (int) getPaint().measureText(this.ellipsisText);
    }

    private DrawableSpan2 getImageSpan() {
        DrawableSpan2 drawableSpan = new DrawableSpan2(getContext(), this.imageResId);
        // A 4dp padding is part of every image span.
        drawableSpan.padding = (int) ViewVisibility4.dpToPx(4.0f, getContext());
        return drawableSpan;
    }

    private int getSpanWidth() {
        // Image width rounded up, plus the same 4dp padding the span uses.
        return (int) (Math.ceil((double) getImageSpan().getDrawable().getIntrinsicWidth()) + ((double) ViewVisibility4.dpToPx(4.0f, getContext())));
    }

    public final SpannableString createSpannableWithImage(String spannableString) {
        // The trailing space is the character the image replaces; the span covers only that last
        // index.
        spannableString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(a0.LJLI(spannableString).toString()).append(' '));
        SpannableString spannableString2 = new SpannableString(spannableString);
        DrawableSpan2 imageSpan = getImageSpan();
        int length = spannableString.length() - 1;
        int length2 = spannableString.length();
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; if setting the span fails, plain text is
            // returned.
            spannableString2.setSpan(imageSpan, length, length2, 33);
        } catch (Throwable th) {
        }
        return spannableString2;
    }

    public final String getTruncatedText(int width, String text) {
        StaticLayout staticLayout = new StaticLayout(text, getPaint(), width < 0 ? 0 : width, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Returns the last allowed line's text at that width; it is called only after the text is
        // known to reach getMaxLines() lines.
        return text.substring(staticLayout.getLineStart(getMaxLines() - 1), staticLayout.getLineEnd(getMaxLines() - 1));
    }

    public final String getMoreString() {
        return this.moreString;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        SpannableString createSpannableWithImage;
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        String current = getText().toString();
        // Text that differs from what this view set must have come from outside, so it becomes the
        // new source. Text equal to the last output keeps the old source, so "..." and the image
        // are not added on top of themselves.
        if (!current.equals(this.appliedText)) {
            this.sourceText = current;
        }
        String source = this.sourceText;
        if (new StaticLayout(source, getPaint(), size < 0 ? 0 : size, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount() < getMaxLines()) {
            createSpannableWithImage = createSpannableWithImage(source);
        } else {
            String truncatedText = getTruncatedText(size, source);
            if (((float) size) > ((float) getSpanWidth()) + getPaint().measureText(truncatedText)) {
                createSpannableWithImage = createSpannableWithImage(source);
            } else {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                String text = source;
                StringBuilder leadingLines = newBuilder.append(text.substring(0, new StaticLayout(text, getPaint(), size < 0 ? 0 : size, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineStart(getMaxLines() - 1)));
                String fullText = source;
                // Room left for the last line after "..." and one image width, e.g. 600 - 30 - 44
                // = 526; only the first line of that rewrap is kept.
                int spanWidth = (size - getDotWidth()) - getSpanWidth();
                StaticLayout lastLineLayout = new StaticLayout(getTruncatedText(size, fullText), getPaint(), spanWidth <= 0 ? 0 : spanWidth, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
                int lineStart = lastLineLayout.getLineStart(0);
                int lineEnd = lastLineLayout.getLineEnd(0);
                createSpannableWithImage = createSpannableWithImage(StringBuilderUtils.buildString(leadingLines.append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(getTruncatedText(size, fullText).substring(lineStart, lineEnd)).append(this.ellipsisText)))));
            }
        }
        // The text is rebuilt from the last externally set text on every measure and, when it
        // changes, set before super.onMeasure, so the measured size reflects it.
        String result = createSpannableWithImage.toString();
        // setText runs only when the text came from outside or the rebuilt string differs; a
        // second measure at the same width with unchanged text skips it.
        if (!current.equals(this.appliedText) || !result.equals(this.appliedText)) {
            this.appliedText = result;
            setText(createSpannableWithImage);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setMoreString(String str) {
        this.moreString = str;
        invalidate();
    }

    public final void setViewLineHeight(int lineHeight) {
        if (lineHeight < 0) {
            return;
        }
        // A negative height is ignored; otherwise the gap between the requested height and the
        // font's line spacing becomes extra spacing, e.g. 60 against 50 adds 10.
        int fontMetricsInt = getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            setLineSpacing((float) (lineHeight - fontMetricsInt), 1.0f);
        }
    }
}
