/*
 * Runs a captured block inside a Kotlin suspend lambda and swallows anything it throws, so the
 * body returns Unit whether or not the block fails. The block's outcome is wrapped in a success or
 * failure Result value that is then dropped.
 */
package app.ui;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.ui.BaseAvatarImageExecutor$launchWithCatch$1", f = "BaseAvatarImageExecutor.kt", l = {}, m = "invokeSuspend")
public final class LaunchWithCatchCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> block;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseAvatarImageExecutor@aad7.launchWithCatch$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only the incoming Result is checked before the try, so a failure passed in still
        // propagates.
        ResultKt.throwOnFailure(result);
        // Any Throwable from the block, errors included, is caught here and reaches neither the
        // caller nor the continuation.
        try {
            this.block.invoke();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            // The failure Result is built and not kept, so the caught exception goes no further.
            Result2.constructor_impl(new Result.Failure(throwable));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseAvatarImageExecutor@aad7.launchWithCatch$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LaunchWithCatchCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LaunchWithCatchCoroutine(Function0<Unit> block, Continuation<? super LaunchWithCatchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.block = block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchWithCatchCoroutine(this.block, (Continuation) continuation);
    }
}
