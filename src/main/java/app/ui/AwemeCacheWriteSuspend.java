/*
 * Background task that writes a batch of cached awemes and then trims the cache for one key.
 * invokeSuspend inserts the entities through the service's DAO and then calls trimCache. Any
 * Throwable from either step becomes a failure value that is only logged, so those errors never
 * escape and the body returns Unit. invoke builds a copy through create that holds the same
 * service, list and key, and runs it immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.aweme.optimize.AwemeCacheService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine continuation for the AwemeCacheService background write.
 * Stores the awemes through the DAO, trims the cache and logs any failure.
 *
 * Reference: AwemeCacheService$cacheAwemesInLocal$1
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.aweme.optimize.AwemeCacheService$cacheAwemesInLocal$1",
    f = "AwemeCacheService.kt",
    l = {},
    m = "invokeSuspend"
)
public final class AwemeCacheWriteSuspend extends SuspendLambda
        implements Function2 {

    public final AwemeCacheService service;
    public final List<AwemeCacheEntity> entities;
    public final String cacheKey;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AwemeCacheService@66f6.cacheAwemesInLocal$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Object obj;
        try {
            AwemeCacheDao dao = service.getDao();
            // A null DAO skips only the insert; trimCache still runs for the key.
            if (dao != null) {
                dao.insertAwemes(entities);
            }
            service.trimCache(cacheKey);
            obj = Unit.INSTANCE;
            // Both branches yield the same shape, Unit or a ResultFailure, so the check below can
            // pick out the error without a second catch.
            ResultHelper.constructorImpl(obj);
        } catch (Throwable e) {
            obj = new ResultFailure(e);
            ResultHelper.constructorImpl(obj);
        }
        Throwable exc = ResultHelper.exceptionOrNullImpl(obj);
        if (exc != null) {
            int level = LogConfig.level;
            // Only the message is logged, so the stack trace is dropped.
            AppLogger.logError("AwemeCacheNetworkInterceptor",
                "cacheAwemesInLocal error:" + exc.getMessage());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AwemeCacheService@66f6.cacheAwemesInLocal$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AwemeCacheWriteSuspend) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public AwemeCacheWriteSuspend(AwemeCacheService service, List<AwemeCacheEntity> entities,
            String cacheKey, Continuation<? super AwemeCacheWriteSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.service = service;
        this.entities = entities;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // The same list reference is passed on, so the copy inserts exactly what was captured.
        return (Continuation<Unit>) (Continuation) new AwemeCacheWriteSuspend(service, entities, cacheKey, (Continuation) continuation);
    }
}
