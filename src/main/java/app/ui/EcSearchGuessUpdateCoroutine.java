/*
 * Coroutine body that persists a guess text string for EcSearchAiHistoryStore into its cache's
 * Keva under the cache's guess key. It runs without suspending, and create copies both the store
 * and the text, so each invoke writes the same value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.middle.ai.repo.EcSearchMiddleAICacheRepo$updateGuessData$1", f = "EcSearchMiddleAICacheRepo.kt", l = {}, m = "invokeSuspend")
public final class EcSearchGuessUpdateCoroutine extends SuspendLambda implements Function2 {
    public final EcSearchAiHistoryStore repo;
    public final String text;

    public EcSearchGuessUpdateCoroutine(EcSearchAiHistoryStore repo, String guessData, Continuation<? super EcSearchGuessUpdateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repo = repo;
        this.text = guessData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcSearchMiddleAICacheRepo@3a42.updateGuessData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        SearchAiHistoryCache cache = this.repo.cache;
        // With no cache on the store, the text is not saved anywhere and the coroutine just
        // returns.
        if (cache != null) {
            String guessData = this.text;
            // Any Throwable from storeString is caught and wrapped, so a failed write does not
            // fail the coroutine and the caller still gets Unit.
            try {
                cache.keva.storeString(cache.guessKey, guessData);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcSearchMiddleAICacheRepo@3a42.updateGuessData$1");
        return unit;
    }

    @Override
    public final Object invoke(Object create, Object completion) {
        return ((EcSearchGuessUpdateCoroutine) create(create, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object convert, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EcSearchGuessUpdateCoroutine(this.repo, this.text, (Continuation) completion);
    }
}
