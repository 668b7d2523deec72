/*
 * Text view that rebuilds its text on every measure so it ends with an image span after a trailing
 * space. Measuring uses StaticLayout with the view's paint, its line spacing and the measure-spec
 * width. When the text fills the line limit and the last line has no room for the image, that line
 * is cut shorter and "..." is added before the image. The result is set before super.onMeasure, so
 * the measured size includes the image.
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

public final class DescEllipsisTextView extends BaseEllipsizeTextView {
    /**
     * Drawable resource of the image span; setDescLightDrawable changes it for later measures.
     */
    public int descLightDrawable = R.drawable.btp;
    public final String ellipsisText = "...";
    /**
     * Passed as padding to each image span; set through setImageSpanXAxisAdjust.
     */
    public int imageSpanOffset;
    public String moreString = "";

    public DescEllipsisTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    private int getDotWidth() {
        return (int) getPaint().measureText(this.ellipsisText);
    }

    private int getSpanWidth() {
        return (int) Math.ceil((double) new DrawableSpan2(getContext(), this.descLightDrawable).getDrawable().getIntrinsicWidth());
    }

    public final SpannableString createSpannableWithImage(String spannableString) {
        // The appended space is the character the image span replaces, so "abc" becomes "abc "
        // with the span on index 3.
        spannableString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(a0.LJLI(spannableString).toString()).append(' '));
        SpannableString spannableString2 = new SpannableString(spannableString);
        DrawableSpan2 drawableSpan = new DrawableSpan2(getContext(), this.descLightDrawable);
        drawableSpan.padding = this.imageSpanOffset;
        int length = spannableString.length() - 1;
        int length2 = spannableString.length();
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; if setting the span throws, the text is
            // returned without the image.
            spannableString2.setSpan(drawableSpan, length, length2, 33);
        } catch (Throwable th) {
        }
        return spannableString2;
    }

    public final String getTruncatedText(int width, String text) {
        StaticLayout staticLayout = new StaticLayout(text, getPaint(), width < 0 ? 0 : width, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Returns the text of the last allowed line at the given width, with negative widths
        // treated as 0; onMeasure calls it only when the text has at least getMaxLines() lines.
        return text.substring(staticLayout.getLineStart(getMaxLines() - 1), staticLayout.getLineEnd(getMaxLines() - 1));
    }

    public final int getImageSpanXAxisAdjust() {
        return this.imageSpanOffset;
    }

    public final String getMoreString() {
        return this.moreString;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        SpannableString createSpannableWithImage;
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // With fewer lines than the limit, the whole text gets the image.
        if (new StaticLayout(getText().toString(), getPaint(), size < 0 ? 0 : size, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount() < getMaxLines()) {
            createSpannableWithImage = createSpannableWithImage(getText().toString());
        } else {
            String truncatedText = getTruncatedText(size, getText().toString());
            // The last line plus the image still fits the width, so the whole text is kept.
            if (((float) size) > ((float) getSpanWidth()) + getPaint().measureText(truncatedText)) {
                createSpannableWithImage = createSpannableWithImage(getText().toString());
            } else {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                String text = getText().toString();
                // Keeps every line before the last one unchanged.
                StringBuilder leadingLines = newBuilder.append(text.substring(0, new StaticLayout(text, getPaint(), size < 0 ? 0 : size, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineStart(getMaxLines() - 1)));
                String fullText = getText().toString();
                // The last line is rewrapped to the width left after "..." and two image widths,
                // e.g. 600 - 30 - 2 * 40 = 490, and only its first line is kept.
                int spanWidth = (size - getDotWidth()) - (getSpanWidth() * 2);
                StaticLayout lastLineLayout = new StaticLayout(getTruncatedText(size, fullText), getPaint(), spanWidth <= 0 ? 0 : spanWidth, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
                int lineStart = lastLineLayout.getLineStart(0);
                int lineEnd = lastLineLayout.getLineEnd(0);
                createSpannableWithImage = createSpannableWithImage(StringBuilderUtils.buildString(leadingLines.append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(getTruncatedText(size, fullText).substring(lineStart, lineEnd)).append(this.ellipsisText)))));
            }
        }
        setText(createSpannableWithImage);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setDescLightDrawable(int resId) {
        this.descLightDrawable = resId;
    }

    public final void setImageSpanXAxisAdjust(int adjust) {
        this.imageSpanOffset = adjust;
    }

    public final void setMoreString(String str) {
        this.moreString = str;
        invalidate();
    }

    public final void setViewLineHeight(int lineHeight) {
        if (lineHeight < 0) {
            return;
        }
        int fontMetricsInt = getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            // Line height is set through extra spacing: a request of 60 with a font line spacing
            // of 50 adds 10; negative requests are ignored.
            setLineSpacing((float) (lineHeight - fontMetricsInt), 1.0f);
        }
    }
}
