/*
 * Analytics callback whose lifecycle hooks do nothing. onEvent copies an attribute map into
 * EventParams, choosing a setter by each value's runtime type, and reports the result through
 * EventReporter under the event name.
 */
package app.ui;

import java.util.Map;

public final class AnalyticsEventLogger implements AnalyticsCallback {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onEvent(String str, Map<String, Object> map) {
        // A null map reports nothing, not even an event without parameters.
        if (map != null) {
            EventParams params = new EventParams();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    params.putString(key, (String) value);
                } else if (value instanceof Long) {
                    // Each boxed numeric type goes to its own typed setter. These setters take the
                    // value first and the key second, the reverse of putString.
                    params.putLong(((Number) value).longValue(), key);
                } else if (value instanceof Integer) {
                    params.putInt(((Number) value).intValue(), key);
                } else if (value instanceof Double) {
                    params.putDouble(((Number) value).doubleValue(), key);
                } else if (value instanceof Float) {
                    params.putFloat(((Number) value).floatValue(), key);
                } else {
                    // Any other type, and also a null value (instanceof is false for null), falls
                    // through to putObject.
                    params.putObject(value, key);
                }
            }
            EventReporter.report(str, params.data);
        }
    }
}
