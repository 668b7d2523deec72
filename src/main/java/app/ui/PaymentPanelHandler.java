/*
 * Handles a bridge action that opens the payment panel. It reads a "data" map and a "da_info" map
 * from params, converts the data map to JSON, and parses it into a SeaPaymentPanelInfo. It then
 * shows the panel through the FragmentManager of the fragment's host activity. Each missing input
 * or host object ends in an error result instead of an exception.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPaymentPanelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;

import java.util.Map;

public final class PaymentPanelHandler implements ActionHandler7 {
    public final SearchTreeEntry scope;
    public final Fragment fragment;

    public PaymentPanelHandler(Fragment fragment, SearchTreeEntry scope) {
        this.scope = scope;
        this.fragment = fragment;

        AbilityHost it = ScopeChecker.findHost(scope, SeaPdpFragmentScope.class);
        Object service = it != null ? it.getAbility(PdpViewModelDelegate.class) : null;
        PdpViewModelDelegate pdpViewModelDelegate = service instanceof PdpViewModelDelegate ? (PdpViewModelDelegate) service : null;
    }

    @Override
    public Object handle(Map<String, ? extends Object> params, Map<String, ? extends Object> extras, SeaPdpCommunicationContext context, Continuation<? super SeaPdpActionResult2> $completion) {
        // Values that are not Maps, and a null params, both become null, which later selects an
        // error result.
        Object dataObj = params != null ? params.get("data") : null;
        Map dataMap = dataObj instanceof Map ? (Map) dataObj : null;
        // The page name and the whole da_info map are passed to the panel later.
        Map daMap = params != null ? params.get("da_info") instanceof Map ? (Map) params.get("da_info") : null : null;

        // The data map is serialised to JSON and then parsed back into a typed object.
        String dataJson = dataMap != null ? JsonMapUtils6.toJson(dataMap) : null;

        SeaPaymentPanelInfo paymentPanelInfo = null;

        try {
            Gson gson = JsonMapUtils6.getGson();
            KotlinTypeConfig typeConfig = ServiceLocator9.getConfig();
            // The target type depends on config. When kotlinTypeOfEnable is set, a reflected
            // nullable SeaPaymentPanelInfo type is used. Otherwise, or when the config is null,
            // the PaymentPanelInfoToken type is used.
            Object jsonResult = GsonProtectorUtils.fromJson(gson, dataJson, typeConfig != null && typeConfig.kotlinTypeOfEnable ? TypeUtils.javaType(ReflectionFactoryHolder.nullableTypeOf(SeaPaymentPanelInfo.class)) : new PaymentPanelInfoToken().getType());
            // A parse result of any other type counts as no info.
            paymentPanelInfo = jsonResult instanceof SeaPaymentPanelInfo ? (SeaPaymentPanelInfo) jsonResult : null;
        } catch (s e) {
            // Ignore
        }

        // Missing data and unparseable data both return INVALID_INPUT_PARAMS, as does a missing
        // da_info below.
        if (dataMap == null || paymentPanelInfo == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "data id is null", null, 4);
        }

        if (daMap == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "data id is null", null, 4);
        } else {
            // A detached fragment with no context, or a context that resolves to no activity,
            // leaves fm null.
            Context ctx = fragment.getContext();
            HostActivity hostActivity = ctx != null ? TuxDialogHelper.resolveActivity(ctx) : null;
            FragmentManager fm = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;

            if (fm != null) {
                // page_name is passed on only when it is a String. Any other type becomes null.
                Object pageNameObj = daMap.get("page_name");
                String pageName = pageNameObj instanceof String ? (String) pageNameObj : null;

                SeaPaymentPanelHelper.showPaymentPanel(fm, paymentPanelInfo, true, pageName, daMap, 4);
                // After the panel is shown, the result carries no status or message.
                return new SeaPdpActionResult2(null, null, null, 7);
            } else {
                // Without a FragmentManager, INVALID_DI_PARAMS is returned and no panel is shown.
                return new SeaPdpActionResult2(BridgeStatus.INVALID_DI_PARAMS, "fm is null", null, 4);
            }
        }
    }
}
