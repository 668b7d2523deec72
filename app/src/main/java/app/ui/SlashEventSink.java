/*
 * Sends one event, given by its name, along with a map of string parameters.
 */
package app.ui;

import java.util.Map;

public interface SlashEventSink {
    void send(String str, Map<String, String> map);
}
