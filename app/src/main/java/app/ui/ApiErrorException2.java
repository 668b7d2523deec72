/*
 * Error event built from an API code, description and cause; it always passes 1 as the parent's
 * second argument, and the short constructor supplies an empty insertion-ordered payload map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiErrorException2 extends PerfErrorEvent {
    public ApiErrorException2(int apiCode, String desc, Throwable original) {
        this(apiCode, desc, original, new LinkedHashMap());
    }

    public ApiErrorException2(int apiCode, String desc, Throwable original, Map<String, String> payload) {
        super(apiCode, 1, desc, original, payload);
    }
}
