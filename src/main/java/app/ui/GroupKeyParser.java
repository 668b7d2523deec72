/*
 * Turns a key string into a GroupKey by splitting it at the positions found for '.' and '$'.
 */
package app.ui;

import kotlin.text.a0;

public final class GroupKeyParser {
    // Parses keys of the form "scope$group.name"; missing parts keep their defaults.
    public static GroupKey parse(String key) {
        // The key must be non-null, since length() is called on it; an empty key yields null.
        if (key.length() == 0) {
            return null;
        }
        int dotIndex = a0.LJJJI(key, '.', 0, 6);
        GroupKey groupKey = new GroupKey();
        // Only a positive index counts, so a dot at position 0 is treated the same as no dot.
        if (dotIndex > 0) {
            groupKey.name = key.substring(dotIndex + 1, key.length());
        } else {
            groupKey.name = key;
        }

        // Trace: for a key of length 10 with dollarIndex 2 and dotIndex 5, scope is chars 0-1,
        // groupName is chars 3-4 and name is chars 6-9.
        int dollarIndex = a0.LJJIL(key, "$", 0, false, 6);
        // With a '$' but no usable dot, groupName keeps its default and name is the whole key,
        // scope prefix included.
        if (dollarIndex > 0) {
            groupKey.scope = key.substring(0, dollarIndex);
            if (dotIndex > 0) {
                groupKey.groupName = key.substring(dollarIndex + 1, dotIndex);
            }
        } else if (dotIndex > 0) {
            groupKey.groupName = key.substring(0, dotIndex);
        }

        return groupKey;
    }
}
