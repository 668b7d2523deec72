package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.AlphaSpan;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

/**
 * Puts each summary line into its {@link TextView}, split into one
 * {@link AlphaSpan} per word.
 *
 * <h5>Behavior inside {@link #updateContentText()}</h5>
 *
 * <ol>
 *   <li>Clear the holder's spans.</li>
 *   <li>With more than one summary line, create the leading marker icon via
 *       {@code SurveyIconFactory.createCloseIcon(view.getContext())}.</li>
 *   <li>If the TextView has more lines than {@code view.maxLines}, cut the text
 *       at the end of the last visible line and append {@code ...}.</li>
 *   <li>Split on spaces. With 50 or more words, set the text as it is.</li>
 *   <li>Otherwise build a {@link SpannableStringBuilder} with the icon
 *       prefix plus one {@link AlphaSpan} per word (separated by single
 *       spaces), keep all spans in the holder, set the text and set the
 *       view's alpha to {@code 0f}.</li>
 * </ol>
 */
public final class AiSummaryTextUpdater implements Runnable {
    public final LiveAiSummary summary;
    public final AiSummaryContent content;

    public AiSummaryTextUpdater(AiSummaryContent content, LiveAiSummary summary) {
        this.summary = summary;
        this.content = content;
    }

    /**
     * Lines and views are paired by position i, and lines beyond the view count are skipped. A
     * view with null or empty text is left untouched, including its holder's spans.
     */
    public final void updateContentText() {
        Iterator<String> it = this.summary.aiSummaryList.iterator();
        int i = 0;

        while (it.hasNext()) {
            String summaryStr = it.next();

            // The leading icon is only added when there is more than one line.
            boolean directive = this.summary.aiSummaryList.size() > 1;

            if (this.content.getAiSummaryContentViewList().size() > i) {
                Pair<TextView, AiSummaryContentHolder> pair = (Pair) ListProtector.get(this.content.getAiSummaryContentViewList(), i);
                AiSummaryContentHolder contextHolder = pair.getSecond();
                TextView view = pair.getFirst();

                if (view != null) {
                    CharSequence text = view.getText();
                    if (text != null && text.length() != 0) {
                        try {
                            // The holder is cleared first so it only holds spans for the text set
                            // below. If an exception follows, it stays partly filled or empty.
                            contextHolder.spans.clear();

                            AlignedDrawableSpan closeIcon = null;

                            if (directive) {
                                Context ctx = view.getContext();
                                closeIcon = SurveyIconFactory.createCloseIcon(ctx);
                            }

                            // ---- Cut to the visible lines ----
                            int maxLines = view.getMaxLines();
                            // Example: visibleEnd 120 keeps 117 chars plus "...", so the text
                            // still ends at 120. A visible end under 3 is clamped to 0, leaving
                            // only "...".
                            if (view.getLineCount() > maxLines) {
                                Layout layout = view.getLayout();
                                int visibleEnd = layout.getLineVisibleEnd(maxLines - 1);
                                int end = visibleEnd - 3;
                                if (end < 0) {
                                    end = 0;
                                }
                                StringBuilder builder = StringBuilderUtils.newBuilder();
                                builder.append((Object) text.subSequence(0, end));
                                builder.append("...");
                                text = StringBuilderUtils.build(builder);
                            }
                            // ---- end cut ----

                            // Split on spaces.
                            List split = a0.LJJLI(text, new String[]{" "}, 0, 6);

                            // Non-empty filter.
                            ArrayList filtered = new ArrayList();
                            // Consecutive spaces yield empty tokens. Dropping them means the
                            // rebuilt text uses single spaces between words.
                            for (Object token : split) {
                                if (((String) token).length() > 0) {
                                    filtered.add(token);
                                }
                            }

                            // The 50-word path keeps holder.spans empty and leaves the view's
                            // alpha unchanged.
                            if (filtered.size() >= 50) {
                                // Too many words → plain text without spans.
                                view.setText(text);
                            } else {
                                SpannableStringBuilder string = new SpannableStringBuilder();

                                if (directive && closeIcon != null) {
                                    // The icon replaces the one placeholder character, and a
                                    // second space separates it, so word spans start at index 2.
                                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                    string.append(" ");
                                    try {
                                        string.setSpan(closeIcon, 0, 1, 33);
                                    } catch (Throwable e) {
                                        // swallow
                                    }
                                    string.append(" ");
                                }

                                int index = 0;
                                for (Object token : filtered) {
                                    // index counts up from 0 and can only go negative on int
                                    // overflow.
                                    if (index < 0) {
                                        ListUtils9.throwIndexOverflow();
                                        throw null;
                                    }
                                    String str = (String) token;
                                    int spanStart = string.length();
                                    string.append(str);
                                    int spanEnd = string.length();
                                    AlphaSpan span = new AlphaSpan();
                                    // Added before setSpan, so the holder gets one span per word
                                    // even when setSpan fails.
                                    contextHolder.spans.add(span);
                                    try {
                                        string.setSpan(span, spanStart, spanEnd, 33);
                                    } catch (Throwable e) {
                                        // swallow
                                    }
                                    // No trailing space after the last word.
                                    if (index < filtered.size() - 1) {
                                        string.append(" ");
                                    }
                                    index++;
                                }

                                view.setText(string);
                                // Only the span branch starts the view fully transparent.
                                ViewUtils5.setAlpha(0.0f, view);
                            }
                        } catch (Exception e) {
                            // Any failure for this line is swallowed, and the loop moves on to the
                            // next line.
                            e.getStackTrace().toString();
                        }
                    }
                }
            }
            i++;
        }
    }

    @Override
    public final void run() {
        // When a throwable is rethrown, the matching end call is skipped.
        TraceLogger.begin("LiveAiSummaryContentContainerView@d3ca.updateContentText$2$1");
        try {
            updateContentText();
        } catch (Throwable e) {
            // Filtered throwables are swallowed. All others propagate to the caller.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveAiSummaryContentContainerView@d3ca.updateContentText$2$1");
    }
}
