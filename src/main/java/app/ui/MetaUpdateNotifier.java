/*
 * Sends a "minis.metaUpdate" event to the KitView of a Spark view, putting an empty JSON object in
 * place of null params. Nothing is sent if the view or its KitView is null.
 */
package app.ui;

import org.json.JSONObject;

public final class MetaUpdateNotifier {

    public static final int NONE = 0;

    public static void notifyMetaUpdate(SparkView view, JSONObject params) {
        if (view != null) {
            KitView kitView = view.getKitView();
            if (kitView != null) {
                // EmptyJsonObject makes sure the kit receives an object rather than null.
                kitView.sendEvent("minis.metaUpdate", params == null ? new EmptyJsonObject() : params);
            }
        }
        // The log message is built but not written anywhere.
        StringBuilderCache.release(StringBuilderCache.acquire().append("onUpdateMeta, view:").append(view).append(", kitView:")
                .append(view != null ? view.getKitView() : null).append("\uff0c eventParams:").append(params));
    }
}
