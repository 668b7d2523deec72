/*
 * Callback contract that receives the crash type and the report JSON so an implementation can
 * write its fields into that report.
 */
package app.ui;

import com.bytedance.crash.CrashType;

import org.json.JSONObject;

public interface CrashDataProvider {

    void collect(CrashType type, JSONObject report);
}
