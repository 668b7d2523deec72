/*
 * Turns a process's error or completion result into a flat string map and sends it as an
 * rd_pipo_error_code_sdk event. recordError and recordEnd both build an end-step map and hand it
 * to track. track appends this reporter's product and locale before posting through the network
 * service.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ErrorCodeReporter implements ResultTracker {
  public final String locale;
  public final String product;

  @Override
  public final void recordError(String process, ButtonActionErrors errorCode, JSONObject buttonId) {
    Map params = (Map)(new LinkedHashMap());
    params.put("process", process);
    params.put("step", "end");
    // The numeric code is stringified because every value must be a string for the Map-based event
    // call.
    params.put("error_code", String.valueOf(errorCode.getErrorCode()));
    params.put("error_message", errorCode.getMessage());
    // A null JSON extra leaves the extra key out rather than sending an empty value.
    if (buttonId != null)
      params.put("extra", ViewUtils5.toJsonString(buttonId));
    this.track((Map)params);
  }

  @Override
  public final void recordEnd(Long duration, String process, JSONObject buttonText) {
    Map params = (Map)(new LinkedHashMap());
    params.put("process", process);
    params.put("step", "end");
    // Error code 0 marks a successful end, in contrast to the real code sent by recordError.
    params.put("error_code", "0");
    // A null duration leaves the key out; for example, 1500 is sent as "1500".
    if (duration != null) {
      duration.longValue();
      params.put("duration", duration.toString());
    }
    if (buttonText != null)
      params.put("extra", ViewUtils5.toJsonString(buttonText));
    track(params);
  }
  public final void track(Map<String, String> params) {
    // Copying into a new map leaves the caller's map unchanged. product and locale are put last,
    // so they override same-named keys in params.
    Map merged = (Map)(new LinkedHashMap());
    merged.putAll(params);
    merged.put("product", this.product);
    merged.put("locale", this.locale);
    PipoServices.getNetworkService().onEventV3("rd_pipo_error_code_sdk", merged);
    PipoServices.getEnvService().isDebug();
  }

  public ErrorCodeReporter(String product, String locale) { this.product = product;
    this.locale = locale; }
}
