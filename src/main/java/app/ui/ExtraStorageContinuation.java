/*
 * Coroutine body that stores an item's extra data. Each n element of item.extraJson is parsed for
 * key, value and scene and cached through CartPreviewCache.cacheValue, and each map in
 * item.extraMaps is written through IHybridDataService.setValue. When the memory-optimization
 * settings enable both the feature and the mall cache, both lists are then cleared on the item.
 * create builds a fresh copy bound to the same item and controller, and invoke runs that copy at
 * once.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.memory.EcMemoryOptSettingsModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.card.IHybridDataService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.ContinuationBase;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECAbsViewHolder$handleExtraStorage$1", f = "ECAbsViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ExtraStorageContinuation extends SuspendLambda implements Function2 {
    public final CardController<LynxItemVo> cardController;
    public final LynxItemVo item;

    public ExtraStorageContinuation(LynxItemVo lynxItemVo, CardController<LynxItemVo> cardController, CoroutineContinuation<? super ExtraStorageContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.item = lynxItemVo;
        this.cardController = cardController;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ExtraStorageContinuation(this.item, this.cardController, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create and runs its body at once with Unit, so each invoke
        // works on a fresh continuation.
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before the return.
        MethodTrace.begin("ECAbsViewHolder@3b89.handleExtraStorage$1");
        CoroutineHooks.beforeResume();
        // Rethrows if the resumed value is a failure, so the body runs only after a successful
        // start.
        ResultChecks.throwOnFailure(obj);
        JsonArray jsonArray = this.item.extraJson;
        if (jsonArray != null) {
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                JsonElement next = it.next();
                next.getClass();
                // Only elements that are n instances are handled; all other elements are skipped
                // silently.
                if (next instanceof n) {
                    try {
                        // Each object is re-parsed with org.json, and missing fields fall back to
                        // optString's default. Any parse or cache error is reported, and the loop
                        // continues with the next element.
                        JSONObject jSONObject = new JSONObject(next.LJIILIIL().toString());
                        String optString = jSONObject.optString("key");
                        String optString2 = jSONObject.optString("value");
                        String optString3 = jSONObject.optString("scene");
                        CartPreviewCache cartPreviewCache = CartPreviewCache.INSTANCE;
                        cartPreviewCache.getClass();
                        CartPreviewCache.cacheValue(optString3, optString, optString2);
                    } catch (Throwable th) {
                        DsaLogger dsaLogger = DsaLogger.INSTANCE;
                        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("webcast_lru_cache_list, parse json, ").append(th.getMessage()));
                        dsaLogger.getClass();
                        DsaLogger.report();
                    }
                }
            }
        }
        List list = this.item.extraMaps;
        if (list != null) {
            for (Map map : (List<Map>) list) {
                IHybridDataService iHybridDataService = (IHybridDataService) ServiceManager.get().getService(IHybridDataService.class);
                Object obj2 = map.get("key");
                String str;
                // A null key is passed on as null; any other key is converted with toString.
                if (obj2 != null) {
                    str = obj2.toString();
                } else {
                    str = null;
                }
                iHybridDataService.setValue(map.get("value"), str);
            }
        }
        // Clearing happens only when both flags are on; otherwise the lists stay, and a later run
        // stores them again.
        if (FeatureFlags54.isEnabled() && ((EcMemoryOptSettingsModel) FeatureFlags54.lazySettingsModel.getValue()).getEnableMallCache()) {
            LynxItemVo lynxItemVo = this.item;
            lynxItemVo.extraJson = null;
            lynxItemVo.extraMaps = null;
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("ECAbsViewHolder@3b89.handleExtraStorage$1");
        return unit;
    }
}
