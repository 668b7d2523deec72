/*
 * Runs one sweep over the shared reuse cache and removes each entry whose expiry time has already
 * passed. ReuseHandlerUtils.asyncCheckExpired launches a fresh instance. create and invoke both
 * build a new object from the given completion, and invoke then runs invokeSuspend straight away
 * with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import X._03KS;
import X._07td;
import X._0mlP;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler$Companion$asyncCheckExpired$1", f = "EcLynxNetReuseHandler.kt", l = {}, m = "invokeSuspend")
public final class ExpiredCheckContinuation extends _0mlP implements Function2 {
    public ExpiredCheckContinuation(_03KS<? super ExpiredCheckContinuation> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ExpiredCheckContinuation((_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new ExpiredCheckContinuation((_03KS) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String traceName = "EcLynxNetReuseHandler$Companion@ca42.asyncCheckExpired$1";
        TraceLogger.begin(traceName);
        _07td.LJFF();
        // A failed incoming result is passed to ResultUtils.throwOnFailure before any cache work
        // begins.
        ResultUtils.throwOnFailure($result);
        ReuseCache cache = EcLynxNetReuseHandler.reuseCache;
        long now = System.currentTimeMillis();
        // The call only dereferences cache, so a null reuseCache throws NullPointerException here.
        cache.getClass();
        // Collect every entry whose expiry time has passed, then drop them in one call.
        List expiredKeys = new ArrayList();
        Iterator entries = cache.cache.snapshotEntries().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // The comparison is strict. With now at 1000, an entry expiring at 999 is removed and
            // one expiring at 1000 stays.
            if (((ReuseEntry) entry.getValue()).expireTime < now) {
                expiredKeys.add(entry.getKey());
            }
        }
        // When nothing has expired, removeKeys is skipped.
        if (!expiredKeys.isEmpty()) {
            cache.cache.removeKeys(expiredKeys);
        }
        Unit unit = Unit.INSTANCE;
        // The trace opened at the start is closed on the normal return path.
        TraceLogger.end(traceName);
        return unit;
    }
}
