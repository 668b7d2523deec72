/*
 * Tells whether two epoch-millisecond instants fall on the same calendar day in the given time
 * zone.
 */
package app.ui;

import java.util.TimeZone;

public final class SameDayUtils {
  public static final boolean isSameDay(long timestamp1, long timestamp2, TimeZone tz) {
    long diff = timestamp1 - timestamp2;
    // The first two tests reject pairs 24 hours or more apart. Each instant is then shifted by its
    // own zone offset before the day index is compared, e.g. at UTC+8 the instants 0 and 57600000
    // land on local days 0 and 1.
    return diff < 86400000L && diff > -86400000L && (timestamp1 + (long)tz.getOffset(timestamp1)) / 86400000L == (timestamp2 + (long)tz.getOffset(timestamp2)) / 86400000L;
  }
}
