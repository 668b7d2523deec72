/*
 * Wraps one event name and JSON payload in a Callable so the tracking call can be run later or on
 * another thread. call() sends both to EventTracker43 inside a trace section and returns Kotlin's
 * Unit.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public final class StoryGuideTrackingTask<V> implements Callable {
   public final String eventName;
   public final JSONObject eventJson;

   public StoryGuideTrackingTask(String eventName, JSONObject eventJson) {
      this.eventName = eventName;
      this.eventJson = eventJson;
   }

   @Override
   public final Object call() {
      // The same section name is passed to beginSection and endSection so the trace opens and
      // closes as one pair.
      TraceLogger.beginSection("StoryGuideCardTracker@8f5a.sendEventTrackingAsync$3$1");
      String name = this.eventName;
      JSONObject json = this.eventJson;
      EventTracker43.trackText2ImageJson(name, json);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endSection("StoryGuideCardTracker@8f5a.sendEventTrackingAsync$3$1");
      return unit;
   }
}
