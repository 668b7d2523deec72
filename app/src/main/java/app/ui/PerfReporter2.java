/*
 * Reporter that accepts a string and a JSON object per call.
 */
package app.ui;

import org.json.JSONObject;

public interface PerfReporter2 {


void report(String str, JSONObject jSONObject);

}
