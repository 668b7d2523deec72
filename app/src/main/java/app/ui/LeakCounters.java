/*
 * Two plain static counters, raised by HomepageStartConsumer and HomepageEndConsumer respectively.
 */
package app.ui;

public final class LeakCounters {
   public static int count = 0;
   public static int countSecondary = 0;
}
