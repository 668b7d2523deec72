/*
 * Text view that shows a line of text with an optional leading image, surrounding quotes, a
 * like-count badge and a trailing icon, and cuts the text by hand so these trailing parts survive
 * truncation. updateDigg builds the like-count content and measures its width, then calls
 * setTextWithIcon, which assembles the spannable from the current flags and fields. When a minimum
 * text size is set, the cut is deferred to onDraw; otherwise it runs right before setText. The
 * style flags and the count span are read from fields, so they must be set before setTextWithIcon
 * runs.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DiggTextView extends TuxTextView {
    public int colorDiggCount;
    public int colorDigged;
    public IconSpan defaultEndIcon;
    public IconSpan endIcon;
    public boolean hasEndIcon;
    public IconSpan imageSpan;
    public boolean isNeedDiggCount;
    /**
     * End icons are on unless turned off, and getEndIconWidth reserves room for one by default.
     */
    public boolean isNeedEndIcon = true;
    public boolean isNeedImage;
    public boolean isNeedQuote;
    public boolean needLayoutBuilderParams = true;
    /**
     * Set when the cut has to wait for onDraw because a minimum text size is configured.
     */
    public boolean pendingEllipsize;
    /**
     * The last assembled spannable, kept so that onDraw can cut it later.
     */
    public SpannableStringBuilder spannedText;
    /**
     * The last non-empty text given to setTextWithIcon; refreshText rebuilds from it.
     */
    public String text = "";
    public UrlModel urlModel;
    /**
     * Like-count content built by updateDigg; it is appended after the text and appended again
     * after an ellipsis.
     */
    public TextContent diggCountSpan;
    /**
     * Measured pixel width of diggCountSpan, reserved on the last line when cutting.
     */
    public int diggCountWidth;
    /**
     * Extra width subtracted only when the view is limited to one line.
     */
    public float itemOffsetX;
    /**
     * Layout width used for cutting; it stays -1 until setTextMaxWith is called.
     */
    public int textMaxWidth = -1;

    public DiggTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final int getColorDiggCount() {
        return this.colorDiggCount;
    }

    public final int getColorDigged() {
        return this.colorDigged;
    }

    public final boolean getNeedLayoutBuilderParams() {
        return this.needLayoutBuilderParams;
    }

    public final void setEndIcon(IconSpan endIcon) {
        this.endIcon = endIcon;
        this.hasEndIcon = endIcon != null;
    }

    public final void setIsNeedEndDiggCount(boolean isNeedDiggCount) {
        this.isNeedDiggCount = isNeedDiggCount;
    }

    public final void setIsNeedEndIcon(boolean isNeedEndIcon) {
        this.isNeedEndIcon = isNeedEndIcon;
    }

    public final void setIsNeedImage(boolean isNeedImage) {
        this.isNeedImage = isNeedImage;
    }

    public final void setIsNeedQuote(boolean isNeedQuote) {
        this.isNeedQuote = isNeedQuote;
    }

    public final void setNeedLayoutBuilderParams(boolean needLayoutBuilderParams) {
        this.needLayoutBuilderParams = needLayoutBuilderParams;
    }

    /**
     * Only stores the value; the new width takes effect the next time the text is cut.
     */
    public final void setTextMaxWith(int textMaxWidth) {
        if (this.textMaxWidth != textMaxWidth) {
            this.textMaxWidth = textMaxWidth;
        }
    }

    /**
     * Style 2 turns on both quotes and image, 3 or more turns on the image only, and 1 or less
     * turns on neither.
     */
    public final void setUiStyle(int style) {
        this.isNeedQuote = style == 2;
        this.isNeedImage = style > 1;
    }

    /**
     * Rebuilds from the stored text, image span and flags; does nothing before any text has been
     * set.
     */
    public final void refreshText() {
        if (this.text.length() == 0) {
            return;
        }
        setTextWithIcon(this.text, this.imageSpan, this.isNeedQuote, this.isNeedImage);
    }

    // Bits in range mark arguments that fall back to their defaults.
    public static void updateDigg(DiggTextView view, String text, UrlModel urlImg, SearchOutReachCommentUiState uiState, int range) {
        // Bit 2 drops the image URL and bit 4 drops the UI state; bit 8 changes the value handed
        // to the bitmap callback from 0 to 2.
        if ((range & 2) != 0) {
            urlImg = null;
        }
        if ((range & 4) != 0) {
            uiState = null;
        }
        int i = (range & 8) == 0 ? 0 : 2;
        view.urlModel = urlImg;
        // The badge is rebuilt only when the flag is on, the view wants a count and a UI state is
        // given; otherwise the earlier diggCountSpan and width stay in place.
        if (BooleanFlag.isFlagEnabled() && view.isNeedDiggCount && uiState != null) {
            Integer valueOf = Integer.valueOf(DimensionUtils.toPx(DpConverter.dp(4)));
            boolean z = uiState.liked;
            long j = uiState.diggCount;
            Context context = view.getContext();
            int colorDiggCount = view.colorDiggCount;
            int colorDigged = view.colorDigged;
            TextContentBuilder contentBuilder = new TextContentBuilder();
            if (valueOf != null) {
                // The content is a 4dp space, then a single space character carrying the count
                // view as a span, then one more space.
                SpannableStringBuilder leadingSpace = new SpannableStringBuilder();
                SpaceSpanUtils.appendSpace(valueOf, leadingSpace);
                contentBuilder.appendSpanned(leadingSpace);
                SpannableStringBuilder countText = new SpannableStringBuilder();
                countText.append(" ");
                // The count view shows the filled like icon tinted with colorDigged when liked,
                // and the outline icon tinted with colorDiggCount otherwise.
                IconTextView countView = new IconTextView(context, null, 6);
                countView.setTextColor(colorDiggCount);
                countView.setTuxFont(61);
                IconSpec likeIcon = new IconSpec();
                likeIcon.iconRes = z ? R.raw.icon_like_fill : R.raw.icon_like;
                likeIcon.height = DimensionUtils.toPx(DpConverter.dp(14));
                likeIcon.width = DimensionUtils.toPx(DpConverter.dp(14));
                likeIcon.tintColor = z ? Integer.valueOf(colorDigged) : Integer.valueOf(colorDiggCount);
                countView.setStartIcon(likeIcon);
                // A count of zero or less shows the icon alone, with no padding beside it.
                if (j > 0L) {
                    countView.setCompoundDrawablePadding(DimensionUtils.toPx(DpConverter.dp(2)));
                    countView.setText(CountFormatter.format(j));
                } else {
                    countView.setCompoundDrawablePadding(0);
                    countView.setText("");
                }
                ViewSpan viewSpan = new ViewSpan<>(countView);
                // The span covers only the single space, from index 0 to 1; 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, and a failing setSpan is swallowed, leaving the text
                // plain.
                int start = countText.length() - 1;
                int end = countText.length();
                try {
                    countText.setSpan(viewSpan, start, end, 33);
                } catch (Throwable unused) {
                }
                contentBuilder.appendSpanned(countText);
                SpannableStringBuilder trailingSpace = new SpannableStringBuilder();
                SpaceSpanUtils.appendSpace(1, trailingSpace);
                contentBuilder.appendSpanned(trailingSpace);
            }
            TextContent content = contentBuilder.content;
            view.diggCountSpan = content;
            int width;
            // The width comes from laying the content out with the same font setting as the count
            // view; with no content the width is 0.
            if (content == null) {
                width = 0;
            } else {
                TextLayoutBuilder layoutBuilder = new TextLayoutBuilder();
                layoutBuilder.setFont(61);
                layoutBuilder.setText(content);
                width = layoutBuilder.build().getWidth();
            }
            view.diggCountWidth = width;
        }
        // Both branches set the text with no image span. Only when a URL is given and images are
        // enabled is a bitmap fetched asynchronously at size 100, with a callback that gets the
        // URL, the view, the bit-8 value and the text.
        if (urlImg == null) {
            view.setTextWithIcon(text, null, view.isNeedQuote, view.isNeedImage);
        } else {
            view.setTextWithIcon(text, null, view.isNeedQuote, view.isNeedImage);
            if (view.isNeedImage) {
                ImageRequestBuilder newRequest = ImageRequestFactory.newRequest(ImageUrlModelsKt.toImageUrlModel(view.urlModel));
                newRequest.setResize(ImageSizeFactory.create(100));
                newRequest.preloadAsyncWithListener(new BitmapLoadCallback(urlImg, view, i, text));
                return;
            }
        }
    }

    /**
     * Gives 0 when end icons are off, the custom icon's own size when one is set, and 14dp in
     * pixels otherwise.
     */
    private final int getEndIconWidth() {
        if (!this.isNeedEndIcon) {
            return 0;
        }
        if (this.hasEndIcon) {
            IconSpan iconSpan = this.endIcon;
            if (iconSpan != null) {
                return iconSpan.getSize(getPaint(), null, 0, 0, null);
            }
            return DimensionUtils.toPx(DpConverter.dp(14));
        }
        return DimensionUtils.toPx(DpConverter.dp(14));
    }

    // Cuts the last visible line so that the quote, digg count and end icon still fit after the ellipsis.
    public final void ellipsizeText(SpannableStringBuilder spannableStringBuilder) {
        int min;
        int min2;
        // Copies the view's width limit, line limit, spacing and ellipsize settings so that the
        // line breaks match what the view would show.
        StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(spannableStringBuilder, 0, spannableStringBuilder.length(), getPaint(), this.textMaxWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setMaxLines(getMaxLines()).setIncludePad(true).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setEllipsize(getEllipsize());
        // On API 29 and up, break strategy 1 (high quality) and hyphenation frequency 1 (normal)
        // are applied unless needLayoutBuilderParams is false.
        if (this.needLayoutBuilderParams && Build.VERSION.SDK_INT >= 29) {
            layoutBuilder.setBreakStrategy(1);
            layoutBuilder.setHyphenationFrequency(1);
        }
        StaticLayout build = layoutBuilder.build();
        int lineCount = build.getLineCount();
        // An empty layout still counts as one line, so the line index below never goes negative.
        if (lineCount < 1) {
            lineCount = 1;
        }
        int i = lineCount - 1;
        min = Math.min(i, getMaxLines() - 1);
        int lineStart = build.getLineStart(min);
        // If that line starts at the end of the text, it holds nothing to cut.
        if (lineStart == spannableStringBuilder.length()) {
            return;
        }
        min2 = Math.min(i, getMaxLines() - 1);
        build.getLineEnd(min2);
        // Cuts only when the layout ellipsized that line or produced more lines than allowed.
        if (build.getEllipsisCount(min2) > 0 || getMaxLines() < lineCount) {
            float measureText = this.isNeedQuote ? getPaint().measureText("”") : 0.0f;
            float f = this.isNeedDiggCount ? this.diggCountWidth : 0.0f;
            int endIconWidth = getEndIconWidth();
            // Space left for kept text: with textMaxWidth 600, quote 10, count 80, icon 40, no
            // offset and an ellipsis of 20, the result is 450 pixels.
            float measureText2 = (this.textMaxWidth - measureText) - f;
            float f2 = endIconWidth;
            float f3 = measureText2 - f2;
            float f4 = getMaxLines() == 1 ? this.itemOffsetX : 0.0f;
            float f5 = (f3 - f4) - getPaint().measureText("…");
            String substring = spannableStringBuilder.subSequence(lineStart, spannableStringBuilder.length()).toString();
            // breakText counts how many characters, measured forward from the line start, fit
            // within that width.
            int breakText = getPaint().breakText(substring, true, f5, null);
            substring.substring(0, breakText);
            // The tail put after the cut is an ellipsis, an optional closing quote, the like-count
            // content and a space that carries the end icon.
            SpannableStringBuilder appendedContent = new SpannableStringBuilder();
            appendedContent.append("…");
            if (this.isNeedQuote) {
                appendedContent.append("”");
            }
            if (this.isNeedDiggCount) {
                TextContent content = this.diggCountSpan;
                if (content != null) {
                    appendedContent.append(content);
                }
            }
            if (this.isNeedEndIcon) {
                appendedContent.append(" ");
                // With the flag on, the icon spans only the final space. Otherwise it spans from
                // index 1, or 2 after a quote, to the end, which also covers any count content.
                if (BooleanFlag.isFlagEnabled()) {
                    IconSpan iconSpan = this.hasEndIcon ? this.endIcon : this.defaultEndIcon;
                    int start = appendedContent.length() - 1;
                    int length = appendedContent.length();
                    try {
                        appendedContent.setSpan(iconSpan, start, length, 33);
                    } catch (Throwable unused) {
                    }
                } else {
                    IconSpan iconSpan2 = this.hasEndIcon ? this.endIcon : this.defaultEndIcon;
                    int i2 = this.isNeedQuote ? 2 : 1;
                    int length2 = appendedContent.length();
                    try {
                        appendedContent.setSpan(iconSpan2, i2, length2, 33);
                    } catch (Throwable unused2) {
                    }
                }
            }
            // Replaces everything after the kept characters of the last visible line, so any later
            // lines are dropped as well.
            spannableStringBuilder.replace(lineStart + breakText, spannableStringBuilder.length(), appendedContent);
        }
    }

    public final void setTextWithIcon(String text, IconSpan image, boolean isNeedQuote, boolean isNeedImage) {
        // Null or empty text is ignored and leaves the current content and stored text unchanged.
        if (text == null || text.length() == 0) {
            return;
        }
        this.text = text;
        SpannableStringBuilder newSpannable = new SpannableStringBuilder();
        // The image becomes a one-character span at index 0, but only when an image is given and
        // isNeedImage is true.
        if (image != null && isNeedImage) {
            newSpannable.append(" ");
            try {
                newSpannable.setSpan(image, 0, 1, 33);
            } catch (Throwable unused) {
            }
        }
        if (isNeedQuote) {
            newSpannable.append("“");
            newSpannable.append(text);
            newSpannable.append("”");
        } else {
            newSpannable.append(text);
        }
        if (this.isNeedDiggCount) {
            TextContent content = this.diggCountSpan;
            if (content != null) {
                newSpannable.append(content);
            }
        }
        // Marks where the end icon's span begins, after the text, the quotes and the count.
        int length = newSpannable.length();
        if (this.isNeedEndIcon) {
            newSpannable.append(" ");
            // The default chevron icon is built once and reused on later calls.
            if (this.defaultEndIcon == null) {
                IconSpec chevronIcon = new IconSpec();
                chevronIcon.iconRes = R.raw.icon_chevron_right_ltr;
                chevronIcon.width = DimensionUtils.toPx(DpConverter.dp(14));
                chevronIcon.height = DimensionUtils.toPx(DpConverter.dp(14));
                chevronIcon.tintColor = null;
                chevronIcon.tintColorAttr = R.attr.ys;
                this.defaultEndIcon = chevronIcon.build(2, getContext());
            }
            IconSpan iconSpan = this.hasEndIcon ? this.endIcon : this.defaultEndIcon;
            int length2 = newSpannable.length();
            try {
                newSpannable.setSpan(iconSpan, length, length2, 33);
            } catch (Throwable unused2) {
            }
            // Only for a custom end icon, U+200F (right-to-left mark) or U+200E (left-to-right
            // mark) is appended, chosen by the current formatter's direction check on the whole
            // text.
            if (this.hasEndIcon) {
                if (TextFormatter.getCurrent().isRtlText(newSpannable)) {
                    newSpannable.append("\u200f");
                } else {
                    newSpannable.append("\u200e");
                }
            }
        }
        this.spannedText = newSpannable;
        // When getMinTextSize is not -1, the cut is deferred to the next onDraw; otherwise the
        // builder is cut in place before setText.
        if (getMinTextSize() != -1) {
            this.pendingEllipsize = true;
        } else {
            ellipsizeText(newSpannable);
        }
        setText(newSpannable);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs the deferred cut once after a draw and sets the cut text, which redraws the view;
        // clearing the flag stops it from repeating.
        if (getMinTextSize() != -1 && this.pendingEllipsize) {
            SpannableStringBuilder spanned = this.spannedText;
            if (spanned != null) {
                ellipsizeText(spanned);
                setText(spanned);
            }
            this.pendingEllipsize = false;
        }
    }

    public final void setColorDiggCount(int i) {
        this.colorDiggCount = i;
    }

    public final void setColorDigged(int i) {
        this.colorDigged = i;
    }
}
