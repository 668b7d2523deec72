/*
 * Builds and shortens styled notice text for display. appendTextLinks expands numbered link
 * placeholders in a notice's text into the configured link texts and appends the result, with
 * color and font spans, to a caller's builder. ellipsizeTail and searchEllipsizeText2ExceptWidth
 * lay text out with DynamicLayout at a given width and, when it runs over the line limit, cut it
 * to fit while keeping a trailing part. The second of these also keeps a leading part and tries to
 * keep a highlighted range visible. It assembles its result through concatString, which joins
 * head, a middle slice and tail with ellipses.
 */
package app.ui;

import android.content.Context;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTextConfig;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTextStruct;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;

public final class NoticeTextSpans {
    public static final int MARKER = 0;

    /**
     * z selects the highlighted color and font over the unhighlighted ones, both for the whole
     * text and for each link. Returns without appending anything when the content or its text is
     * null.
     */
    public static void appendTextLinks(Context context, SpannableStringBuilder spannableStringBuilder, NoticeTextStruct textStruct, boolean z) {
        String text;
        String text4;
        NoticeTextConfig content = textStruct.getContent();
        if (content == null || (text = content.getText()) == null) {
            return;
        }
        // Parse failures are caught, so a missing or bad color leaves num null and the text is
        // appended without a color span instead of failing.
        Object colorResult;
        try {
            NoticeStyleCompanion companion = NoticeStyleUtils.COMPANION;
            NoticeTextConfig content1 = textStruct.getContent();
            String color = null;
            if (content1 != null) {
                color = z ? content1.getColor() : content1.getUnHighlightColor();
            }
            if (color == null) {
                color = "";
            }
            colorResult = NoticeStyleUtils.parseColor(context, color);
            ResultCompat.constructor_impl(colorResult);
        } catch (Throwable e) {
            colorResult = new ResultFailure(e);
            ResultCompat.constructor_impl(colorResult);
        }
        Integer num = (Integer) (ResultCompat.isFailure_impl(colorResult) ? null : colorResult);
        Object fontResult;
        try {
            NoticeStyleCompanion companion = NoticeStyleUtils.COMPANION;
            NoticeTextConfig content1 = textStruct.getContent();
            String font = null;
            if (content1 != null) {
                font = z ? content1.getFont() : content1.getUnHighlightFont();
            }
            if (font == null) {
                font = "";
            }
            fontResult = NoticeStyleUtils.parseFont(font);
            ResultCompat.constructor_impl(fontResult);
        } catch (Throwable e) {
            fontResult = new ResultFailure(e);
            ResultCompat.constructor_impl(fontResult);
        }
        // Base font for literal text and the fallback for links. It is null when parsing throws,
        // and then no font span is added.
        Integer numFont = (Integer) (ResultCompat.isFailure_impl(fontResult) ? null : fontResult);
        // Placeholders such as [[text_link_1]] refer to textConfigs by 1-based index
        Matcher matcher = PatternProtector.compile("\\[\\[text_link_(\\d)]]").matcher(text);
        // Example: text "See [[text_link_2]] now" with two configs appends "See ", then the second
        // config's text, then " now". Since \d takes one digit, [[text_link_10]] never matches and
        // stays as literal text.
        List<NoticeTextConfig> textConfigs = textStruct.getTextConfigs();
        int size = textConfigs != null ? textConfigs.size() : 0;
        // i2 is the end of the last consumed placeholder, i.e. where the next literal segment
        // starts.
        int i2 = 0;
        while (matcher.find()) {
            // Adjacent placeholders leave no text between them, so no empty segment is appended or
            // styled.
            if (i2 != matcher.start()) {
                String substring = text.substring(i2, matcher.start());
                spannableStringBuilder.append(substring);
                // Spans cover just the segment appended, from the builder's new length minus the
                // segment length up to its end, so earlier content in the caller's builder keeps
                // its own styles.
                if (num != null) {
                    try {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(num.intValue()), spannableStringBuilder.length() - substring.length(), spannableStringBuilder.length(), 33);
                    } catch (Throwable ignored) {
                    }
                }
                if (numFont != null) {
                    FontAttrSpan fontAttrSpan = new FontAttrSpan(numFont.intValue(), false);
                    int start = spannableStringBuilder.length() - substring.length();
                    try {
                        spannableStringBuilder.setSpan(fontAttrSpan, start, spannableStringBuilder.length(), 33);
                    } catch (Throwable ignored) {
                    }
                }
            }
            // The placeholder is consumed even when its index has no config, so an unknown link
            // drops out of the output. With one config, "[[text_link_2]]" vanishes and leaves only
            // the surrounding text.
            i2 = matcher.end();
            int i = -1;
            try {
                // Placeholder numbers are 1-based, so "1" selects index 0. If parsing throws, i
                // stays -1.
                i = CastIntegerProtector.valueOf(matcher.group(1)).intValue() - 1;
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                ResultCompat.constructor_impl(new ResultFailure(e));
            }
            // With i at -1 this guard still passes, since size is never negative, and the list
            // lookup below decides.
            if (size > i) {
                List<NoticeTextConfig> textConfigs2 = textStruct.getTextConfigs();
                if (textConfigs2 != null && ListLookups.findElement(i, textConfigs2) != null) {
                    List<NoticeTextConfig> textConfigs3 = textStruct.getTextConfigs();
                    NoticeTextConfig noticeTextConfig = textConfigs3 != null ? ListProtector.get(textConfigs3, i) : null;
                    Object linkColorResult;
                    try {
                        NoticeStyleCompanion companion = NoticeStyleUtils.COMPANION;
                        String color = null;
                        if (noticeTextConfig != null) {
                            color = z ? noticeTextConfig.getColor() : noticeTextConfig.getUnHighlightColor();
                        }
                        if (color == null) {
                            color = "";
                        }
                        linkColorResult = NoticeStyleUtils.parseColor(context, color);
                        ResultCompat.constructor_impl(linkColorResult);
                    } catch (Throwable e) {
                        linkColorResult = new ResultFailure(e);
                        ResultCompat.constructor_impl(linkColorResult);
                    }
                    if (ResultCompat.isFailure_impl(linkColorResult)) {
                        linkColorResult = null;
                    }
                    Integer num3 = (Integer) linkColorResult;
                    Object linkFontResult;
                    try {
                        NoticeStyleCompanion companion = NoticeStyleUtils.COMPANION;
                        String font = null;
                        if (noticeTextConfig != null) {
                            font = z ? noticeTextConfig.getFont() : noticeTextConfig.getUnHighlightFont();
                        }
                        if (font == null) {
                            font = "";
                        }
                        linkFontResult = NoticeStyleUtils.parseFont(font);
                        ResultCompat.constructor_impl(linkFontResult);
                    } catch (Throwable e) {
                        linkFontResult = new ResultFailure(e);
                        ResultCompat.constructor_impl(linkFontResult);
                    }
                    if (ResultCompat.isFailure_impl(linkFontResult)) {
                        linkFontResult = null;
                    }
                    Integer num4 = (Integer) linkFontResult;
                    // A config without text appends nothing, and spans over the resulting empty
                    // range are still attempted inside the try blocks.
                    String text5 = (noticeTextConfig == null || (text4 = noticeTextConfig.getText()) == null) ? "" : text4;
                    spannableStringBuilder.append((CharSequence) text5);
                    // The link's own color wins; otherwise the base color of the notice text
                    // applies. The same rule holds for the font below.
                    if (num3 != null) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(num3.intValue());
                        int length = spannableStringBuilder.length() - text5.length();
                        try {
                            spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 33);
                        } catch (Throwable ignored) {
                        }
                    } else if (num != null) {
                        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(num.intValue());
                        int length2 = spannableStringBuilder.length() - text5.length();
                        try {
                            spannableStringBuilder.setSpan(foregroundColorSpan2, length2, spannableStringBuilder.length(), 33);
                        } catch (Throwable ignored) {
                        }
                    }
                    if (num4 != null) {
                        FontAttrSpan fontAttrSpan = new FontAttrSpan(num4.intValue(), false);
                        int length3 = spannableStringBuilder.length() - text5.length();
                        try {
                            spannableStringBuilder.setSpan(fontAttrSpan, length3, spannableStringBuilder.length(), 33);
                        } catch (Throwable ignored) {
                        }
                    } else if (numFont != null) {
                        FontAttrSpan fontAttrSpan2 = new FontAttrSpan(numFont.intValue(), false);
                        int length4 = spannableStringBuilder.length() - text5.length();
                        try {
                            spannableStringBuilder.setSpan(fontAttrSpan2, length4, spannableStringBuilder.length(), 33);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
        // Text after the last placeholder gets the base styles, as does the whole text when no
        // placeholder matched.
        if (i2 < text.length()) {
            String substring2 = text.substring(i2);
            spannableStringBuilder.append((CharSequence) substring2);
            if (num != null) {
                try {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(num.intValue()), spannableStringBuilder.length() - substring2.length(), spannableStringBuilder.length(), 33);
                } catch (Throwable ignored) {
                }
            }
            if (numFont != null) {
                FontAttrSpan fontAttrSpan = new FontAttrSpan(numFont.intValue(), false);
                int start = spannableStringBuilder.length() - substring2.length();
                try {
                    spannableStringBuilder.setSpan(fontAttrSpan, start, spannableStringBuilder.length(), 33);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Expects head to be the prefix and tail the suffix of the text, with startIndex and endIndex
     * bounding the kept middle. The ellipsis checks compare against the lengths of head and tail.
     */
    public static SpannableStringBuilder concatString(SpannableStringBuilder spannableStringBuilder, int startIndex, int endIndex, CharSequence head,
            CharSequence tail) {
        int marker = InitMarker.VALUE;
        LogUtils.info("inbox_view_utils",
                StringBuilderPool.release(StringBuilderPool.acquire().append("concatString() - startIndex = ").append(startIndex)
                        .append(", endIndex = ").append(endIndex)));
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(head);
        // An ellipsis marks a gap only where the middle does not continue straight from head or
        // into tail. Example: with a 30-char text, a 5-char head and a 4-char tail, start 5 and
        // end 26 give no ellipses. Start 10 gives head, "...", chars 10 to 25, then tail.
        if (startIndex != head.length()) {
            result.append("...");
        }
        result.append(spannableStringBuilder.subSequence(startIndex, endIndex));
        if (endIndex != spannableStringBuilder.length() - tail.length()) {
            result.append("...");
        }
        result.append(tail);
        LogUtils.info("inbox_view_utils",
                StringBuilderPool.release(StringBuilderPool.acquire().append("searchEllipsizeText2ExceptWidth: result:").append((Object) result)));
        return result;
    }

    /**
     * Keeps at most maxLines lines and always the last tailLength characters. When cutting, the
     * text before the tail loses its end and "... " is placed between the two. reservedWidth is
     * extra space kept free on the last line, and keepLayout turns off the rewrite applied to text
     * that already fits.
     */
    public static SpannableStringBuilder ellipsizeTail(SpannableStringBuilder spannableStringBuilder, TextPaint paint, int width, int maxLines,
            int tailLength, int reservedWidth, boolean keepLayout) {
        // A negative width cannot be laid out, so the text is returned as is.
        if (width < 0) {
            return spannableStringBuilder;
        }
        DynamicLayout layout = new DynamicLayout(spannableStringBuilder, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        if (layout.getLineCount() <= maxLines) {
            // The length check keeps at least one character before the tail, which the rewrite
            // below moves along with it.
            if (!keepLayout && spannableStringBuilder.length() - 1 >= tailLength) {
                // Example: length 20, tailLength 3, last line starting at 17. The result is
                // characters 0 to 15, a line break, then characters 16 to 19.
                if (layout.getLineStart(layout.getLineCount() - 1) != spannableStringBuilder.length() - tailLength) {
                    return spannableStringBuilder;
                }
                // The tail starts the last line on its own: move the character before it onto a new line together with it
                CharSequence lastPart = spannableStringBuilder.subSequence(spannableStringBuilder.length() - tailLength - 1,
                        spannableStringBuilder.length());
                SpannableStringBuilder result = new SpannableStringBuilder(spannableStringBuilder.subSequence(0,
                        spannableStringBuilder.length() - tailLength - 1));
                result.append("\n");
                result.append(lastPart);
                return result;
            }
            return spannableStringBuilder;
        }
        // Budget for the kept part of the last allowed line. For example, width 200, "... "
        // measuring 20 and reservedWidth 30 leave 150 for text.
        float remaining = width - (paint.measureText("... ") + reservedWidth);
        int lineStart = layout.getLineStart(maxLines - 1);
        String text = spannableStringBuilder.toString();
        int next;
        // Walks code points from the start of the last allowed line, stopping at the tail, at a
        // line break, or at the first character that exhausts the budget. That character is
        // excluded because lineStart is only advanced after the check.
        for (; lineStart < spannableStringBuilder.length() - tailLength && '\n' != spannableStringBuilder.charAt(lineStart); lineStart = next) {
            next = text.offsetByCodePoints(lineStart, 1);
            if (next > spannableStringBuilder.length()) {
                break;
            }
            remaining -= paint.measureText(spannableStringBuilder, lineStart, next);
            if (remaining <= 0.0F) {
                break;
            }
        }
        CharSequence tail = spannableStringBuilder.subSequence(spannableStringBuilder.length() - tailLength, spannableStringBuilder.length());
        SpannableStringBuilder result = new SpannableStringBuilder(spannableStringBuilder.subSequence(0, lineStart));
        result.append("... ");
        result.append(tail);
        return result;
    }

    /**
     * firstHighLight holds the start and end offsets of a range to keep visible, and the first
     * headOffset and last tailOffset characters are kept. Text that fits in maxLine lines is
     * returned unchanged. Otherwise three cuts are tried in order: keep the start, keep the end,
     * or build the result around the highlight.
     */
    public static SpannableStringBuilder searchEllipsizeText2ExceptWidth(SpannableStringBuilder spannableStringBuilder, TextPaint paint, int width,
            int maxLine, int headOffset, int tailOffset, Pair firstHighLight) {
        CharSequence head = spannableStringBuilder.subSequence(0, headOffset);
        CharSequence tail = spannableStringBuilder.subSequence(spannableStringBuilder.length() - tailOffset, spannableStringBuilder.length());
        // Widths are truncated to int before they are used in the budgets below.
        int tailWidth = (int) paint.measureText(tail.toString());
        int headWidth = (int) paint.measureText(head.toString());
        LogUtils.info("inbox_view_utils",
                StringBuilderPool.release(StringBuilderPool.acquire().append("searchEllipsizeText2ExceptWidth: text = ")
                        .append((Object) spannableStringBuilder).append(", width = ").append(width).append(", maxLine = ").append(maxLine)
                        .append(", headOffset = ").append(headOffset).append(", tailOffset = ").append(tailOffset)
                        .append(",  firstHighLight = Pair<").append(firstHighLight.getFirst()).append(", ")
                        .append(firstHighLight.getSecond()).append('>')));
        DynamicLayout layout = new DynamicLayout(spannableStringBuilder, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        if (layout.getLineCount() <= maxLine) {
            return spannableStringBuilder;
        }
        float ellipsisWidth = paint.measureText("...");
        String text = spannableStringBuilder.toString();
        float fullWidth = width;
        // Budget for the last line when cutting the end: the full width less one ellipsis and the
        // tail.
        float availableWidth = fullWidth - (ellipsisWidth + tailWidth);
        int lastLineIndex = maxLine - 1;
        int lineStart = layout.getLineStart(lastLineIndex);
        float remaining = availableWidth;
        int next;
        // Same walk as in ellipsizeTail, except it breaks when the next step would reach the tail.
        // As a result, the last character before the tail is never kept.
        for (; lineStart < spannableStringBuilder.length() - tailOffset && '\n' != spannableStringBuilder.charAt(lineStart); lineStart = next) {
            next = text.offsetByCodePoints(lineStart, 1);
            if (next >= spannableStringBuilder.length() - tailOffset) {
                break;
            }
            remaining -= paint.measureText(spannableStringBuilder, lineStart, next);
            if (remaining <= 0.0F) {
                break;
            }
        }
        // The highlight fits when only the end of the text is cut
        if (((Number) firstHighLight.getFirst()).intValue() <= ((Number) firstHighLight.getSecond()).intValue()
                && ((Number) firstHighLight.getSecond()).intValue() <= lineStart) {
            return concatString(spannableStringBuilder, headOffset, lineStart, head, tail);
        }
        int tailStart = spannableStringBuilder.length() - tailOffset;
        int lineStart1 = layout.getLineStart(layout.getLineCount() - maxLine);
        int lineEnd = layout.getLineEnd(layout.getLineCount() - maxLine);
        float headAvailableWidth = fullWidth - ellipsisWidth - headWidth;
        int next1;
        // Moves the start forward one code point at a time until the rest of that line is narrower
        // than the width left after head and one ellipsis.
        for (; lineStart1 < lineEnd && '\n' != spannableStringBuilder.charAt(lineStart1); lineStart1 = next1) {
            next1 = text.offsetByCodePoints(lineStart1, 1);
            if (paint.measureText(spannableStringBuilder, lineStart1, lineEnd) < headAvailableWidth) {
                break;
            }
        }
        // The highlight fits when only the start of the text is cut
        if (((Number) firstHighLight.getFirst()).intValue() <= ((Number) firstHighLight.getSecond()).intValue()
                && ((Number) firstHighLight.getFirst()).intValue() >= lineStart1) {
            return concatString(spannableStringBuilder, lineStart1, tailStart, head, tail);
        }
        // Neither cut shows the highlight, so the text is rebuilt starting at the highlight. A
        // reversed range, with start after end, falls through to the end cut at the bottom.
        if (((Number) firstHighLight.getFirst()).intValue() <= ((Number) firstHighLight.getSecond()).intValue()) {
            ((Number) firstHighLight.getFirst()).intValue();
            int lastIndex = spannableStringBuilder.length() - tailOffset - 1;
            SpannableStringBuilder fromHighlight = concatString(spannableStringBuilder, ((Number) firstHighLight.getFirst()).intValue(), lastIndex,
                    head, tail);
            int end;
            int next2;
            // Lays out the text from the highlight on and takes where line maxLine - 1 starts
            // there, adding the highlight start to use it as an offset into the original text.
            // availableWidth is still the full end-cut budget, since the first walk spent only its
            // copy.
            for (end = new DynamicLayout(fromHighlight, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true)
                    .getLineStart(lastLineIndex) + ((Number) firstHighLight.getFirst()).intValue(); end < spannableStringBuilder.length() - tailOffset
                    && '\n' != spannableStringBuilder.charAt(end); end = next2) {
                next2 = text.offsetByCodePoints(end, 1);
                if (next2 >= spannableStringBuilder.length() - tailOffset) {
                    break;
                }
                availableWidth -= paint.measureText(spannableStringBuilder, end, next2);
                if (availableWidth <= 0.0F) {
                    break;
                }
            }
            // If the walk stops at or before the highlight end, the highlight itself is too long.
            // The result then starts at the highlight and is cut where the walk stopped.
            if (end <= ((Number) firstHighLight.getSecond()).intValue()) {
                return concatString(spannableStringBuilder, ((Number) firstHighLight.getFirst()).intValue(), end, head, tail);
            }
            // Otherwise the text up to the highlight end is laid out and its start is cut as
            // above. One more ellipsis is subtracted, since the result then has one on each side.
            int highlightEnd = ((Number) firstHighLight.getSecond()).intValue();
            SpannableStringBuilder toHighlight = concatString(spannableStringBuilder, headOffset, ((Number) firstHighLight.getSecond()).intValue(),
                    head, tail);
            DynamicLayout layout1 = new DynamicLayout(toHighlight, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                    true);
            int lineStart2 = layout1.getLineStart(layout1.getLineCount() - maxLine);
            int lineEnd1 = layout1.getLineEnd(layout1.getLineCount() - maxLine);
            // The line end is capped at the highlight end so the measured remainder never runs
            // past it.
            if (lineEnd1 > highlightEnd) {
                lineEnd1 = highlightEnd;
            }
            float innerAvailableWidth = headAvailableWidth - ellipsisWidth;
            int next3;
            for (; lineStart2 < lineEnd1 && '\n' != spannableStringBuilder.charAt(lineStart2); lineStart2 = next3) {
                next3 = text.offsetByCodePoints(lineStart2, 1);
                if (paint.measureText(spannableStringBuilder, lineStart2, lineEnd1) < innerAvailableWidth) {
                    break;
                }
            }
            return concatString(spannableStringBuilder, lineStart2, highlightEnd, head, tail);
        }
        // Reached only for a reversed highlight range.
        return concatString(spannableStringBuilder, headOffset, lineStart, head, tail);
    }
}
