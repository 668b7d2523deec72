/*
 * String helpers for description markup. One tests for a letter in the ASCII ranges only; the
 * other turns the markup forms of '&', '<' and '>' back into plain characters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.u;

public final class DescMarkupUtilsKt {
    public static final int DEFAULT_MODE = 0;

    public static boolean isAsciiLetter(char c) {
        // '{' follows 'z' and '[' follows 'Z', so these are exclusive upper bounds for a-z and
        // A-Z. Digits and non-ASCII letters give false.
        if ('a' <= c && c < '{') {
            return true;
        }
        return 'A' <= c && c < '[';
    }

    // Replaces the markup of '&', '<' and '>' with the plain characters
    public static String unescapeMarkup(String str) {
        MarkupEntity.Companion.getClass();
        for (Map.Entry entry : MapUtilsKt.mapOfPairs(new Pair[]{
            new Pair(MarkupEntity.CHARACTER_AND.getMarkup(), String.valueOf(MarkupEntity.CHARACTER_AND.getText())),
            new Pair(MarkupEntity.CHARACTER_LOWER_THAN.getMarkup(), String.valueOf(MarkupEntity.CHARACTER_LOWER_THAN.getText())),
            new Pair(MarkupEntity.CHARACTER_GREATER_THAN.getMarkup(), String.valueOf(MarkupEntity.CHARACTER_GREATER_THAN.getText()))
        }).entrySet()) {
            String str2 = (String) entry.getKey();
            String str3 = (String) entry.getValue();

            // str is reassigned on each pass, so each pair works on the output of the pair before
            // it. The order of the map entries therefore affects the final text.
            str = u.LJJI(str, str2, str3, false);
        }
        return str;
    }
}
