package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span.ForegroundAlphaSpanV2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-text state for markdown spans: the current text plus three int-keyed maps holding ints,
 * longs and alpha spans.
 */
public final class MarkdownSpanState {
    public final Map<Integer, Integer> intMap;
    public final Map<Integer, Long> timeMap;
    public final Map<Integer, ForegroundAlphaSpanV2> spanMap;
    public CharSequence text;

    public MarkdownSpanState(CharSequence text) {
        // LinkedHashMap keeps insertion order, so iterating any of these maps visits keys in the
        // order they were first added.
        LinkedHashMap<Integer, Integer> intMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, Long> timeMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, ForegroundAlphaSpanV2> spanMap = new LinkedHashMap<>();
        this.text = text;
        this.intMap = intMap;
        this.timeMap = timeMap;
        this.spanMap = spanMap;
    }
}
