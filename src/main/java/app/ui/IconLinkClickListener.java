/*
 * Handles a click on an icon by opening the icon's link with tracking parameters and then
 * dispatching a click event that carries the icon. The previous page and entrance info are read
 * from the tracker params shared through the PhoneInputAssem, while the page name is fixed.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

import java.util.HashMap;

public final class IconLinkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Context context = this.context;
        // The tracking fields go into an inner map that is serialized to JSON and stored under the
        // single key trackParams of the map passed to openIconLink.
        HashMap<String, String> trackParams = new HashMap<>();
        HashMap inner = new HashMap();
        inner.put("page_name", "order_submit");
        HashMap<String, Object> paramsMap = state.tracker.params;
        // A missing params map, a missing key or a non-String value each fall back to an empty
        // string, so the JSON always holds both keys.
        Object previousPage = paramsMap == null ? null : paramsMap.get("previous_page");
        String prevStr = previousPage instanceof String ? (String) previousPage : null;
        if (prevStr == null) {
            prevStr = "";
        }
        inner.put("previous_page", prevStr);
        HashMap<String, Object> paramsMap2 = state.tracker.params;
        Object entry = paramsMap2 == null ? null : paramsMap2.get("entrance_info");
        String entryStr = entry instanceof String ? (String) entry : null;
        if (entryStr == null) {
            entryStr = "";
        }
        inner.put("entrance_info", entryStr);
        trackParams.put("trackParams", JsonUtils3.toJson(inner));
        icon.openIconLink(context, trackParams);
        // The click event is dispatched only after the link has been asked to open.
        CreateOrderState state2 = new CreateOrderState(icon, 218);
        EventDispatcher3.dispatch(v, new ClickEventBuilder(), state2);
    }

    public final PhoneInputAssem state;
    public final Context context;
    public final Icon icon;

    public IconLinkClickListener(Icon icon, Context context, PhoneInputAssem state) {
        this.icon = icon;
        this.context = context;
        this.state = state;
    }
}
