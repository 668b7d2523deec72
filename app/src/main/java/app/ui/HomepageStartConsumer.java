/*
 * Consumer that ignores its argument and adds one to LeakCounters.count, inside begin and end
 * trace markers that share one label.
 */
package app.ui;

public final class HomepageStartConsumer<T> implements Consumer2 {

   public static final HomepageStartConsumer INSTANCE = new HomepageStartConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MemoryHomepageDestroyMonitor@b95c.start$2");

      ++LeakCounters.count;

      TraceLogger.end("MemoryHomepageDestroyMonitor@b95c.start$2");
   }
}
