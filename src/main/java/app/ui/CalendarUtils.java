/*
 * Static date and scoring helpers for timestamped media assets, each built on Calendar.getInstance
 * and so on the default time zone. computeScore weights a list by media kind, groupByDay buckets
 * assets by local day, and the rest turn millisecond times into strings, year-month pairs or day
 * counts. No state is shared between calls.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CalendarUtils {
    public static final int DEFAULT_VALUE = 0;

    /** Photos weigh 1.0, videos 2.0. */
    public static double computeScore(List list) {
        if (list.isEmpty()) {
            return 0.0d;
        }
        Iterator it = list.iterator();
        int size = 0;
        int i = 0;
        while (it.hasNext()) {
            AutoPickAsset asset = (AutoPickAsset) it.next();
            // Animated items count with videos at weight 2, so 3 photos and 2 videos score 3*1 +
            // 2*2 = 7.0.
            if (!asset.mediaModel.isVideo() && !asset.mediaModel.isAnimated()) {
                size++;
            } else {
                i++;
            }
        }
        return ((double) size) * 1.0d + (((double) i) * 2.0d);
    }

    public static String formatDate(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        // Calendar months are zero-based, hence the +1; the fields are padded to four, two and two
        // digits.
        return LangUtils.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(instance.get(1)), Integer.valueOf(instance.get(2) + 1), Integer.valueOf(instance.get(5))}, 3));
    }

    /** Groups assets by the start of their day. */
    public static Map groupByDay(List list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Assets on the same local day share one key; LinkedHashMap keeps keys in first-seen
            // order, and each list keeps input order.
            Long valueOf = Long.valueOf(startOfDay(ClusterHelper.normalizeMillis(((AutoPickAsset) next).getTimestamp())));
            Object obj = linkedHashMap.get(valueOf);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(valueOf, obj);
            }
            ((List) obj).add(next);
        }
        return linkedHashMap;
    }

    public static long startOfDay(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        // Calendar fields 11 to 14 are hour-of-day, minute, second and millisecond, cleared to
        // give local midnight.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /** Returns the given day count for the month containing j, otherwise the month's full length. */
    public static int effectiveDaysInMonth(YearMonth yearMonth, int i, long j) {
        Calendar instance = Calendar.getInstance();
        // clear() drops the current time, so the calendar holds only the target year, the
        // zero-based month and day 1; getActualMaximum then yields a length from 28 to 31.
        instance.clear();
        instance.set(1, yearMonth.year);
        instance.set(2, yearMonth.month - 1);
        instance.set(5, 1);
        int actualMaximum = instance.getActualMaximum(5);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(j);
        int i2 = instance2.get(1);
        int i3 = instance2.get(2) + 1;
        // For a 30-day month that does not contain j, the result is 30 whatever i is.
        if (yearMonth.year == i2 && yearMonth.month == i3) {
            return i;
        }
        return actualMaximum;
    }

    public static YearMonth yearMonth(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        return new YearMonth(instance.get(1), instance.get(2) + 1);
    }
}
