/*
 * Contract for monitor processors: report whether they are enabled, and process data for a trace,
 * entry point and group.
 */
package app.ui;

import org.json.JSONException;

public interface MonitorProcessor<T> {
    boolean isEnable();

    void process(String trace, String enterFrom, String groupId) throws JSONException;
}
