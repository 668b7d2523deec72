/*
 * Sends the minis onLoad, hide and show events to the kit view behind a SparkView and logs each
 * attempt. When the view or its kit view is null, the event is skipped but the log line is still
 * built. sendOnShow builds its payload from the parser data's params map. It nests that map under
 * "query" only when asked to and when the map parses to a non-empty JSON object.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MinisLifecycleEvents {
    public static final int DEFAULT_VALUE = 0;

    public static void sendOnLoad(SparkView view, JSONObject jsonObject)
            throws JSONException {
        if (view != null) {
            KitView kitView = view.getKitView();
            if (kitView != null) {
                kitView.sendEvent("minis.onLoad", jsonObject);
            }
        }

        // jsonObject must be non-null and contain isHotLoad, because JSONObject.get throws
        // JSONException for a missing key; by that point the event has already been sent.
        StringBuilderPool.release(StringBuilderPool.obtain().append("onLoad, view:").append(view)
                .append(", kitView:").append(view != null ? view.getKitView() : null)
                .append(", isHotLoad:").append(jsonObject.get("isHotLoad")));
    }

    public static void sendOnHide(SparkView view) {
        JSONObject hideObject = new JSONObject();
        if (view != null) {
            KitView kitView = view.getKitView();
            if (kitView != null) {
                kitView.sendEvent("minis.hide", hideObject);
            }
        }

        StringBuilderPool.release(StringBuilderPool.obtain().append("onMinisHide, view:").append(view)
                .append(", kitView:").append(view != null ? view.getKitView() : null));
    }

    public static void sendOnShow(
            SparkView view,
            SchemaParserData parserData, boolean passQueryMap) {
        Map params = parserData != null ? parserData.paramsMap : null;
        String paramsJson = JsonHelper.toJson(params);
        JSONObject showObject = new JSONObject();
        // When passQueryMap is false or the JSON string is empty, the show event carries an empty
        // object.
        if (passQueryMap && TextUtil.isNotEmpty(paramsJson)) {
            try {
                JSONObject queryJson = new JSONObject(paramsJson);
                // A parsed but empty object such as {} is left out, so the payload stays empty.
                if (queryJson.length() != 0) {
                    showObject.put("query", queryJson);
                }
            } catch (Exception e) {
                // A malformed query is left out of the event.
            }
        }

        if (view != null) {
            KitView kitView = view.getKitView();
            if (kitView != null) {
                kitView.sendEvent("minis.show", showObject);
            }
        }

        StringBuilderPool.release(StringBuilderPool.obtain().append("onMinisShow, view:").append(view)
                .append(", kitView:").append(view != null ? view.getKitView() : null)
                .append(", paramsJson:").append(showObject)
                .append(", passQueryMap:").append(passQueryMap));
    }
}
