/*
 * Static hub that sends tracing events to registered listeners, gated by
 * MonitorFeature.ENABLE_ISSUE_TRACING. reportIssue wraps an issue's type and info into one JSON
 * object and passes it to dispatch. dispatch picks the TracingListener callback for the event type
 * and pulls that callback's arguments from the JSON. notifyIssue instead loops over
 * issueListeners, which addTracer fills. Exceptions thrown by listeners in dispatch are caught and
 * passed to ExceptionReporter instead of reaching the caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public final class HybridTracing {
  /**
   * init checks this flag; when it is true, init logs and returns without posting setup work.
   */
  public static volatile boolean initialized;
  /**
   * dispatch sends events to these listeners; nothing in this class adds to the list.
   */
  public final static List<TracingListener> tracingListeners = new ArrayList<>();
  /**
   * addTracer fills this list and notifyIssue reads it.
   */
  public final static List<AbstractIssueLogger> issueListeners = new ArrayList<>();
  public static JSONObject globalConfig;
  public static JSONObject globalInfo;

  /**
   * A SparkLogBridge is stored as an AbstractIssueLogger, so it is reached through notifyIssue,
   * not dispatch.
   */
  public static void addTracer(SparkLogBridge tracer) {
    issueListeners.add(tracer);
  }

  public static void reportIssue(String id, String type, JSONObject info) {
    // The feature flag is checked first, so nothing is built when tracing is off.
    if (MonitorFeature.ENABLE_ISSUE_TRACING.not()) {
      return;
    }
    // A null info drops the report.
    if (info == null) {
      return;
    }
    TracingEventType event = TracingEventType.ReceivedIssue;
    // Example: reportIssue("id1", "jsErr", info) builds {"type":"jsErr","info":info}, and the
    // ReceivedIssue case unpacks it back into type and info.
    JSONObject json = new JSONObject();
    JsonUtils.putJson((JSONObject) json, "type", (String) type);
    JsonUtils.putJson((JSONObject) json, "info", (Object) info);
    dispatch(event, id, json);
  }

  public static final void dispatch(TracingEventType type, String id, JSONObject info) {
    if (MonitorFeature.ENABLE_ISSUE_TRACING.not()) {
      return;
    }

    Iterator iterator;
    Object obj;
    // Each case reads its own keys from info: Mark uses name and ts, CommonChange uses key and
    // value, ReceivedIssue uses type and info, ReceivedCustom uses eventName and info; Start and
    // End use only id.
    try {
      switch (type) {
        case Start:
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onStart((String) id);
          }
          break;
        case Mark:
          String name = info.optString("name");
          if (name == null) return;
          // optLong yields 0 when ts is absent or not numeric.
          long time = info.optLong("ts");
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onMark((long) time, (String) id, (String) name);
          }
          break;
        case CommonChange:
          String key = info.optString("key");
          if (key == null) return;
          obj = info.opt("value");
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onCommonChange((Object) obj, (String) id, (String) key);
          }
          break;
        case ReceivedIssue:
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onReceivedIssue(
                (String) id,
                (String) info.optString("type"),
                (JSONObject) info.optJSONObject("info")
            );
          }
          break;
        case ReceivedCustom:
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onReceivedCustom((String) id, info.optString("eventName"), info.optJSONObject("info"));
          }
          break;
        case End:
          iterator = tracingListeners.iterator();
          while (iterator.hasNext()) {
            TracingListener listener = (TracingListener) iterator.next();
            listener.onEnd((String) id);
          }
          break;
        default:
          throw new UnmatchedBranchException();
      }

      // The outcome is wrapped in Kotlin Result style: Unit on success, or a ResultFailure holding
      // the throwable.
      obj = Unit.INSTANCE;
      ResultSupport.constructorImpl(obj);
    } catch (Throwable throwable) {
      obj = new ResultFailure(throwable);
      ResultSupport.constructorImpl(obj);
    }
    // Only a failure yields a non-null exception, which goes to ExceptionReporter; a listener that
    // throws also stops the remaining listeners for that event.
    java.lang.Throwable exception = ResultSupport.exceptionOrNullImpl(obj);
    if (exception != null) {
      ExceptionReporter.report(exception);
    }
  }

  public static final void notifyIssue(String hint, IssueLevel level) {
    if (MonitorFeature.ENABLE_ISSUE_TRACING.not()) {
      return;
    }

    // Unlike dispatch, exceptions from issue listeners are not caught here and reach the caller.
    Iterator iterator = issueListeners.iterator();
    while (iterator.hasNext()) {
      AbstractIssueLogger listener = (AbstractIssueLogger) iterator.next();
      listener.onIssue(hint, level);
    }
  }

  public static final void init() {
    if (initialized) {
      int rgb = OptimizerHelper.blackDenseRegionValue;
      MonitorLogger.info("HBMonitorSDK_V2", "HybridTracing is initialized");
      return;
    }
    // Setup is handed to TaskScheduler.post instead of running here.
    TaskScheduler.post(CallbackHolder.MaskCallbacks);
  }

  /**
   * Stores the given reference as is, so the caller and this class share the same object.
   */
  public static void setGlobalInfo(JSONObject json) {
    globalInfo = json;
  }

  public static void setGlobalConfig(JSONObject json) {
    globalConfig = json;
  }
}
