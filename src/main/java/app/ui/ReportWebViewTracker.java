/*
 * Logs the lifecycle of a report web container and wires up its events once loading ends.
 * onPageStart stamps the start time; onRender marks the page loaded and logs success;
 * onLoadErrorDetail logs a failure. onLoadEnd logs a drop if no render happened, logs visit
 * timing, registers the event listener for each event name and attaches the activity. The time,
 * flag, container and names live in shared Ref holders, so their values can change between
 * callbacks.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ReportWebViewTracker
  extends AbstractErrorListener
{
  public final SearchReportParams params;
  /**
   * Set by onPageStart; every duration logged here is measured from it, in milliseconds.
   */
  public final LongRef pageStartTime;
  public final String urlPath;
  /**
   * Set true by onRender; onLoadEnd reads it to decide whether to log a drop.
   */
  public final BooleanRef loaded;
  public final ObjectRef<ReportContainer> containerHolder;
  public final Activity activity;
  /**
   * Read when onLoadEnd runs, so only names present by then are registered; a null set registers
   * nothing.
   */
  public final ObjectRef<Set<String>> eventNamesHolder;
  public final ReportEventListener eventListener;

  public ReportWebViewTracker(SearchReportParams params, LongRef pageStartTime, String urlPath, BooleanRef loaded,
      ObjectRef<ReportContainer> containerHolder, Activity activity, ObjectRef<Set<String>> eventNamesHolder,
      ReportEventListener eventListener)
  {
    this.params = params;
    this.pageStartTime = pageStartTime;
    this.urlPath = urlPath;
    this.loaded = loaded;
    this.containerHolder = containerHolder;
    this.activity = activity;
    this.eventNamesHolder = eventNamesHolder;
    this.eventListener = eventListener;
  }
  
  @Override
  public final void onLoadEnd(KitView kitView)
  {
    // the container was left before it finished rendering
    if (!loaded.element)
    {
      // For example, leaving 1500 ms after page start with no render logs
      // tns_report_container_drop with duration 1500. Null type, object or owner IDs are sent as
      // empty strings.
      EventLogger27 logger = AppServices2.getInstance();
      Pair[] pairs = new Pair[5];
      String reportType = params.reportType;
      pairs[0] = new Pair<>("report_type", reportType == null ? "" : reportType);
      String objectId = params.objectId;
      pairs[1] = new Pair<>("object_id", objectId == null ? "" : objectId);
      String ownerId = params.ownerId;
      pairs[2] = new Pair<>("owner_id", ownerId == null ? "" : ownerId);
      pairs[3] = new Pair<>("duration", String.valueOf(System.currentTimeMillis() - pageStartTime.element));
      pairs[4] = new Pair<>("url_path", urlPath);
      logger.logEvent("tns_report_container_drop", MapUtils5.mapOfPairs(pairs));
    }
    // Reading the clock once keeps exit_time minus enter_time equal to the logged duration.
    long exitTime = System.currentTimeMillis();
    EventLogger27 logger = AppServices2.getInstance();
    Pair[] pairs = new Pair[5];
    pairs[0] = new Pair<>("enter_time", String.valueOf(pageStartTime.element));
    pairs[1] = new Pair<>("exit_time", String.valueOf(exitTime));
    pairs[2] = new Pair<>("duration", String.valueOf(exitTime - pageStartTime.element));
    Map<String, String> extraParams = params.extraParams;
    Object enterFrom;
    // enter_from defaults to an empty string when the extra map or its entry is missing.
    if (extraParams == null || (enterFrom = extraParams.get("enter_from")) == null) {
      enterFrom = "";
    }
    pairs[3] = new Pair<>("enter_from", enterFrom);
    String objectId = params.objectId;
    pairs[4] = new Pair<>("object_id", objectId != null ? objectId : "");
    logger.logEvent("tns_report_webview", MapUtils5.mapOfPairs(pairs));
    Set<String> eventNames = eventNamesHolder.element;
    if (eventNames != null) {
      for (String eventName : eventNames) {
        // Each name routes to eventListener, which passes events on to the callback and the
        // container.
        EventBus17.register(eventName, eventListener);
      }
    }
    ReportContainer container = containerHolder.element;
    if (container != null) {
      // The container receives the activity as its Context.
      container.attachContext(activity);
    }
  }
  
  @Override
  public final void onLoadErrorDetail(KitView kitView, String errorCode, String errorMessage)
  {
    EventLogger27 logger = AppServices2.getInstance();
    // Logs the same five fields as the success and drop events; the error code and message are not
    // included.
    Pair[] pairs = new Pair[5];
    String reportType = params.reportType;
    pairs[0] = new Pair<>("report_type", reportType == null ? "" : reportType);
    String objectId = params.objectId;
    pairs[1] = new Pair<>("object_id", objectId == null ? "" : objectId);
    String ownerId = params.ownerId;
    pairs[2] = new Pair<>("owner_id", ownerId != null ? ownerId : "");
    pairs[3] = new Pair<>("duration", String.valueOf(System.currentTimeMillis() - pageStartTime.element));
    pairs[4] = new Pair<>("url_path", urlPath);
    logger.logEvent("tns_report_container_load_failed", MapUtils5.mapOfPairs(pairs));
  }
  
  @Override
  public final void onPageStart(KitView kitView, String url)
  {
    pageStartTime.element = System.currentTimeMillis();
  }
  
  @Override
  public final void onRender(KitView kitView)
  {
    // The flag is set before logging, so a later onLoadEnd skips the drop event.
    loaded.element = true;
    EventLogger27 logger = AppServices2.getInstance();
    Pair[] pairs = new Pair[5];
    String reportType = params.reportType;
    pairs[0] = new Pair<>("report_type", reportType == null ? "" : reportType);
    String objectId = params.objectId;
    pairs[1] = new Pair<>("object_id", objectId == null ? "" : objectId);
    String ownerId = params.ownerId;
    pairs[2] = new Pair<>("owner_id", ownerId != null ? ownerId : "");
    pairs[3] = new Pair<>("duration", String.valueOf(System.currentTimeMillis() - pageStartTime.element));
    pairs[4] = new Pair<>("url_path", urlPath);
    logger.logEvent("tns_report_container_load_success", MapUtils5.mapOfPairs(pairs));
  }
}
