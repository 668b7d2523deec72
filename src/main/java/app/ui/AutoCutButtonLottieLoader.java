/*
 * Coroutine body that loads the auto-cut album button Lottie animation from its asset path while
 * holding albumButtonLock. invoke builds a fresh instance and runs invokeSuspend directly.
 * invokeSuspend takes the lock, parses the JSON synchronously under the cache key
 * "auto_cut_album_button_lottie", and returns the LottieResult, or null if reading or parsing
 * threw. The lock is released on both the normal and the exceptional path.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.AutoCutButton$initView$2$result$1", f = "AutoCutButton.kt", l = {}, m = "invokeSuspend")
public final class AutoCutButtonLottieLoader extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("AutoCutButton@cde0.initView$2$result$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        TemplateOperationManager.instance.getClass();
        // Held across the whole read, so other code that takes albumButtonLock does not run at the
        // same time as the read.
        TemplateOperationManager.albumButtonLock.lock();
        LottieResult lottieResult;
        try {
            Object result;
            try {
                CacheFileInputStream stream = new CacheFileInputStream(TemplateOperationManager.getAssetLottiePath("auto_cut_album_button_lottie.json"));
                try {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, "auto_cut_album_button_lottie");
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
            // A failed read yields null instead of an exception, so callers must handle a null
            // LottieResult.
            lottieResult = (LottieResult) (Result.isFailure_impl(result) ? null : result);
        } catch (Throwable th2) {
            TemplateOperationManager.instance.getClass();
            TemplateOperationManager.albumButtonLock.unlock();
            throw th2;
        }
        TemplateOperationManager.instance.getClass();
        TemplateOperationManager.albumButtonLock.unlock();
        TraceLogger.end("AutoCutButton@cde0.initView$2$result$1");
        return lottieResult;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new AutoCutButtonLottieLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public AutoCutButtonLottieLoader(Continuation<? super AutoCutButtonLottieLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoCutButtonLottieLoader((Continuation) continuation);
    }
}
