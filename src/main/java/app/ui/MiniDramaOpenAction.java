/*
 * Handles a bridge call by copying its id and inner_drama_url params into a Bundle, then posting
 * an OpenMiniDramaInnerFlowEvent, the event type MiniDramaEventHandler subscribes to. The base
 * handling runs first.
 */
package app.ui;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;

import unnamed.BridgeCall;

public final class MiniDramaOpenAction extends BaseImageMethod {
    @Override
    public final void handle(BridgeCall.Params params) throws JSONException {
        super.handle(params);
        Bundle bundle = new Bundle();
        Map<String, Object> bundleParams = params.getBundleParams();
        Object id;
        // Any non-null value is turned into text with toString, so a numeric id 42 becomes "42".
        String string = (bundleParams == null || (id = bundleParams.get("id")) == null) ? null : id.toString();
        Map<String, Object> bundleParams2 = params.getBundleParams();
        String innerDramaUrl = null;
        if (bundleParams2 != null) {
            Object url = bundleParams2.get("inner_drama_url");
            if (url != null) {
                innerDramaUrl = url.toString();
            }
        }
        // A missing id becomes an empty string, while a missing URL stays null.
        if (string == null) {
            string = "";
        }
        ViewUtils5.putString("id", string, bundle);
        ViewUtils5.putString("inner_drama_url", innerDramaUrl, bundle);
        OpenMiniDramaInnerFlowEvent openMiniDramaInnerFlowEvent = new OpenMiniDramaInnerFlowEvent(bundle);
        EventBus2.post(openMiniDramaInnerFlowEvent);
    }
}
