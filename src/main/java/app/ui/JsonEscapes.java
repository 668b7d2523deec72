/*
 * Pulls the string value of a "data_type" key out of raw JSON text without parsing the whole
 * document. extractDataType scans for the quoted key from the end and skips the separator using
 * the whitespace set. It then decodes backslash escapes through escapeMap.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.u;

public final class JsonEscapes {
    /**
     * Maps the character after a backslash to the character it stands for; the quote, backslash
     * and slash map to themselves.
     */
    public static final Map<Character, Character> escapeMap = MapBuilders.mapOf(new Pair[]{
            new Pair<>('"', '\"'),
            new Pair<>('\\', '\\'),
            new Pair<>('/', '/'),
            new Pair<>('b', '\b'),
            new Pair<>('f', '\f'),
            new Pair<>('n', '\n'),
            new Pair<>('r', '\r'),
            new Pair<>('t', '\t')
    });
    /**
     * Contains ':' as well as blank characters, so the colon between key and value is skipped by
     * the same loop.
     */
    public static final Set<Character> whitespace = ArrayUtils.toSet(new Character[]{' ', ':', '\t', '\n', '\r'});

    // Finds the last "data_type" key and returns its string value with JSON escapes decoded, or null.
    public static String extractDataType(String input) {
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('\"').append("data_type").append('\"'));
        // The scan starts at the last index where the whole key still fits and steps back until
        // the call matches or the index drops below 0. Input shorter than the key starts negative
        // and yields null.
        int index = input.length() - key.length();
        while (index >= 0 && !u.LJIJJLI(input, index, key, key.length())) {
            index--;
        }
        if (index >= 0) {
            index += key.length();
            while (index < input.length() && whitespace.contains(input.charAt(index))) {
                index++;
            }
            // A value that is not a string, such as a number or null, yields null, and so does a
            // string with no closing quote. Example: {"data_type": "a\"b"} gives a"b.
            if (index < input.length() && input.charAt(index) == '\"') {
                int start = index + 1;
                StringBuilder result = new StringBuilder();
                while (start < input.length()) {
                    char c = input.charAt(start);
                    if (c == '\"') return result.toString();
                    if (c == '\\' && start + 1 < input.length()) {
                        char next = input.charAt(start + 1);
                        // Characters missing from escapeMap are kept as written, so a backslash
                        // before u keeps the u and the hex digits after it as plain text.
                        Character match = escapeMap.get(next);
                        if (match != null) next = match;
                        result.append(next);
                        start += 2;
                        continue;
                    }
                    result.append(c);
                    start++;
                }
            }
        }
        return null;
    }
}
