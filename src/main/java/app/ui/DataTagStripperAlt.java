/*
 * Holds two stateless helpers: one strips five kinds of data-* elements from text, the other
 * measures a common prefix.
 */
package app.ui;

import kotlin.text.Regex;

import X._0fhw;

public final class DataTagStripperAlt {

    public static final int STABLE = 0;

    public static final String stripDataTags(String text) {
        // A regex is built for each pattern on every call; the \s+ after each tag name means
        // <data-block ...> cannot match the opening of <data-block-force-zero-left ...>.
        for (String pattern : ListUtils16.asList(new String[]{"<data-inline\\s+[^>]*>.*?</data-inline>", "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>", "<data-block\\s+[^>]*>.*?</data-block>", "<data-inline-no-margin\\s+[^>]*>.*?</data-inline-no-margin>", "<data-inline-force-zero-left\\s+[^>]*>.*?</data-inline-force-zero-left>"})) {
            text = new Regex(pattern, _0fhw.DOT_MATCHES_ALL).replace(text, "[PLACEHOLDER]");
        }
        return text;
    }

    /**
     * Counts matching characters from index 0: "kite" and "kit" give 3, the shorter length.
     */
    public static final int commonPrefixLength(String first, String second) {
        int min = Math.min(first.length(), second.length());
        int count = 0;
        for (int i = 0; i < min; i++) {
            if (first.charAt(i) != second.charAt(i)) break;
            count++;
        }
        return count;
    }
}
