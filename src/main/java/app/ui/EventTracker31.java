/*
 * Reports an analytics event by queueing a runnable that wraps it on the executor from
 * ExecutorHolder11, rather than handling it inline.
 */
package app.ui;

import Y.ARunnableS109S0100000_24;

public final class EventTracker31 {
   public static void report(AnalyticsEvent5 event) {
      ExecutorHolder11.getExecutor().execute(new ARunnableS109S0100000_24(event, 153));
   }
}
