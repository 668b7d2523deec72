/*
 * Handles one app-log event that arrives as JSON. If the registry's listen set contains the event
 * name, the JSON becomes the extObj of a new FeatureParams, and that is handed to AppLogExecutor
 * as an AppLogDispatchTask. Separately, when compensation is not enabled and the lazily loaded
 * compensation map has an entry for the name, a CompensationEvent is queued in the registry's
 * pending list.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.expriment.CompensationMap;
import com.ss.android.ugc.aweme.ml.feature.expriment.EventDetail;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AppLogEventJsonTask implements Runnable {
  public final String eventName;
  public final JSONObject json;

  public AppLogEventJsonTask(String eventName, String tag, JSONObject json) {
    this.eventName = eventName;
    this.json = json;
  }

  public final void handleEvent() {
    Map<String, EventDetail> map;
    EventDetail eventDetail;
    Set<String> set = AppLogEventRegistry.listenEvents;
    String str = eventName;
    JSONObject jSONObject = json;
    if (AppLogEventRegistry.listenEvents.contains(str)) {
      FeatureParams params = new FeatureParams();
      params.extObj = jSONObject;
      AppLogExecutor.execute(new AppLogDispatchTask(params, str));
    }
    if (!AppLogEventRegistry.compensationEnabled && (map = ((CompensationMap) CompensationHolder.holder.getValue()).getConfigMap()) != null && (eventDetail = map.get(str)) != null) {
      List<CompensationEvent> list2 = AppLogEventRegistry.pendingEvents;
      String str3 = eventDetail.getEventName();
      // A detail without its own event name falls back to the incoming one. For example, a null
      // detail name for "click" queues the event under "click".
      if (str3 == null) {
        str3 = str;
      }
      list2.add(new CompensationEvent(eventDetail.getSourceType(), str3, jSONObject));
    }
  }

  @Override
  public final void run() {
    TraceSections.beginSection("AppLogEventHandler@3ef.handAppLogEventJson$2");
    try {
      handleEvent();
    } catch (Throwable th) {
      if (!ThrowableFilter.isIgnorable(th)) {
        throw th;
      }
    }
    TraceSections.endSection("AppLogEventHandler@3ef.handAppLogEventJson$2");
  }
}
