/*
 * Named timing sections: beginTrace sends the name prefixed with MixSortTrace: to
 * TraceEvent.LIZLLL and records the start time in a shared static map; endTrace and cancelTrace
 * send the same prefixed name to TraceEvent.LJII and null the entry. Begin and end must be called
 * with equal names to pair up.
 */
package app.ui;

import com.zenlafen.tasm.base.TraceEvent;

import java.util.HashMap;

public final class MixSortTrace {
   public static final HashMap<String, Long> startTimes = new HashMap<>();

   public static void beginTrace(String name) {
      TraceEvent.LIZLLL(StringBuilderCache.release(StringBuilderCache.obtain().append("MixSortTrace:").append(name)));
      startTimes.put(name, System.currentTimeMillis());
   }

   public static void endTrace(String name) {
      System.currentTimeMillis();
      TraceEvent.LJII(StringBuilderCache.release(StringBuilderCache.obtain().append("MixSortTrace:").append(name)));
      HashMap<String, Long> times = startTimes;
      // The entry keeps its key with a null value instead of being removed.
      if (times.get(name) != null) {
         times.put(name, null);
      }

   }

   public static void cancelTrace(String name) {
      TraceEvent.LJII(StringBuilderCache.release(StringBuilderCache.obtain().append("MixSortTrace:").append(name)));
      HashMap<String, Long> times = startTimes;
      if (times.get(name) != null) {
         times.put(name, null);
      }

   }
}
