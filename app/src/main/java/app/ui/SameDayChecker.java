package app.ui;

public final class SameDayChecker {
   // Compares the day index (milliseconds / one day) of both timestamps.
   public static boolean isSameDay(long firstMillis, long secondMillis) {
      // Days are 86400000 ms in UTC. 86399999 and 86400000 give days 0 and 1. Division truncates,
      // so -1 and 0 both give day 0.
      return (int) (firstMillis / 86400000L) == (int) (secondMillis / 86400000L);
   }
}
