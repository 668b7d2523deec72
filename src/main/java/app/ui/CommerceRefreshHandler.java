/*
 * Event handler that reacts only when the label, which is the context's third element, is in
 * ClickEventNames.CLICK_EVENTS. It then fetches a CommerceCallback from the commerce landing page
 * service and calls onRefresh if one is registered.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.structure.api.ICommerceService;

import org.json.JSONObject;

public final class CommerceRefreshHandler implements EventHandler2<DataContext4<CommonAdData, JSONObject, String, String>> {
    @Override
    public final void handle(DataContext4<CommonAdData, JSONObject, String, String> dataContext4) {
        if (ClickEventNames.CLICK_EVENTS.contains(dataContext4.third)) {
            CommerceCallback commerceCallback = ServiceManager.get().getService(ICommerceService.class).getLandPageService().getCallback(CommerceCallback.class);
            if (commerceCallback != null) {
                commerceCallback.onRefresh();
            }
        }
    }
}
