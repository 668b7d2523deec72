/*
 * Fetches resources according to the request's render type. For Lynx, it registers one
 * LynxResourceCallback per cross-screen effect id, and all of them share one JSON result array. It
 * then starts a batch fetch whose overall callback writes that array into the request and
 * proceeds. For the alpha player it runs a prepared runnable, and for any other type it proceeds
 * at once.
 */
package app.ui;

import Y.ARunnableS66S0300000_26;

import com.bytedance.android.livesdk.model.Gift;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public final class LynxGiftRenderer extends GiftErrorLogger {
    @Override
    public final void fetchResources(NodeContext context) {
        RequestNodeContext requestContext = (RequestNodeContext) context;
        EngineType5 engineType = requestContext.engineContext.renderRequest.options.renderType;
        switch (engineType) {
            case LYNX: {
                RenderEngineContext renderEngineContext2 = requestContext.engineContext;
                // Keyed by effect id, so a repeated id keeps only its last callback and is
                // registered once.
                HashMap mapLinkedHashMap = new LinkedHashMap();
                JSONArray jSONArray = new JSONArray();
                Gift.LynxCrossScreenEffectInfo lynxCrossScreenEffectInfo = renderEngineContext2.gift.crossScreenEffectInfo;
                if (lynxCrossScreenEffectInfo != null) {
                    List<Long> list = lynxCrossScreenEffectInfo.effectIds;
                    if (list != null) {
                        for (Long l : list) {
                            long jLongValue = l.longValue();
                            mapLinkedHashMap.put(Long.valueOf(jLongValue), new LynxResourceCallback(jSONArray, this, jLongValue));
                        }
                    }
                }
                // With no cross-screen info or no effect ids there is nothing to fetch. The node
                // continues immediately instead of waiting for a callback that would never come.
                if (mapLinkedHashMap.isEmpty()) {
                    proceed();
                    return;
                }
                GiftPlayerInitializer.ensureInitialized();
                GiftAssetsUtils.fetchLynxResources(mapLinkedHashMap, new LynxEffectFetchCallback(renderEngineContext2, this, jSONArray), 0, new HashMap());
                return;
            }
            case ALPHA_PLAYER:
                new ARunnableS66S0300000_26(requestContext.engineContext, requestContext, this, 17).run();
                return;
            default:
                proceed();
                return;
        }
    }
}
