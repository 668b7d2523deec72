/*
 * Consumer that ignores its argument and adds one to LeakCounters.countSecondary, inside begin and
 * end trace markers that share one label.
 */
package app.ui;

public final class HomepageEndConsumer<T> implements Consumer2 {

   public static final HomepageEndConsumer INSTANCE = new HomepageEndConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MemoryHomepageDestroyMonitor@b95c.start$4");

      ++LeakCounters.countSecondary;

      TraceLogger.end("MemoryHomepageDestroyMonitor@b95c.start$4");
   }
}
