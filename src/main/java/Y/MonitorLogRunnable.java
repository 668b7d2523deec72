/*
 * Runs one of two deferred tasks, picked by taskIndex. Index 0 removes legacy ALog files, and
 * index 1 logs an aweme_feed_0vv event with the network state and two Feed0VVManager durations.
 * Both tasks share the message and requestId fields. Each task sits between a begin and an end
 * trace label, and ExceptionFilter.isSafe decides whether a throwable is swallowed or rethrown.
 */
package Y;

import X.AppContextHolder;
import X.EventLogger;
import X.EventParams;
import X.ExceptionFilter;
import X.NetworkMonitor;
import X.TraceLogger;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.feed.Feed0VVManager;

public class MonitorLogRunnable implements Runnable {
   /**
    * Chooses the task in run: 0 removes legacy files and 1 reports the feed event. Any other value
    * makes run do nothing.
    */
   public final int taskIndex;
   public String message;
   public String requestId;

   public MonitorLogRunnable(String message, String requestId, int taskIndex) {
      this.taskIndex = taskIndex;
      this.message = message;
      this.requestId = requestId;
   }

   public static final void removeLegacyFilesTask(MonitorLogRunnable this_) {
      TraceLogger.begin("ALog@eae2.init$5");
      try {
         // message and requestId are passed straight through as the two arguments. This task gives
         // them no other meaning.
         ALog.removeLegacyFiles(this_.message, this_.requestId);
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      // Reached only when the call returns normally or when the filter swallows its throwable.
      TraceLogger.end("ALog@eae2.init$5");
   }

   public static final void monitorLogTask(MonitorLogRunnable this_) {
      TraceLogger.begin("Feed0VVManager@569f.monitorLog$2");
      try {
         this_.reportFeedVv();
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      TraceLogger.end("Feed0VVManager@569f.monitorLog$2");
   }

   public final void reportFeedVv() {
      EventParams event = new EventParams();
      String message = this.message;
      event.params.put("message", message);
      AppContextHolder.ensureInitialized();
      boolean connected = false;
      try {
         // If the check throws, connected stays false, so the event is still logged, with
         // network_connected false.
         connected = NetworkMonitor.INSTANCE.isConnected();
      } catch (Exception e) {
         // Reported as not connected.
      }
      Boolean networkConnected = connected;
      event.params.put("network_connected", networkConnected);
      // Both durations are read from static fields when the task runs, not when the runnable was
      // created.
      Long duration = Feed0VVManager.mainCreate2ResumeDuration;
      event.params.put("mainCreate2ResumeDuration", duration);
      duration = Feed0VVManager.sMainActivityCreate2FeedRequestDuration;
      event.params.put("sMainActivityCreate2FeedRequestDuration", duration);
      String requestId = this.requestId;
      event.params.put("requestId", requestId);
      // The event carries five keys: message, network_connected, the two durations and requestId.
      EventLogger.logEvent("aweme_feed_0vv", event.build());
   }

   @Override
   public final void run() {
      switch (this.taskIndex) {
         case 0:
            removeLegacyFilesTask(this);
            break;
         case 1:
            monitorLogTask(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default identity string with the task index, so index 1 gives "1_" followed
      // by that string.
      return this.taskIndex + "_" + super.toString();
   }
}
