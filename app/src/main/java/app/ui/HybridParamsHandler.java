/*
 * Callbacks for reading params by key and for setting or updating them from a map on a KitView.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface HybridParamsHandler {

    void onGetParams(KitView kitView, List<String> params) throws JSONException;

    void onSetParams(KitView kitView, Map<String, Object> params);

    void onUpdateParams(KitView kitView, Map<String, Object> params);
}
