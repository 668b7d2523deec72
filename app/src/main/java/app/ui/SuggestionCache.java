/*
 * Keeps two public static lists, one of integer ids and one of names, that any code can read or
 * replace.
 */
package app.ui;

import java.util.List;

public final class SuggestionCache {

    public static List<Integer> cachedIds;
    public static List<String> cachedNames;
}
