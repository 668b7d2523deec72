/*
 * Coroutine body that deletes the saved shake screenshot file from the shake capture directory. It
 * also removes the base64 copy stored under "shake_screen_shot", which undoes what
 * ShakeCaptureUtils.saveScreenshot writes. It runs to the end without suspending, inside a trace
 * section.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shake.ShakeExtKt$clearShakeCapture$1", f = "ShakeExt.kt", l = {}, m = "invokeSuspend")
public final class ClearShakeCaptureCoroutine extends SuspendLambda implements Function2<LambdaScope, Continuation<? super Unit>, Object> {
    public ClearShakeCaptureCoroutine(Continuation<? super ClearShakeCaptureCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the given continuation. The instance holds no
        // other state.
        return (Continuation<Unit>) (Continuation) new ClearShakeCaptureCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(LambdaScope lambdaScope, Continuation<? super Unit> continuation) {
        // Makes a new instance and runs its body directly, with Unit as the resume value.
        return ((SuspendBlock) create(lambdaScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ShakeExtKt@6266.clearShakeCapture$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so no cleanup happens in that
        // case.
        ResultUtils.throwOnFailure(obj);
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        appContextHolder.getClass();
        File shakeCaptureDir = CommonUtils.getShakeCaptureDir(AppContextHolder.getAppContext());
        File localFile = new LocalFile(shakeCaptureDir, "shake_global_shot.png");
        // A missing file is not an error. The result of delete is not checked.
        if (localFile.exists()) {
            localFile.delete();
        }
        // The stored entry is removed whether or not the file existed.
        StoreProvider.get(AppContextHolder.getAppContext()).remove("shake_screen_shot");
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ShakeExtKt@6266.clearShakeCapture$1");
        return unit;
    }
}
