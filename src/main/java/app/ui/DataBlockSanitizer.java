/*
 * String helpers. replaceDataBlocks replaces every element of five data tag kinds, its content
 * included, with the literal "[PLACEHOLDER]". commonPrefixLength counts the leading characters two
 * strings share.
 */
package app.ui;

import X._0fhw;
import X._0zQS;

import kotlin.text.Regex;

public final class DataBlockSanitizer {
    public static final int DATA_PAD_START = 0;

    public static String replaceDataBlocks(String text) {
        // Each pattern needs whitespace after the tag name, so "<data-inline" never matches
        // "<data-inline-no-margin". A tag with no attributes is left alone. The lazy .*? ends a
        // match at the first closing tag. For example, "a<data-block x=1>b</data-block>c" becomes
        // "a[PLACEHOLDER]c".
        for (String pattern : _0zQS.LJIIJJI(new String[]{
                "<data-inline\\s+[^>]*>.*?</data-inline>",
                "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
                "<data-block\\s+[^>]*>.*?</data-block>",
                "<data-inline-no-margin\\s+[^>]*>.*?</data-inline-no-margin>",
                "<data-inline-force-zero-left\\s+[^>]*>.*?</data-inline-force-zero-left>"
        })) {
            text = new Regex(pattern, _0fhw.DOT_MATCHES_ALL).replace(text, "[PLACEHOLDER]");
        }
        return text;
    }

    public static int commonPrefixLength(String text, String other) {
        int min = Math.min(text.length(), other.length());
        int count = 0;
        // Stops at the first mismatch or at the end of the shorter string. For example, "abcd" and
        // "abxy" give 2, and an empty string gives 0.
        for (int index = 0; index < min && text.charAt(index) == other.charAt(index); index++) {
            count++;
        }
        return count;
    }
}
