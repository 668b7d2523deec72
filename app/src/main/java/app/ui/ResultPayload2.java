/*
 * Wraps a fresh mutable JSONObject that callers fill before passing it on.
 */
package app.ui;

import org.json.JSONObject;

public final class ResultPayload2 {
    public final JSONObject data = new JSONObject();
}
