package app.ui;

import org.json.JSONObject;

/**
 * Holder for a shared empty JSONObject instance.
 */
public final class EmptyJsonHolder2 {
    /**
     * One mutable object is shared, so a put by anyone is seen by every reader.
     */
    public static final JSONObject EMPTY_JSON = new JSONObject();
}
