/*
 * Base outcome of an extraction step: a success flag, an optional value, a metadata map and an
 * optional error, all fixed at construction.
 */
package app.ui;

import java.util.Map;

public abstract class ExtractionResult {

    public static final int serialVersionUid = 0;
    public final boolean success;
    public final Object value;
    /**
     * MonitoringTask reads keys such as success, duration, save_success and save_duration_ms from
     * this map.
     */
    public final Map<String, Object> metadata;
    public final Throwable error;

    public ExtractionResult() {
        throw null;
    }

    public ExtractionResult(boolean success, Object value, Map metadata, Throwable error) {
        this.success = success;
        this.value = value;
        this.metadata = metadata;
        this.error = error;
    }
}
