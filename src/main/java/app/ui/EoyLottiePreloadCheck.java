/*
 * Coroutine body that reports, as a Boolean, whether the "eoy_create_tab_lottie" animation is
 * available. It first asks CacheRegistry2 for a composition cached under that key and returns TRUE
 * at once if one is found. Otherwise it looks up the file path, parses the JSON synchronously
 * under the same key, and returns TRUE only if a composition was produced. A missing path, a read
 * error or a result with no value each give FALSE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.editorpro.EditorTabContainerScene$Companion$preloadEoyLottie$2", f = "EditorTabContainerScene.kt", l = {}, m = "invokeSuspend")
public final class EoyLottiePreloadCheck extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("EditorTabContainerScene$Companion@4fe1.preloadEoyLottie$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        // The early return skips file I/O when the composition is already cached; the trace is
        // ended on this path too.
        Object cachedComposition = CacheRegistry2.instance.getCachedComposition("eoy_create_tab_lottie");
        if (cachedComposition != null) {
            Boolean instance = Boolean.TRUE;
            TraceLogger.end("EditorTabContainerScene$Companion@4fe1.preloadEoyLottie$2");
            return instance;
        }
        Object composition = null;
        Object result;
        try {
            CelebrationResourceUtil.INSTANCE.getClass();
            String filePath = CelebrationResourceUtil.getEoyLottieFilePath();
            // With no path there is nothing to parse; result stays null, which counts as a success
            // but gives a null LottieResult below.
            if (filePath == null) {
                result = null;
            } else {
                CacheFileInputStream stream = new CacheFileInputStream(filePath);
                try {
                    result = LottieCompositionFactory.fromJsonInputStreamSync(stream, "eoy_create_tab_lottie");
                } catch (Throwable readError) {
                    CloseableKt.closeFinally(stream, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(stream, null);
            }
            Result.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        // Failure results and the null-path case both leave composition null, so the method
        // returns FALSE.
        LottieResult lottieResult = (LottieResult) (Result.isFailure_impl(result) ? null : result);
        if (lottieResult != null) {
            composition = lottieResult.value;
        }
        Boolean instance2 = Boolean.valueOf(composition != null);
        TraceLogger.end("EditorTabContainerScene$Companion@4fe1.preloadEoyLottie$2");
        return instance2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new EoyLottiePreloadCheck(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public EoyLottiePreloadCheck(Continuation<? super EoyLottiePreloadCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EoyLottiePreloadCheck((Continuation) continuation);
    }
}
