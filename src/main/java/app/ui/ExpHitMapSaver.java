/*
 * A coroutine body that walks a map from user ids to hit JSON. For each user it merges the
 * in-memory hit map with the map parsed from that JSON, and parsed entries override in-memory ones
 * with the same key. The merged map's toString form, passed through StringUtils7.encode, is stored
 * in Keva under "exp_hit_list_" followed by the user id. Work between begin and end is traced
 * under one label.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.manager.InternalShareExpHitKeva$saveUserExpHitMap$1", f = "InternalShareExpHitManager.kt", l = {}, m = "invokeSuspend")
public final class ExpHitMapSaver extends SuspendLambda implements Function2 {
    // Maps each user id to that user's hit JSON, which may be null.
    public final Map<String, String> $userExpHits;

    public ExpHitMapSaver(Map<String, String> map, Continuation<? super ExpHitMapSaver> continuation) {
        super(2, (Continuation) continuation);
        this.$userExpHits = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance that shares the same map, so the coroutine
        // machinery can resume it independently.
        return (Continuation) new ExpHitMapSaver(this.$userExpHits, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpHitMapSaver) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalShareExpHitKeva@379e.saveUserExpHitMap$1");
        for (Map.Entry<String, String> entry : this.$userExpHits.entrySet()) {
            String userId = entry.getKey();
            String json = entry.getValue();
            // Merge the hits kept in memory with the ones parsed from the new value.
            Map<String, Boolean> expHitMap = new LinkedHashMap<>();
            Map<String, Boolean> expHitMapInMemory = ExpHitKevaStore.getExpHitList(userId);
            if (expHitMapInMemory != null) {
                expHitMap.putAll(expHitMapInMemory);
            }
            Map<String, Boolean> expHitMapFromJson;
            // A null or unparsable value keeps just the in-memory hits. Since this putAll runs
            // second, memory {a=true} with JSON {a=false, b=true} yields {a=false, b=true}.
            if (json != null && (expHitMapFromJson = ExpHitMapParser.parseExpHitMap(json)) != null) {
                expHitMap.putAll(expHitMapFromJson);
            }
            String content = expHitMap.toString();
            String encodedValue = StringUtils7.encode(content);
            String key = StringBuilderUtils.release(StringBuilderUtils.acquire().append("exp_hit_list_").append(userId));
            ((Keva) ExpHitKevaStore.kevaHolder.getValue()).storeString(key, encodedValue);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InternalShareExpHitKeva@379e.saveUserExpHitMap$1");
        return unit;
    }
}
