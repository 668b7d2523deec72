/*
 * Tracks the days on which low-network conditions were recorded, keeping day numbers as strings in
 * a persisted set, and prunes old days together with their three per-day counter entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class LowNetDayStatistics {

    public static final LowNetDayStatistics INSTANCE = new LowNetDayStatistics();

    public static final Object LOCK = new Object();

    public static volatile boolean initialized;

    /**
     * Returns the stored day set, or a new empty set when the store yields null.
     */
    public static Set<String> getDays() {
        Set<String> stringSet = LocalPushPrefs.getInstance().getStringSet("day_low_net_days", new LinkedHashSet());
        return stringSet == null ? new LinkedHashSet() : stringSet;
    }

    // Records today and keeps only days within the last 90 days, at most 30 of them.
    public static final void recordLowNetDay() {
        Set<String> days = getDays();
        // Whole UTC days since the epoch; for example 1,728,000,000,000 ms gives day 20000.
        int currentTimeMillis = (int) (System.currentTimeMillis() / 86400000);
        days.add(String.valueOf(currentTimeMillis));
        // Up to 30 entries are saved without pruning, so days outside the window survive until the
        // set grows past 30.
        if (days.size() <= 30) {
            LocalPushPrefs.getInstance().putStringSet("day_low_net_days", days);
            return;
        }
        // Lower bound of the window; a day exactly 90 back is kept, since only smaller values are
        // dropped.
        int i = currentTimeMillis - 90;
        ArrayList arrayList = new ArrayList();
        for (Object obj : days) {
            // Strings that do not parse as integers are skipped here and later, so they stay in
            // the set.
            Integer parseIntOrNull = NumberParsingJvm.parseIntOrNull((String) obj);
            if (parseIntOrNull != null) {
                arrayList.add(parseIntOrNull);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            int intValue = ((Number) obj2).intValue();
            // Days later than today are removed as well as those older than the window.
            if (intValue < i || intValue > currentTimeMillis) {
                arrayList2.add(obj2);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            int intValue2 = ((Number) it.next()).intValue();
            removeDay(days, intValue2);
        }
        ArrayList arrayList3 = new ArrayList();
        for (String str : days) {
            Integer parseIntOrNull2 = NumberParsingJvm.parseIntOrNull(str);
            if (parseIntOrNull2 != null) {
                arrayList3.add(parseIntOrNull2);
            }
        }
        // Sorted newest first, and everything from index 30 on is dropped; e.g. days 19900 to
        // 19930 with today 19930 all fit the window, so only 19900 goes.
        List sortDescending = ListUtils17.sortDescending(ListUtils17.copy(arrayList3));
        int size = sortDescending.size() - 30;
        if (size > 0) {
            Iterator it2 = sortDescending.subList(30, sortDescending.size()).iterator();
            while (it2.hasNext()) {
                int intValue3 = ((Number) it2.next()).intValue();
                removeDay(days, intValue3);
            }
        }
        LocalPushPrefs.getInstance().putStringSet("day_low_net_days", days);
    }

    /**
     * Appends the day number to the prefix, giving a per-day key such as the prefix followed by
     * 19930.
     */
    public static String buildKey(int i, String sb) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(sb);
        newBuilder.append(i);
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Deletes the day's three counter keys, then its string from the set; a day not in the set
     * still has its keys removed.
     */
    public static void removeDay(Set set, int day) {
        LocalPushPrefs.getInstance().remove(buildKey(day, "day_low_net_request_count_"));
        LocalPushPrefs.getInstance().remove(buildKey(day, "day_low_net_wifi_request_count_"));
        LocalPushPrefs.getInstance().remove(buildKey(day, "day_low_net_low_net_request_count_"));
        set.remove(String.valueOf(day));
    }
}
