/*
 * Receives a minis error code, a numeric code and an optional map of extra string parameters.
 */
package app.ui;

import java.util.Map;

public interface MinisErrorListener {
    void reportError(MinisErrorCode minisErrorCode, int i, Map<String, String> map);
}
