/*
 * Holds timing data for one search in public mutable fields. Its two recorders write render times
 * into concurrent maps, keyed by a caller name plus a fixed suffix. The concurrent maps accept
 * puts from any thread, while the three LinkedHashMaps keep insertion order but are not
 * synchronized. Nothing here assigns startTime, so callers must set it before recordRender for
 * durations to be measured from the search start.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchPerformanceTracker {
   public long startTime;
   public long lastTime;
   public int step;
   public int stage;
   public long endTime;
   public final String performanceTag;
   public final String stepTag;
   public long totalTime;
   public String resultTag;
   /**
    * A repeated key overwrites the earlier value, so each name keeps only its latest time.
    */
   public final ConcurrentHashMap<String, Integer> retryCounts;
   public final ConcurrentHashMap<String, Long> lynxRenderTimes;
   public final ConcurrentHashMap<String, Long> lynxRenderEnds;
   public final ConcurrentHashMap<String, Long> renderTimes;
   /**
    * state starts at -1, and the string fields start empty rather than null.
    */
   public int state = -1;
   public String pageTag = "";
   public String searchId = "";
   public String source = "";
   public final int version = 1;
   public Map<String, Long> stepDurations;
   public String errorMessage = "";
   public String traceId = "";
   public Map<String, Long> extras;
   public Map<String, Long> timings;

   public SearchPerformanceTracker() {
      this.performanceTag = "performance";
      this.stepTag = "performance_step";
      this.resultTag = "shop_search_result";
      this.retryCounts = new ConcurrentHashMap<>();
      this.lynxRenderTimes = new ConcurrentHashMap<>();
      this.lynxRenderEnds = new ConcurrentHashMap<>();
      this.renderTimes = new ConcurrentHashMap<>();
      this.stepDurations = new LinkedHashMap<>();
      this.extras = new LinkedHashMap<>();
      this.timings = new LinkedHashMap<>();
   }

   /**
    * Stores the given time unchanged, not a duration, under name plus "_lynx_render";
    * lynxRenderTimes is not written here.
    */
   public final void recordLynxRender(long time, String name) {
      Long value = time;
      this.lynxRenderEnds.put(StringBuilderUtils.build(StringBuilderUtils.obtain().append(name).append("_lynx_render")), value);
   }

   // stores the time elapsed since startTime
   public final void recordRender(long time, String name) {
      // Example: with startTime 1000, time 1350 and name "list", the method stores 350 under
      // "list_render". While startTime is still 0, the raw time is stored.
      Long duration = time - this.startTime;
      this.renderTimes.put(StringBuilderUtils.build(StringBuilderUtils.obtain().append(name).append("_render")), duration);
   }
}
