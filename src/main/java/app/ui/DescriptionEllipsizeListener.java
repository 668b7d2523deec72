/*
 * Runs on a layout pass of a DescriptionTextView and decides whether its description must be cut
 * to fit maxLines with the view's end text appended. If the text spans more lines, it picks a cut
 * index inside the last allowed line and passes the shortened text to the view. The cut comes from
 * an emoji check at the end-text position or from measuring with the view's Paint. Otherwise it
 * pins the view to its current line count. The listener removes itself only at the end, so the
 * early returns leave it registered for a later pass.
 */
package app.ui;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;

import java.util.Objects;

import kotlin.text.u;

public final class DescriptionEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Supplies maxLines, the end text and the Paint for measuring, and receives the final setLines
     * and setEllipsizedText calls.
     */
    public final DescriptionTextView textView;
    public final Aweme aweme;

    public DescriptionEllipsizeListener(DescriptionTextView view, Aweme awemeData) {
        textView = view;
        aweme = awemeData;
    }

    @Override
    public final void onGlobalLayout() {
        int descLineCount;
        int breakCursor;
        CharSequence truncated;
        SpannableStringBuilder defaultTextBuilder;
        int endOfLastLine;
        ViewTreeObserver observer = this.textView.getViewTreeObserver();
        int width = this.textView.getWidth();
        // A zero width means the view is not measured yet; returning here keeps the listener
        // attached so the next layout pass retries.
        if (width == 0) {
            return;
        }
        if (this.textView.getContext() == null) {
            return;
        }
        DescriptionTextView target = this.textView;
        int maxLines = target.maxLines;
        SpannableStringBuilder endTextBuilder = target.getEndText();
        int endTextLen = endTextBuilder.length();
        // With no lines laid out, descLineCount falls back to maxLines, which is not greater than
        // maxLines, so such a pass takes the else branch.
        if (this.textView.getLineCount() == 0) {
            descLineCount = maxLines;
        } else {
            descLineCount = this.textView.getLineCount();
        }
        StringBuilder logBuilder = StringBuilderUtils.newBuilder();
        logBuilder.append("maxLines = ").append(maxLines).append(", endText = ").append((Object)endTextBuilder).append(", endTextLength = ").append(endTextLen).append(", descLineCount = ").append(descLineCount);
        StringBuilderUtils.log(logBuilder);
        if (descLineCount > maxLines) {
            int startOfLastLine;
            if (this.textView.getLayout() != null) {
                Layout layout = this.textView.getLayout();
                int lastLine = maxLines - 1;
                startOfLastLine = layout.getLineStart(lastLine);
                endOfLastLine = this.textView.getLayout().getLineEnd(lastLine);
            } else {
                // Without a Layout both bounds stay 0, and the end bound is replaced by a midpoint
                // below.
                endOfLastLine = 0;
                startOfLastLine = 0;
            }
            StringBuilder logBuilder2 = StringBuilderUtils.newBuilder();
            logBuilder2.append("startOfLastLine = ").append(startOfLastLine).append(", endOfLastLine = ").append(endOfLastLine);
            StringBuilderUtils.log(logBuilder2);
            SpannableString wholeText = new SpannableString(u.LJJI(this.textView.getText().toString(), this.textView.getAwemeDescription(this.aweme).toString(), "", false));
            if (endOfLastLine == 0) {
                // Fallback cut at the middle of the text, e.g. a 40-character text gives 20.
                endOfLastLine = wholeText.length() / 2;
            }
            truncate: {
                // The emoji check runs only when the last line can hold the end text plus one more
                // character.
                if (endOfLastLine >= endTextLen + 1) {
                    IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class).publishService();
                    // Example: endOfLastLine 50 and endTextLen 6 give emojiStart 43, so characters
                    // 43 and 44 are tested. If they hold an emoji, the cut starts at 44 and no
                    // measuring is done.
                    int emojiStart = endOfLastLine - (endTextLen + 1);
                    if (publishService.containEmoji(wholeText.subSequence(emojiStart, emojiStart + 2).toString())) {
                        breakCursor = endOfLastLine - endTextLen;
                        int truncIdx;
                        // Step back over trimmable characters that are not high surrogates
                        while (true) {
                            // A cursor that reaches 0 yields an empty prefix, and a cursor at or
                            // past the text's end stops without stepping.
                            if (breakCursor <= 0) {
                                truncIdx = 0;
                                break;
                            }
                            if (breakCursor < wholeText.length()) {
                                char c = wholeText.charAt(breakCursor);
                                if (DescriptionTextView.isTrimmableChar(c) && !Character.isHighSurrogate(wholeText.charAt(breakCursor))) {
                                    breakCursor--;
                                    continue;
                                }
                            }
                            truncIdx = breakCursor;
                            break;
                        }
                        truncated = wholeText.subSequence(0, truncIdx);
                        break truncate;
                    }
                }
                DescriptionTextView measuredView = this.textView;
                String displayText = endTextBuilder.toString();
                int trimCount;
                // Find how many characters of the last line must go to fit the end text
                measure: {
                    try {
                        // The room needed is the end text's measured width plus 100 pixels of
                        // slack.
                        float f = measuredView.getPaint().measureText(displayText) + 100;
                        int viewWidth = measuredView.getWidth();
                        float overflow = measuredView.getPaint().measureText(wholeText, startOfLastLine, endOfLastLine) + f + 0.0F - viewWidth;
                        if (overflow <= 0.0F) {
                            trimCount = 0;
                        } else {
                            int n = endOfLastLine - startOfLastLine + 1;
                            if (1 <= n) {
                                // Finds the smallest number of trailing characters whose measured
                                // width covers the overflow, in the example the first run
                                // measuring 60 or more.
                                for (trimCount = 1; trimCount <= n; trimCount++) {
                                    if (measuredView.getPaint().measureText(wholeText, endOfLastLine - trimCount, endOfLastLine) >= overflow) {
                                        break measure;
                                    }
                                }
                            }
                            // If no run covers the overflow, one more character than the end
                            // text's length is removed.
                            trimCount = endTextLen + 1;
                        }
                    }
                    catch (Exception ignored) {
                        // A failure while measuring removes exactly as many characters as the end
                        // text has.
                        trimCount = endTextLen;
                    }
                }
                breakCursor = endOfLastLine - trimCount;
                int truncIdx;
                // Step back over trimmable characters that are not high surrogates
                while (true) {
                    if (breakCursor <= 0) {
                        truncIdx = 0;
                        break;
                    }
                    if (breakCursor < wholeText.length()) {
                        char c = wholeText.charAt(breakCursor);
                        if (DescriptionTextView.isTrimmableChar(c) && !Character.isHighSurrogate(wholeText.charAt(breakCursor))) {
                            breakCursor--;
                            continue;
                        }
                    }
                    truncIdx = breakCursor;
                    break;
                }
                truncated = wholeText.subSequence(0, truncIdx);
            }
            // Only one trailing newline is dropped, so the end text follows the last kept
            // character instead of a line break.
            if (truncated.length() > 0 && truncated.charAt(truncated.length() - 1) == '\n') {
                truncated = truncated.subSequence(0, truncated.length() - 1);
            }
            Objects.toString(truncated);
            defaultTextBuilder = new SpannableStringBuilder(truncated);
            defaultTextBuilder.append(this.textView.getEndText());
            // The height is fixed to maxLines before the shortened text goes in; breakCursor is
            // the index where stepping back stopped.
            this.textView.setLines(this.textView.maxLines);
            this.textView.setEllipsizedText(breakCursor, defaultTextBuilder, true);
            this.textView.setShowingEllipsize(true);
        } else {
            TextView lineView = this.textView;
            // Text that fits is pinned to the number of lines currently laid out.
            lineView.setLines(lineView.getLineCount());
        }

        StringBuilder logBuilder3 = StringBuilderUtils.newBuilder();
        logBuilder3.append("width = ").append(width).append(", removeOnGlobalLayoutListener");
        StringBuilderUtils.log(logBuilder3);
        ViewUtils5.removeOnGlobalLayoutListener(observer, this);
    }
}
