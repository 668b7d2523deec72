package app.ui;

import org.json.JSONObject;

/** Forwards event reports to the app's event reporter. */
public final class EventLogForwarder3 implements PipoJsEventCallback {

  @Override
  public void onEventReport(String eventName, JSONObject params, JSONObject extraParams) {
    // Passes the arguments through as given, with the fourth argument always null.
    EventReporter36.reportEvent(eventName, params, extraParams, null);
  }
}
