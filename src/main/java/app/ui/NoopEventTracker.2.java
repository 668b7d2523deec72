/*
 * Implements EventLogger30 so that every event and failure call does nothing and getIid returns
 * null.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class NoopEventTracker implements EventLogger30 {
  @Override
  public final void onEventV3(String event_name, JSONObject param) {}

  @Override
  public final void onEventV3(String event_name, Map<String, String> param) {}

  @Override
  public final void onFailure(int statusCode, String error_msg, String url) {}

  @Override
  public final String getIid() {
    return null;
  }
}
