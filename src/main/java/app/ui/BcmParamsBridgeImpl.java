/*
 * Implements the parameter bridge on top of BtmSDK, gated by the switch read through
 * BcmConfigHolder. applyParams resolves the page for a view and adds parameters there,
 * reportAddedParams logs the added keys as an event, and filterParams trims a map to the
 * configured allow list.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BcmParamsBridgeImpl implements BcmParamsBridge {

    @Override
    public void applyParams(View view, Map<String, ? extends String> params, boolean clearOld) {
        PageChainHelper.INSTANCE.getClass();
        // A disabled switch, a null map or an empty map leaves the page untouched.
        if (!BcmConfigHolder.get().getSwitch() || params == null || params.isEmpty()) {
            return;
        }

        PageFinder finder = PageFinder.via(view);
        // When the view's page has no BTM page info, the currently resumed page is used instead.
        if (BtmSDK.INSTANCE.getBtmPageInfoV2(finder) == null) {
            finder = PageFinder.via(BtmSDK.INSTANCE.getCurrentResumedPage());
        }

        // Without clearOld the params are appended as unit params under "ecom_entrance"; with it
        // they are set as page-level params.
        if (!clearOld) {
            BcmParams bcmParams = BcmParamsCompanion.fromMap(params);
            BcmServiceHolder.INSTANCE.appendUnitParams(finder, "ecom_entrance", bcmParams);
        } else {
            BcmParams bcmParams = BcmParamsCompanion.fromMap(params);
            BtmSDK.INSTANCE.setBcmPageParams(finder, bcmParams, Boolean.FALSE);
        }
    }

    @Override
    public <T extends String> void reportAddedParams(String type, View view, Map<String, T> params) {
        try {
            if (params == null || !BcmConfigHolder.get().getSwitch()) {
                return;
            }

            JSONObject json = new JSONObject();
            // keys holds the key set serialized to a JSON string; putOpt drops page_name when no
            // activity is found, because org.json skips null values.
            json.putOpt("keys", GsonUtils.toJson(params.keySet()));
            Activity activity = ActivityUtils.findActivity(view.getContext());
            json.putOpt("page_name", activity != null ? activity.getClass().getSimpleName() : null);
            json.putOpt("type", type);

            EventTracker.trackText2ImageJson("tt_btm_add_params", json);
        } catch (Throwable error) {
            // Any error, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(error);
        }
    }

    @Override
    public <T extends String> Map<String, T> filterParams(Map<String, T> params) {
        PageChainHelper.INSTANCE.getClass();
        if (!BcmConfigHolder.get().getSwitch() || params == null || params.isEmpty()
                || BcmConfigHolder.get().getParamsAllowList().isEmpty()) {
            // The input instance itself is returned when the switch is off or there is nothing to
            // filter; an empty allow list means no filtering.
            return params;
        }

        Map<String, T> result = new LinkedHashMap<>();
        result.putAll(params);

        // Iterating the input while removing from the copy avoids changing the map being iterated;
        // for params {a, b} and allow list [a] the result is {a}, in input order.
        for (Map.Entry<String, T> entry : params.entrySet()) {
            if (!BcmConfigHolder.get().getParamsAllowList().contains(entry.getKey())) {
                result.remove(entry.getKey());
            }
        }

        return result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
