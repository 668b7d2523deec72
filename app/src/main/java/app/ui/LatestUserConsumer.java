/*
 * Provides one shared consumer whose accept ignores its value and only opens and closes a trace
 * section.
 */
package app.ui;

public final class LatestUserConsumer<T> implements Consumer2 {
   public static final LatestUserConsumer INSTANCE = new LatestUserConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceSection.begin("TryModeLiveProfileDialog@d53f.queryLatestUser$2");
      TraceSection.end("TryModeLiveProfileDialog@d53f.queryLatestUser$2");
   }
}
