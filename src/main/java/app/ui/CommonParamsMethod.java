/*
 * Bridge action that copies each entry of the caller's "params" into the CommonParamsContext found
 * in the SeaPdpFragmentScope ability host. The scope dependency is checked first, so a missing
 * context is reported as INVALID_DI_PARAMS even when params are also absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;

import java.util.Map;

public final class CommonParamsMethod implements ActionHandler7 {
    public final SearchTreeEntry context;

    public CommonParamsMethod(SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        Object obj2;
        Map<String, Object> parseMap;
        AbilityHost findAbilityHost = ScopeChecker.findAbilityHost(this.context, SeaPdpFragmentScope.class);
        CommonParamsContext commonParamsContext = null;
        if (findAbilityHost != null) {
            obj = findAbilityHost.getAbility(CommonParamsContext.class);
        } else {
            obj = null;
        }
        if (obj instanceof CommonParamsContext) {
            commonParamsContext = (CommonParamsContext) obj;
        }
        if (commonParamsContext == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_DI_PARAMS, "commonParamsContext is null", null, 4);
        }
        if (map != null) {
            obj2 = map.get("params");
        } else {
            obj2 = null;
        }
        // A null result from IntParser.parseMap is treated like a missing params key; an empty
        // parsed map succeeds without writing anything.
        if (obj2 != null && (parseMap = IntParser.parseMap(obj2)) != null) {
            for (Map.Entry<String, Object> entry : parseMap.entrySet()) {
                // putParam takes the value first and the key second; swapping them would store
                // entries under the wrong names.
                commonParamsContext.putParam(entry.getValue(), entry.getKey());
            }
            return new SeaPdpActionResult2(null, null, null, 7);
        }
        return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "param is null", null, 4);
    }
}
