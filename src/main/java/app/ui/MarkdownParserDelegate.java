/*
 * Singleton MarkdownParser that builds spans through MarkdownBuilder with a
 * TuxMarkdownSpanBuilder. It also has a helper that splits text around underlined-bold tag blocks.
 */
package app.ui;

import android.text.Spanned;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class MarkdownParserDelegate implements MarkdownParser {
    /**
     * Returns segments in text order, marking each whole tag block (tags included) true and the
     * text between blocks false. For example, "a<u><b>x</b></u>b" yields ("a", false),
     * ("<u><b>x</b></u>", true), ("b", false). Null gives EmptyItemList.INSTANCE, and an empty
     * string gives an empty list. The lazy +? ends each block at its first closing tag.
     */
    public static List splitByUnderline(String text) {
        if (text == null) {
            return EmptyItemList.INSTANCE;
        }
        Matcher matcher = PatternProtector.compile("(<u><b>)([\\s\\S]+?)(</b></u>)").matcher(text);
        ArrayList list = new ArrayList();
        int i = 0;
        while (matcher.find()) {
            if (i < matcher.start()) {
                list.add(new SplitTextAlt(text.substring(i, matcher.start()), false));
            }
            list.add(new SplitTextAlt(matcher.group(), true));
            i = matcher.end();
        }
        if (i < text.length()) {
            list.add(new SplitTextAlt(text.substring(i, text.length()), false));
        }
        return list;
    }

    @Override
    public final Spanned parse(String text, TuxTextView tuxtextview, SearchTakoCardCallback searchtakocardcallback, Map map, boolean usePreprocess, boolean useOss) {
        // usePreprocess both selects preprocessing here and is passed on to the span builder.
        String s = usePreprocess ? MarkdownRenderer.INSTANCE.preprocess(text) : text;
        MarkdownBuilder builder = new MarkdownBuilder(s, new TuxMarkdownSpanBuilder(tuxtextview, searchtakocardcallback, map, usePreprocess, useOss));
        Spanned span = null;
        try {
            span = builder.build();
        } catch (Exception e) {
            // Build failures are reported and swallowed, so callers get null instead of an
            // exception.
            AppUtils.reportError(e);
        }
        return span;
    }

    public static final MarkdownParserDelegate INSTANCE = new MarkdownParserDelegate();
}
