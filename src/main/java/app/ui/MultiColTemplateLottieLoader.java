/*
 * Coroutine body that loads a template's Lottie JSON, chosen by a cache key, while holding a lock
 * for that key. invokeSuspend takes the lock from TemplateOperationManager.getLock for
 * TemplateKeyInfo and the key. It reads the JSON path for the same pair, parses it synchronously
 * and returns the LottieResult, or null on failure. The lock is looked up again to unlock it on
 * both paths, so the code relies on getLock returning the same lock object for the same arguments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemv.MultiColTemplateScene$getLottieView$1$result$1", f = "MultiColTemplateScene.kt", l = {}, m = "invokeSuspend")
public final class MultiColTemplateLottieLoader extends SuspendLambda implements Function2 {
    // Key that picks the template's lock and Lottie file; create passes it on to each new
    // instance.
    public final String $cacheKey;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("MultiColTemplateScene@5338.getLottieView$1$result$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        TemplateOperationManager.instance.getClass();
        // Locks per key, so loads for different templates do not block each other while loads for
        // the same key run one at a time.
        TemplateOperationManager.getLock(TemplateKeyInfo.INSTANCE, this.$cacheKey).lock();
        LottieResult lottieResult;
        try {
            Object result;
            try {
                CacheFileInputStream stream = new CacheFileInputStream(TemplateOperationManager.getLottieJsonPath(TemplateKeyInfo.INSTANCE, this.$cacheKey));
                try {
                    // With a null cache key, Lottie does not store the parsed composition in its
                    // cache, so each call parses the file again.
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, (String) null);
                } catch (Throwable readError) {
                    CloseableKt.closeFinally(stream, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(stream, null);
                Result.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result.constructor_impl(result);
            }
            // Any read or parse failure becomes null instead of propagating.
            lottieResult = (LottieResult) (Result.isFailure_impl(result) ? null : result);
        } catch (Throwable th) {
            TemplateOperationManager.instance.getClass();
            TemplateOperationManager.getLock(TemplateKeyInfo.INSTANCE, this.$cacheKey).unlock();
            throw th;
        }
        TemplateOperationManager.instance.getClass();
        TemplateOperationManager.getLock(TemplateKeyInfo.INSTANCE, this.$cacheKey).unlock();
        TraceLogger.end("MultiColTemplateScene@5338.getLottieView$1$result$1");
        return lottieResult;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MultiColTemplateLottieLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public MultiColTemplateLottieLoader(String str, Continuation<? super MultiColTemplateLottieLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$cacheKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultiColTemplateLottieLoader(this.$cacheKey, (Continuation) continuation);
    }
}
