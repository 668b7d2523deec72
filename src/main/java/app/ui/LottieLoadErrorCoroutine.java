/*
 * Logs a failed animation load under the "MinisGuidanceSheetUtil" tag inside a two-argument
 * suspend lambda, quoting the exception's localized message. The exception is captured at
 * construction and carried to each copy that create makes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: MinisGuidanceSheetUtil.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.minis.utils.MinisGuidanceSheetUtil$loadLottieComposition$1$2", f = "MinisGuidanceSheetUtil.kt", l = {}, m = "invokeSuspend")
public final class LottieLoadErrorCoroutine extends SuspendLambdaBase implements Function2 {
    public final Exception exception;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LottieLoadErrorCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LottieLoadErrorCoroutine(Exception exception, CoroutineContinuation<? super LottieLoadErrorCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.exception = exception;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The receiver argument is ignored, so every copy logs the same captured exception.
        return (CoroutineContinuation) new LottieLoadErrorCoroutine(this.exception, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisGuidanceSheetUtil@389c.loadLottieComposition$1$2");
        SuspendIntrinsics.getCoroutineSuspended();
        // Throws before logging if the lambda is resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        int logLevel = LogConfig.level;
        // A null localized message appears as "null" inside the quotes, e.g. Failed to load
        // animation: "null".
        Logger3.log("MinisGuidanceSheetUtil",
                StringBuilderPool.releaseToString(StringBuilderPool.obtain().append("Failed to load animation: \"").append(this.exception.getLocalizedMessage())
                .append('"')));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MinisGuidanceSheetUtil@389c.loadLottieComposition$1$2");
        return unit;
    }
}
