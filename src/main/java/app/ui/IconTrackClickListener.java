/*
 * Opens an icon's link on click, passing the page name, previous page and entrance info given at
 * construction as JSON tracking parameters, then dispatches a click event carrying the icon. No
 * value is read from shared state.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

import java.util.HashMap;

public final class IconTrackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Context context = this.context;
        HashMap<String, String> params = new HashMap<>();
        // Null constructor values become empty strings, so each of the three keys is present in
        // the serialized JSON.
        String pageName = this.pageName != null ? this.pageName : "";
        String previousPage = this.previousPage != null ? this.previousPage : "";
        String entranceInfo = this.entranceInfo != null ? this.entranceInfo : "";
        HashMap inner = new HashMap();
        inner.put("page_name", pageName);
        inner.put("previous_page", previousPage);
        inner.put("entrance_info", entranceInfo);
        // The JSON string is nested under the key trackParams, and openIconLink receives only that
        // one entry.
        params.put("trackParams", JsonUtils3.toJson(inner));
        icon.openIconLink(context, params);
        CreateOrderState state = new CreateOrderState(icon, 223);
        EventDispatcher3.dispatch(v, new ClickEventBuilder(), state);
    }

    public final Icon icon;
    public final String previousPage;
    public final Context context;
    public final String entranceInfo;
    public final String pageName;

    public IconTrackClickListener(Icon icon, Context context, String pageName, String previousPage, String
            entranceInfo) {
        this.icon = icon;
        this.context = context;
        this.pageName = pageName;
        this.previousPage = previousPage;
        this.entranceInfo = entranceInfo;
    }
}
