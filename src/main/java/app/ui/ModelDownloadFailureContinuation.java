/*
 * Coroutine body that reports a model download failure through an optional callback, always with
 * an empty ModelVector and a false flag. create builds a copy that holds the same callback, and
 * invoke runs that copy at once with Unit as the resume value.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ILASDKError;
import com.bytedance.ilasdk.jni.ModelDownloadCallback;
import com.bytedance.ilasdk.jni.ModelVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.bytedance.ilasdk.material.internal.ModelManager$DownloadModels$4$1", f = "ModelManager.kt", l = {}, m = "invokeSuspend")
public final class ModelDownloadFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelDownloadCallback callback;

    public ModelDownloadFailureContinuation(ModelDownloadCallback modelDownloadCallback, Continuation<? super ModelDownloadFailureContinuation> continuation) {
        super(2, continuation);
        this.callback = modelDownloadCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy holds only the callback, so nothing else carries over between runs.
        return (Continuation<Unit>) (Continuation) new ModelDownloadFailureContinuation(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("ModelManager@75cd.DownloadModels$4$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so in that case the callback is never called.
        ResultUtils.throwOnFailure(obj);
        ModelDownloadCallback modelDownloadCallback = this.callback;
        // With a null callback the body does nothing apart from the trace calls.
        if (modelDownloadCallback != null) {
            modelDownloadCallback.Callback(ILASDKError.kILAModelDownloadFailure.swigValue(), new ModelVector(), false);
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("ModelManager@75cd.DownloadModels$4$1");
        return unit;
    }
}
