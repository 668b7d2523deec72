/*
 * Coroutine body that fills EcSearchAiHistoryStore's in-memory history words and guess text from
 * its SearchAiHistoryCache. It runs without suspending. invoke creates a fresh instance through
 * create and runs it with Unit. Both fields are written even when the store has no cache.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.middle.ai.repo.EcSearchMiddleAICacheRepo$1", f = "EcSearchMiddleAICacheRepo.kt", l = {}, m = "invokeSuspend")
public final class EcSearchCacheInitCoroutine extends SuspendLambda implements Function2 {
    public final EcSearchAiHistoryStore repo;

    public EcSearchCacheInitCoroutine(EcSearchAiHistoryStore repo, Continuation<? super EcSearchCacheInitCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchMiddleAICacheRepo@3a42.<init>$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EcSearchAiHistoryStore repo = this.repo;
        List historyWordsList = null;
        SearchAiHistoryCache cache = repo.cache;
        // A null cache or a null result from loadHistory leaves historyWordsList null, which the
        // next step replaces.
        if (cache != null) {
            List loadHistoryWords = cache.loadHistory();
            if (loadHistoryWords != null) {
                historyWordsList = loadHistoryWords;
            }
        }
        if (historyWordsList == null) {
            // This fallback keeps historyWords from being left null, whether the cache is missing
            // or returned nothing.
            historyWordsList = FirebaseListIndex2.INSTANCE;
        }
        repo.historyWords = historyWordsList;
        EcSearchAiHistoryStore repo2 = this.repo;
        SearchAiHistoryCache cache2 = repo2.cache;
        // The cache is read again from the store; guessText is null when there is no cache.
        repo2.guessText = cache2 != null ? cache2.getGuessText() : null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcSearchMiddleAICacheRepo@3a42.<init>$1");
        return unit;
    }

    @Override
    public final Object invoke(Object create, Object completion) {
        return ((EcSearchCacheInitCoroutine) create(create, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object convert, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EcSearchCacheInitCoroutine(this.repo, (Continuation) completion);
    }
}
