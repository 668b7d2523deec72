/*
 * Measures one explore feed load. recordStages collects named stage durations into a shared map.
 * report sends a single event built from the static startTime, loadCount, isRefresh and pullType,
 * the elapsed time and a copy of the stages. It then clears the start time and the stages so that
 * the next load starts fresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreStage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExploreLoadMonitor {
   public static long startTime;
   public static int loadCount;
   public static boolean isRefresh;
   public static final ExploreLoadMonitor INSTANCE = new ExploreLoadMonitor();
   public static String pullType;
   public static final Map<String, String> stageDurations;

   static {
      pullType = "refresh";
      stageDurations = new LinkedHashMap<>();
   }

   public static void report(boolean success) {
      // A zero start time means no load is being timed, so every report after the first for one
      // load is dropped.
      if (startTime == 0L) {
         return;
      }

      // The stage map is copied because it is cleared right after this event is built.
      ExploreEventReporter.report(new ExploreFeedApiV2Event(isRefresh, pullType, success, System.currentTimeMillis() - startTime, loadCount, new LinkedHashMap<>(stageDurations)));
      startTime = 0L;
      stageDurations.clear();
   }

   public static void recordStages(List stages) {
      if (!ExploreFirstLoadTimingPhasesReportFlag.enabled) {
         return;
      }

      // Stages with the same type overwrite each other here, and putAll lets later calls overwrite
      // values from earlier ones.
      Map durations = new LinkedHashMap<>();
      if (stages != null) {
         for (ExploreStage stage : (List<ExploreStage>) stages) {
            durations.put(stage.getType(), stage.getDuration());
         }
      }

      stageDurations.putAll(durations);
   }
}
