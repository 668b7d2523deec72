/*
 * Coroutine body that parses a Lottie JSON file at a captured path and logs whether this worked
 * and how long it took. invokeSuspend records a start time, reads the file synchronously under the
 * cache key "eoy_create_tab_lottie", and wraps any throwable in a failure result. It then writes
 * one info log on the "CeleRepo" tag, for success or for failure. The parsed composition is not
 * returned; the body always returns Unit. invoke goes through create, which copies the path and
 * stores the scope in L$0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.preload.CelebrationRepo$preloadUIResource$2$1$1$onSuccessed$1", f = "CelebrationRepo.kt", l = {}, m = "invokeSuspend")
public final class CelebrationLottiePreloadLogger extends SuspendLambda implements Function2 {
    // Path of the Lottie JSON, captured at construction and copied into each instance made by
    // create.
    public final String $filePath;
    // Holds the coroutine scope passed to create; invokeSuspend does not read it.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("CelebrationRepo@2cdd.preloadUIResource$2$1$1$onSuccessed$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        // Start time for the logged cost; a start of 1000 and an end of 1045 log "cost = 45ms".
        long currentTimeMillis = System.currentTimeMillis();
        String filePath = this.$filePath;
        Object result;
        try {
            CacheFileInputStream stream = new CacheFileInputStream(filePath);
            try {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, "eoy_create_tab_lottie");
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
        String successPath = this.$filePath;
        // The success and failure checks are separate, but exactly one of them holds for a given
        // result, so exactly one message is logged.
        if (Result.isSuccess_impl(result)) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("[Lottie] create tab preload lottie success, filePath = ");
            sb.append(successPath);
            sb.append(", cost = ");
            sb.append(System.currentTimeMillis() - currentTimeMillis);
            sb.append("ms");
            ToolsLog.info(LogChannel.DEFAULT, "CeleRepo", StringBuilderUtils.release(sb));
        }
        String failurePath = this.$filePath;
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append("[Lottie] create tab preload lottie fail, filePath = ");
            sb2.append(failurePath);
            sb2.append(", cost = ");
            sb2.append(System.currentTimeMillis() - currentTimeMillis);
            // If the error has a null message, StringBuilder appends the text "null".
            sb2.append("ms, error = ");
            sb2.append(error.getMessage());
            ToolsLog.info(LogChannel.DEFAULT, "CeleRepo", StringBuilderUtils.release(sb2));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CelebrationRepo@2cdd.preloadUIResource$2$1$1$onSuccessed$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CelebrationLottiePreloadLogger) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CelebrationLottiePreloadLogger(String str, Continuation<? super CelebrationLottiePreloadLogger> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CelebrationLottiePreloadLogger celebrationLottiePreloadLogger = new CelebrationLottiePreloadLogger(this.$filePath, (Continuation) continuation);
        celebrationLottiePreloadLogger.L$0 = obj;
        return (Continuation<Unit>) (Continuation) celebrationLottiePreloadLogger;
    }
}
