/*
 * Holds two shared static lists, one of registered listeners and one of recorded events. It also
 * parses a string into a list of Pairs, using "," between entries and ":" within each entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

public final class EventRegistry {
    public static final List<EventListener20> listeners = new ArrayList<>();
    public static final List<EventRecord> events = new ArrayList<>();

    public static List parseKeyValues(String str) {
        ArrayList list = new ArrayList();
        for (String str3 : (List<String>) a0.LJJLI(str, new String[]{","}, 0, 6)) {
            List split2 = a0.LJJLI(str3, new String[]{":"}, 0, 6);
            // When getOrNull yields null for either position, an empty string is used instead, so
            // neither value in a Pair is ever null.
            Object orNull = ListUtils17.getOrNull(0, split2);
            Object str4 = "";
            if (orNull == null) {
                orNull = "";
            }
            Object orNull2 = ListUtils17.getOrNull(1, split2);
            if (orNull2 != null) {
                str4 = orNull2;
            }
            list.add(new Pair(orNull, str4));
        }
        return list;
    }
}
