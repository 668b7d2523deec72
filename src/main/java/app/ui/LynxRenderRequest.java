/*
 * A Lynx-specific render request. It adds an asset id, a template, a resource URI, JSON params
 * filled by the builder, and named stoppable handlers to the base config.
 */
package app.ui;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LynxRenderRequest extends BaseRenderConfig {
    public Integer assetId;
    public long startTimeMs = -1;
    public String lynxTemplate = null;
    public Uri resourceUri = null;
    public final JSONObject params = new JSONObject();
    public final Map<String, Stoppable> handlers = new LinkedHashMap();
    public int renderFlags;
}
