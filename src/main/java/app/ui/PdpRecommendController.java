/*
 * Starts the product recommendation request once per controller, and opens recommended product
 * links with merged tracking data. checkRecommend launches a TriggerRequestCoroutine only when the
 * view model's product pack has a recommendation context, and uses isRequested to block repeats.
 * openRecommendLink builds tracking parameters from the page's entry parameters and the caller's
 * map. It then routes to a URL built by the view model's url builder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductRecommendData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PdpRecommendController {
    public ProductRecommendData recommendData;
    public final Map<String, PendingKeyQueue> eventHandlers = new LinkedHashMap();
    /**
     * Set before the launch and never reset here, so later checkRecommend calls do not retry a
     * request that failed or finished.
     */
    public boolean isRequested;
    public boolean isReady;
    public final PdpViewModel viewModel;

    public void checkRecommend() {
        ProductPackStruct productPackStruct = this.viewModel.productPack;
        // With no product pack or no recommendation context, nothing is launched and isRequested
        // stays false, so a later call can still start the request.
        if (productPackStruct == null || productPackStruct.productRecommendContext == null) {
            return;
        }
        if (!this.isRequested) {
            this.isRequested = true;
            LifecycleUtils.launchInViewModel(this.viewModel, CoroutineDispatchers.defaultDispatcher, new TriggerRequestCoroutine(this, null));
        }
    }

    public PdpRecommendController(PdpViewModel pdpViewModel) {
        this.viewModel = pdpViewModel;
    }

    public void openRecommendLink(View view, String str, String str2, Map<String, ? extends Object> map) {
        Map trackParams;
        IPdpStarter.PdpEnterParam pdpEnterParam = this.viewModel.enterParam;
        if (pdpEnterParam == null || (trackParams = pdpEnterParam.getTrackParams()) == null) {
            trackParams = MapUtilsKt.emptyMap();
        }
        // Copy of the entry track params with the caller's entries laid over it, so a caller value
        // wins on a shared key.
        HashMap hashMap2 = new HashMap(trackParams);
        if (map != null) {
            hashMap2.putAll(map);
        }
        // Written after putAll, so these two values hold even if the caller's map sets the same
        // keys.
        hashMap2.put("pdp_path", "pass_pdp");
        hashMap2.put("previous_page", "product_detail");
        try {
            // entrance_info holds a JSON string. When present, it is parsed, the caller's entries
            // and pdp_path are merged in, and it is written back as a string. Example: "{\"a\":1}"
            // with caller map {b:2} becomes a JSON object holding a, b and pdp_path "pass_pdp".
            Object obj = hashMap2.get("entrance_info");
            Object obj2 = null;
            String obj3 = obj == null ? null : obj.toString();
            if (obj3 != null) {
                JSONObject jSONObject = new JSONObject(obj3);
                if (map != null) {
                    for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                        jSONObject.put(entry.getKey(), entry.getValue());
                    }
                }
                jSONObject.put("pdp_path", "pass_pdp");
                obj2 = hashMap2.put("entrance_info", ViewUtils.toJsonString(jSONObject));
            }
            ResultBox.constructor_impl(obj2);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The whole merged map travels as one JSON string under "trackParams".
        linkedHashMap.put("trackParams", JsonMapUtils.toJson(hashMap2));
        SchemaRouter.buildRoute(view.getContext(), this.viewModel.urlBuilder.buildUrl(str2, str, null), linkedHashMap, false).open();
    }
}
