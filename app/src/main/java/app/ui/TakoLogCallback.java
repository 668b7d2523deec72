/*
 * Callback contract for log events with a code, name, detail and extra.
 */
package app.ui;

public interface TakoLogCallback {
    void onLogEvent(int code, String name, String detail);

    void onLogEventExtended(int code, String name, String detail, String extra);
}
