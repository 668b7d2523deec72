/*
 * Bridge action that opens a schema through SchemaRouter with the caller's query parameters and,
 * when btm_params carries a btm string, a source_btm_token made by BtmSDK for the held fragment's
 * page. The token goes into a new LinkedHashMap built from the query, so the map from
 * IntParser.parseMap is not written to. The router gets the fragment's Context, or the application
 * Context when the fragment has none.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenSchemaMethod3 implements ActionHandler7 {
    public final SearchTreeEntry context;
    public final Fragment fragment;

    public OpenSchemaMethod3(Fragment fragment2, SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
        this.fragment = fragment2;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        Map queryMap;
        Object obj2;
        Map<String, Object> emptyMap;
        Object obj3 = map != null ? map.get("schema") : null;
        String str = obj3 instanceof String ? (String) obj3 : null;
        // The btm_params lookup is the same in both branches; only the query parsing depends on a
        // non-null query value.
        if (map != null && (obj = map.get("query")) != null) {
            queryMap = IntParser.parseMap(obj);
            obj2 = map.get("btm_params");
        } else {
            queryMap = null;
            if (map == null) {
                obj2 = null;
            } else {
                obj2 = map.get("btm_params");
            }
        }
        if (obj2 instanceof Map) {
            emptyMap = (Map) obj2;
        } else {
            emptyMap = null;
        }
        // The schema is validated only after the other inputs are read; a non-String schema is
        // rejected like a missing one.
        if (str == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "schema is null", null, 4);
        }
        Object obj4 = emptyMap != null ? emptyMap.get("btm") : null;
        String str2 = obj4 instanceof String ? (String) obj4 : null;
        Object obj5 = emptyMap != null ? emptyMap.get("bcm") : null;
        Map map3 = obj5 instanceof Map ? (Map) obj5 : null;
        if (str2 != null) {
            LinkedHashMap linkedHashMap;
            if (queryMap != null) {
                linkedHashMap = new LinkedHashMap(queryMap);
                queryMap = linkedHashMap;
            } else {
                linkedHashMap = new LinkedHashMap();
                queryMap = linkedHashMap;
            }
            String createJumpSourceBtmToken = BtmSDK.INSTANCE.createJumpSourceBtmToken(str2, PageFinder.via(this.fragment), BcmParamsConverter.fromMap(map3));
            // A null or empty token is skipped and the schema still opens with the copied query
            // alone.
            if (createJumpSourceBtmToken != null && createJumpSourceBtmToken.length() > 0) {
                linkedHashMap.put("source_btm_token", createJumpSourceBtmToken);
            }
        } else if (queryMap == null) {
            // Without a btm, a missing query becomes an empty map so the router never receives
            // null.
            queryMap = MapUtils5.emptyMap();
        }
        Context context2 = this.fragment.getContext();
        if (context2 == null) {
            context2 = AppContextHolder.getAppContext();
        }
        SchemaRouter.route(context2, str, queryMap, false).open();
        return new SeaPdpActionResult2(null, null, null, 7);
    }
}
