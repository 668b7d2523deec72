/*
 * Coroutine body that writes EcSearchAiHistoryStore's in-memory history words to its cache as
 * JSON, so the Keva copy matches the list held in memory. It runs without suspending; invoke
 * creates a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.bean.EcSearchAIHistoryWord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.middle.ai.repo.EcSearchMiddleAICacheRepo$syncLocalHistoryWords$1", f = "EcSearchMiddleAICacheRepo.kt", l = {}, m = "invokeSuspend")
public final class EcSearchHistorySyncCoroutine extends SuspendLambda implements Function2 {
    public final EcSearchAiHistoryStore repo;

    public EcSearchHistorySyncCoroutine(EcSearchAiHistoryStore repo, Continuation<? super EcSearchHistorySyncCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchMiddleAICacheRepo@3a42.syncLocalHistoryWords$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EcSearchAiHistoryStore repo = this.repo;
        SearchAiHistoryCache cache = repo.cache;
        if (cache != null) {
            // The list is read when the coroutine runs, so changes made to historyWords before
            // then are included.
            List<EcSearchAIHistoryWord> rawData = repo.historyWords;
            // Serialization and storage errors are caught and wrapped, so the coroutine completes
            // normally either way.
            try {
                // Serialized with the cache's listType, so Gson writes with the list's generic
                // element type.
                String json = GsonHelper2.getGson().toJson(rawData, cache.listType);
                Unit unit;
                // A null JSON result skips the write and leaves the stored string unchanged.
                if (json != null) {
                    cache.keva.storeString(cache.historyKey, json);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                Result2.constructor_impl(unit);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcSearchMiddleAICacheRepo@3a42.syncLocalHistoryWords$1");
        return unit;
    }

    @Override
    public final Object invoke(Object create, Object completion) {
        return ((EcSearchHistorySyncCoroutine) create(create, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object convert, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EcSearchHistorySyncCoroutine(this.repo, (Continuation) completion);
    }
}
