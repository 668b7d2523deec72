/*
 * Bridge action that writes each entry of the caller's "params" into the page's PageStateContext
 * found in the SeaPdpFragmentScope ability host. An experiment switch picks the target: with
 * ExperimentFeature enabled, entries go straight into the context's store, otherwise through
 * PageStateContext.putValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;

import java.util.Map;

public final class PageStateMethod implements ActionHandler7 {
    public final SearchTreeEntry context;

    public PageStateMethod(SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        PageStateContext pageStateContext;
        Object obj2;
        Map<String, Object> parseMap;
        AbilityHost findAbilityHost = ScopeChecker.findAbilityHost(this.context, SeaPdpFragmentScope.class);
        if (findAbilityHost != null) {
            obj = findAbilityHost.getAbility(PageStateContext.class);
        } else {
            obj = null;
        }
        if (obj instanceof PageStateContext) {
            pageStateContext = (PageStateContext) obj;
        } else {
            pageStateContext = null;
        }
        // The scope dependency is checked before the input, so a missing context reports
        // INVALID_DI_PARAMS whatever params hold.
        if (pageStateContext == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_DI_PARAMS, "state context is null", null, 4);
        }
        if (map != null) {
            obj2 = map.get("params");
        } else {
            obj2 = null;
        }
        // A params value that IntParser.parseMap turns into null is rejected as missing; an empty
        // map succeeds without any writes.
        if (obj2 != null && (parseMap = IntParser.parseMap(obj2)) != null) {
            MapUtils5.emptyMap();
            // The flag is read once per call, so all entries of one call go to the same target.
            if (ExperimentFeature.isEnabled()) {
                PageStateContextStore store = pageStateContext.store;
                for (Map.Entry<String, Object> map3 : parseMap.entrySet()) {
                    // Both putValue calls take the value before the key.
                    store.putValue(map3.getValue(), map3.getKey());
                }
            } else {
                for (Map.Entry<String, Object> map3 : parseMap.entrySet()) {
                    MapUtils5.emptyMap();
                    pageStateContext.putValue(map3.getValue(), map3.getKey());
                }
            }
            return new SeaPdpActionResult2(null, null, null, 7);
        }
        return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "param is null", null, 4);
    }
}
