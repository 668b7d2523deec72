/*
 * Event callback that drops every report and ignores the name and both parameter objects.
 */
package app.ui;

import org.json.JSONObject;

public final class NoOpEventLogger3 implements PipoJsEventCallback {

  @Override
  public void onEventReport(String eventName, JSONObject params, JSONObject extraParams) {}
}
