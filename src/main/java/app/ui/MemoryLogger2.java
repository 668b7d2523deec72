/*
 * Formats memory snapshots into log lines under the LogModule3 tag and reads back the stored
 * snapshot of a scene's monitor. logInstant prints one snapshot with its scene and action.
 * logChange prints current minus previous for each field. getMemoryPair looks up
 * MemoryMonitor2.instances by scene.
 */
package app.ui;

import kotlin.Pair;

public final class MemoryLogger2 {
   public static final void logInstant(String scene, String action, MemorySnapshot snapshot) {
      String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("av-performance\nmonitor instant value => \nscene = ").append(scene).append(", action = ").append(action).append("\ncurrent memory snapshot: app memory usage = ").append(snapshot.appMemory).append(" Mb, system memory usage = ").append(snapshot.systemMemory).append(" Mb, available memory = ").append(snapshot.availableMemory).append(" Mb. "));
      ToolsLog.info(LogModule3.TAG, message);
   }

   public static final void logChange(String scene, MemorySnapshot current, MemorySnapshot previous) {
      // Each change is current minus previous, so a drop shows as negative: current 250 and
      // previous 300 available memory logs -50.
      String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("av-performance\nmonitor change value => \nscene = ").append(scene).append("\napp memory change: ").append(current.appMemory - previous.appMemory).append(" Mb, system memory change: ").append(current.systemMemory - previous.systemMemory).append(" Mb, available memory change: ").append(current.availableMemory - previous.availableMemory).append("Mb. "));
      ToolsLog.info(LogModule3.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('\n').append(message)));
   }

   public static final Pair getMemoryPair(String scene) {
      MemoryMonitor2 monitor = (MemoryMonitor2)MemoryMonitor2.instances.get(scene);
      // Returns (appMemory, availableMemory) as ints, with -1 for either one when the scene has no
      // monitor or the monitor has no snapshot yet.
      int availableMemory = -1;
      Pair pair;
      int appMemory;
      if (monitor != null) {
         MemorySnapshot snapshot = monitor.snapshot;
         if (snapshot != null) {
            // The long values are cast to int, which truncates readings too large for an int.
            appMemory = (int)snapshot.appMemory;
         } else {
            appMemory = -1;
         }
      } else {
         appMemory = -1;
      }

      if (monitor != null) {
         MemorySnapshot snapshot = monitor.snapshot;
         if (snapshot != null) {
            availableMemory = (int)snapshot.availableMemory;
         }
      }

      pair = new Pair(appMemory, availableMemory);
      return pair;
   }
}
