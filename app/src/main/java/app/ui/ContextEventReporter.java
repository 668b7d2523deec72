/*
 * Callback that reports a named event with string key-value data for a given Android context.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public interface ContextEventReporter {
    void report(Context context, String eventType, Map<String, String> eventData);
}
