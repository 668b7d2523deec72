/*
 * Contract for a settings store: read a string value with a fallback, test three strings for a
 * match, and report a named event with string parameters.
 */
package app.ui;

import java.util.Map;

public interface ImSettingsStore {
    String getValue(String key, String defaultValue);

    boolean isMatch(String first, String second, String third);

    boolean report(String eventName, Map<String, String> params);
}
