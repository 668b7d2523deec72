/*
 * A FrameLayout that inflates a layout holding a FoldTextView2 and renders markdown into it from a
 * bridge ReadableMap. setConfig reads content, isPage, maxLine, shouldMergeQuote and uiStyle, and
 * from them sets line limits, folding and paragraph spacing. It then builds a MarkDownInfo from
 * MarkdownStyleProvider and passes it to TextSpanHelper3.render with a MarkdownClickHandler bound
 * to this view. reportExposedQuotes later reads the rendered text back, collects the integer
 * labels of its RoundedTagSpans and sends them to a bridge callback. Each of these paths checks
 * markdownTv for null, since findViewById can return null.
 */
package app.ui;

import app.comparator.SpanOffsetComparator;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.click2.MultiClickListener2;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.config.SearchMarkdownContentCacheVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.text.u;

public final class MarkdownView extends FrameLayout {

    public FoldTextView2 markdownTv;
    public MarkdownClickListener onMarkdownClickListener;
    public static final int DEFAULT_FLAG = 0;

    public MarkdownView(Context context) {
        super(context, null, 0);

        boolean isOpt;
        int layoutResId;

        // A nonzero flag inflates through ViewInflateUtils, otherwise through a LayoutInflater;
        // both attach the same layout to this view.
        isOpt = (AbTestFlag.getFlag() != 0);
        layoutResId = R.layout.f9s;
        if (isOpt) {
            ViewInflateUtils.inflate(getContext(), layoutResId, this, true);
        } else {
            LayoutInflater inflater = ViewUtils5.getLayoutInflater(getContext());
            ViewUtils5.inflate(inflater, layoutResId, this, true);
        }

        // If the id is not found, tv stays null and the styling, truncation setup and click
        // listener below are skipped.
        FoldTextView2 tv = (FoldTextView2) findViewById(R.id.nfi);
        this.markdownTv = tv;

        if (tv != null) {
            TextSpanHelper3.applyTextStyle(41, R.attr.a0s, tv.getContext(), tv);
            tv.setTruncateType(TruncateType.VIEW_ALL);
            tv.setCustomShowTruncateIcon(true);
            tv.setEnableToggleAction(false);

            ViewUtils5.setClickListener(new MultiClickListener2(this, 30, 42, 42), tv);
        }
    }

    public final MarkdownClickListener getOnMarkdownClickListener() {
        return this.onMarkdownClickListener;
    }

    public final void setOnMarkdownClickListener(MarkdownClickListener l) {
        this.onMarkdownClickListener = l;
    }

    public final FoldTextView2 getMarkdownTv() {
        return this.markdownTv;
    }

    public final void setMarkdownTv(FoldTextView2 v) {
        this.markdownTv = v;
    }

    public void setConfig(ReadableMap config) {

        boolean isPage;
        Integer maxLine;
        boolean shouldMergeQuote;
        StyleKey styleKey;
        HashMap<String, Object> map;
        int showLines;
        Context context;

        Object contentRaw = null;
        // A null config or map ends the call with no change to the text view.
        if (config != null) {
            map = config.asHashMap();
            if (map != null) {

                Object v = map.get("content");
                String content = (v instanceof String) ? (String) v : null;

                Object p = map.get("isPage");
                // isPage and shouldMergeQuote default to false, and maxLine to null, when the key
                // is absent or holds another type.
                if (p instanceof Boolean) contentRaw = p;
                isPage = (contentRaw != null) ? ((Boolean) contentRaw).booleanValue() : false;

                Object mx = map.get("maxLine");
                maxLine = (mx instanceof Integer) ? (Integer) mx : null;

                Object sm = map.get("shouldMergeQuote");
                if (sm instanceof Boolean) {
                    Boolean b = (Boolean) sm;
                    shouldMergeQuote = (b != null) ? b.booleanValue() : false;
                } else {
                    shouldMergeQuote = false;
                }

                context = getContext();

                ReadableMap uiStyle = config.getMap("uiStyle");
                styleKey = null;

                // A style key is built only when uiStyle's tableHeaderColor passes the check
                // against "clear"; it pairs the current dark-mode state with a color value of 0,
                // and in every other case getStyle receives null.
                if (uiStyle != null) {
                    String color = uiStyle.getString("tableHeaderColor");
                    if (color != null && u.LJIJ(color, "clear", true)) {
                        boolean night = DarkModeChecker3.isDarkMode(context);
                        ColorValue zero = new ColorValue(Integer.valueOf(0));
                        styleKey = new StyleKey(night, zero);
                    }
                }

                // Missing, non-String or empty content renders nothing, so the view keeps whatever
                // it showed before.
                if (this.markdownTv != null && content != null && content.length() != 0) {

                    FoldTextView2 tv = this.markdownTv;
                    // Example: isPage true gives Integer.MAX_VALUE lines, expanded and not
                    // foldable; isPage false with no maxLine gives 4 lines, collapsed and
                    // foldable; maxLine 2 gives 2.
                    showLines = isPage ? Integer.MAX_VALUE : (maxLine != null ? maxLine.intValue() : 4);
                    tv.setShowMaxLines(showLines);

                    if (!isPage) {
                        tv.isExpanded = false;
                        tv.foldEnabled = true;
                    } else {
                        tv.isExpanded = true;
                        tv.foldEnabled = false;
                    }

                    MarkdownStyleProvider provider = MarkdownStyleProvider.instance;
                    Context tvContext = tv.getContext();

                    MarkDownInfo base = MarkdownStyleProvider.getStyle(tvContext, styleKey);

                    // Pages use 12dp converted to pixels and rounded; other views keep the base
                    // style's paragraphLineHeight.
                    float markdownSpacing;
                    if (isPage) {
                        int dp = DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(12)));
                        markdownSpacing = dp;
                    } else {
                        markdownSpacing = base.paragraphLineHeight;
                    }

                    // Copies the base style, passing in the computed spacing and shouldMergeQuote.
                    MarkDownInfo newInfo = MarkDownInfo.copy(
                            base,
                            null, 0, false, 0.0f, 0, 0, 0, null,
                            null, null, null, null, null, false, null,
                            markdownSpacing, false, false, 0, false, null,
                            null, shouldMergeQuote, null, null, null,
                            false, false, false, null, null, null, null,
                            null, false, false, null, null, false, false, false,
                            null, -134217729, 8388599);

                    MarkDownInfo finalInfo = MarkdownStyleProvider.applyHighlight(provider, newInfo, isPage);

                    MarkdownClickHandler handler = new MarkdownClickHandler(this);

                    boolean cacheEnabled =
                            SearchMarkdownContentCacheVM.cacheEnabled;

                    // A cache strategy is created only when the experiment value is exactly 1;
                    // otherwise render gets null.
                    CacheStrategy cacheStrategy = null;
                    Lazy exp = ExperimentHolder.lazyValue;
                    if (((Number) exp.getValue()).intValue() == 1) {
                        cacheStrategy = new CacheStrategy(false, null);
                    }

                    TextSpanHelper3.render(
                            tv,
                            content,
                            finalInfo,
                            handler,
                            null, null, null, null, null,
                            cacheStrategy,
                            false,
                            null,
                            null,
                            3320);
                }
            }
        }
    }

    private final List<Integer> getExposedQuotesCount() {

        CharSequence text;
        SpannableString spannable;
        RoundedTagSpan[] spans;
        List<Integer> result;

        // Returns EmptyList2.INSTANCE when there is no text view or its text is not a
        // SpannableString; a SpannableStringBuilder is not one and also gives the empty list.
        if (this.markdownTv != null) {

            text = this.markdownTv.getText();

            if (text instanceof SpannableString) {
                spannable = (SpannableString) text;
            } else {
                spannable = null;
            }

            if (spannable != null) {

                spans = (RoundedTagSpan[]) spannable.getSpans(
                        0, spannable.length(), RoundedTagSpan.class);

                // Spans are sorted with a SpanOffsetComparator over the text only when there are
                // two or more.
                if (spans.length > 1) {
                    Comparator cmp = new SpanOffsetComparator(spannable, 6);
                    if (spans.length > 1) {
                        Arrays.sort(spans, cmp);
                    }
                }

                result = new ArrayList<Integer>();

                for (RoundedTagSpan span : spans) {

                    // Labels that do not parse as integers are dropped: labels "2", "a", "5" give
                    // [2, 5].
                    String lbl = span.label.toString();
                    Integer v = NumberParsingJvm.parseIntOrNull(lbl);
                    if (v != null) {
                        result.add(v);
                    }
                }
                return result;
            }
        }

        return EmptyList2.INSTANCE;
    }

    public final void reportExposedQuotes(Callback rnCallback) {

        // A null callback ends the call before the text is read.
        if (rnCallback == null) {
            return;
        }

        List<Integer> quotes = getExposedQuotesCount();

        JavaOnlyMap extra = new JavaOnlyMap();
        JavaOnlyArray arr = JavaOnlyArray.from(quotes);

        extra.putArray("quoteList", arr);
        // The callback gets 0 as its first argument and a map whose quoteList holds the parsed
        // labels, an empty array when none were found.
        rnCallback.invoke(0, extra);
    }
}
