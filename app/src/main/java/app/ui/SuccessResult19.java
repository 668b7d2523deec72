/*
 * Successful extraction outcome: success is true and the error is null, keeping the given value
 * and metadata.
 */
package app.ui;

import java.util.Map;

public final class SuccessResult19 extends ExtractionResult {
    public SuccessResult19(Object value, Map<String, ? extends Object> metadata) {
        super(true, value, metadata, null);
    }
}
