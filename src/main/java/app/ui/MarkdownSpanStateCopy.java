package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span.ForegroundAlphaSpanV2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Same layout as MarkdownSpanState but a distinct type: a text plus three int-keyed maps of ints,
 * longs and alpha spans.
 */
public final class MarkdownSpanStateCopy {
    public final Map<Integer, Integer> intMap;
    public final Map<Integer, Long> timeMap;
    public final Map<Integer, ForegroundAlphaSpanV2> spanMap;
    public CharSequence text;

    public MarkdownSpanStateCopy(CharSequence text) {
        // Insertion-ordered maps, so iteration follows the order in which keys were first stored.
        LinkedHashMap<Integer, Integer> intMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, Long> timeMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, ForegroundAlphaSpanV2> spanMap = new LinkedHashMap<>();
        this.text = text;
        this.intMap = intMap;
        this.timeMap = timeMap;
        this.spanMap = spanMap;
    }
}
