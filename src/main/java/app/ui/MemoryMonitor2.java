/*
 * Keeps one memory monitor per scene name and takes system memory readings through
 * ActivityManager. getInstance creates a monitor in the shared instances map the first time a
 * scene is used and caches it there. takeSnapshot builds a MemorySnapshot from
 * ActivityManager.MemoryInfo, logs it through MemoryLogger2 and returns it. It returns null when
 * there is no context or service, or when a NullPointerException occurs.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

public final class MemoryMonitor2 {
   public static final HashMap<String, MemoryMonitor2> instances = new HashMap();
   public final Context context;
   public MemorySnapshot snapshot;
   public final String scene;
   public int retryCount;
   public boolean isActive;

   public MemoryMonitor2(Context context, String scene) {
      this.context = context;
      this.scene = scene;
   }

   public final MemorySnapshot takeSnapshot(Context context, String action) {
      if (context != null) {
         ActivityManager manager = (ActivityManager)ViewUtils5.getSystemService(context, "activity");
         if (manager != null) {
            try {
               ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
               TextUtils6.getMemoryInfo(manager, memoryInfo, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhidbMhcI8P8r50K2B6J8Kn3I77JOMyGGM", null));
               MemorySnapshot result = new MemorySnapshot();
               result.appMemory = 0L / (long)1024;
               // Bytes are divided twice by 1024 to give megabytes: 4294967296 total bytes with
               // 1073741824 available gives 3072 used.
               result.systemMemory = (memoryInfo.totalMem - memoryInfo.availMem) / (long)1024 / (long)1024;
               result.availableMemory = memoryInfo.availMem / (long)1024 / (long)1024;
               MemoryLogger2.logInstant(this.scene, action, result);
               return result;
            } catch (NullPointerException e) {
               ToolsLog.error(LogModule3.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("snapshot exception ").append(e)));
            }
         }
      }

      return null;
   }

   public static final MemoryMonitor2 getInstance(Context context, String scene) {
      HashMap monitors = instances;
      // A later call with a different context for an existing scene returns the monitor that holds
      // the first context.
      if (monitors.get(scene) == null) {
         monitors.put(scene, new MemoryMonitor2(context, scene));
      }

      return (MemoryMonitor2)monitors.get(scene);
   }
}
