/*
 * Coroutine body that loads the "template_eoy_camera_tab" Lottie animation from its asset path
 * while holding mvTabLock. invoke creates a new instance and runs invokeSuspend at once.
 * invokeSuspend locks, opens the asset file, parses it synchronously under the cache key
 * "template_eoy_camera_tab", and returns the LottieResult, or null if anything in the read threw.
 * The lock is released on both the normal and the exceptional path, and tracing brackets the whole
 * body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.integration.MvTemplateBottomTabModule$createBottomTabItem$2$1$result$1", f = "MvTemplateBottomTabModule.kt", l = {}, m = "invokeSuspend")
public final class MvTemplateTabLottieLoader extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("MvTemplateBottomTabModule@add5.createBottomTabItem$2$1$result$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        TemplateOperationManager.instance.getClass();
        // Held for the whole read, so other code taking mvTabLock does not run at the same time as
        // it.
        TemplateOperationManager.mvTabLock.lock();
        LottieResult lottieResult;
        try {
            Object result;
            try {
                CacheFileInputStream stream = new CacheFileInputStream(TemplateOperationManager.getAssetLottiePath("template_eoy_camera_tab.json"));
                try {
                    // A named cache key lets Lottie keep the parsed composition under that name
                    // for later lookups.
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, "template_eoy_camera_tab");
                } catch (Throwable readError) {
                    // Closes the stream with the error attached, then rethrows so the enclosing
                    // catch can record a failure.
                    CloseableKt.closeFinally(stream, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(stream, null);
                Result.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result.constructor_impl(result);
            }
            // A failure result is turned into null, so callers see null instead of an exception.
            lottieResult = (LottieResult) (Result.isFailure_impl(result) ? null : result);
        } catch (Throwable th2) {
            TemplateOperationManager.instance.getClass();
            TemplateOperationManager.mvTabLock.unlock();
            throw th2;
        }
        TemplateOperationManager.instance.getClass();
        TemplateOperationManager.mvTabLock.unlock();
        TraceLogger.end("MvTemplateBottomTabModule@add5.createBottomTabItem$2$1$result$1");
        return lottieResult;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new MvTemplateTabLottieLoader(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public MvTemplateTabLottieLoader(Continuation<? super MvTemplateTabLottieLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MvTemplateTabLottieLoader((Continuation) continuation);
    }
}
