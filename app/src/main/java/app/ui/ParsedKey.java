/*
 * Splits a dash-separated key into parts. When there are at least four parts it keeps the first
 * three; otherwise all three are empty strings and valid is false.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.text.StringsKt;

public final class ParsedKey {
    public final List<String> parts;
    public final String first;
    public final String second;
    public final String third;
    public final boolean valid;

    /**
     * Rejoins the three kept parts with dashes. "a-b-c-d" gives "a-b-c", and an invalid key gives
     * "--".
     */
    public final String toKey() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(first).append('-').append(second).append('-').append(third));
    }

    public ParsedKey(String key) {
        List<String> parts = StringsKt.split(key, new String[]{"-"}, false, 0);
        this.parts = parts;
        boolean isValid = parts.size() >= 4;
        this.valid = isValid;
        this.first = isValid ? ListProtector.get(parts, 0) : "";
        this.second = isValid ? ListProtector.get(parts, 1) : "";
        this.third = isValid ? ListProtector.get(parts, 2) : "";
        if (isValid) {
            ListProtector.get(parts, 3);
        }
    }
}
