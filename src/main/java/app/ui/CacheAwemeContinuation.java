/*
 * Coroutine body that stores one video object in AnchorProductCache.awemeCache under a given key.
 * create copies the captured key and object into a new instance bound to the given continuation.
 * invoke creates that instance and runs it straight away, and invokeSuspend does the single put
 * without suspending.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorProductInfoCache$cacheAweme$1", f = "AnchorProductInfoCache.kt", l = {}, m = "invokeSuspend")
public final class CacheAwemeContinuation extends _0mlP implements Function2 {
    public final String key;
    public final Aweme aweme;

    // The object comes first and the key second, the reverse of the field order.
    public CacheAwemeContinuation(Aweme aweme, String str, _03KS continuation) {
        super(2, continuation);
        this.key = str;
        this.aweme = aweme;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        // The captured pair passes through unchanged, so every run caches the same key and object.
        return new CacheAwemeContinuation(this.aweme, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheAwemeContinuation) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AnchorProductInfoCache@ce33.cacheAweme$1");
        _07td.LJFF();
        // A failed incoming result is rethrown here, before the cache is touched.
        ResultUtils.throwOnFailure(obj);
        AnchorProductCache.awemeCache.put(this.key, this.aweme);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AnchorProductInfoCache@ce33.cacheAweme$1");
        return unit;
    }
}
