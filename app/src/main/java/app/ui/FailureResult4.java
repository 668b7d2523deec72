/*
 * Failed extraction outcome: success is false and the value is null, keeping the given error and
 * metadata.
 */
package app.ui;

import java.util.Map;

public final class FailureResult4 extends ExtractionResult {
    public FailureResult4(Throwable error, Map<String, ? extends Object> metadata) {
        super(false, null, metadata, error);
    }
}
