/*
 * Resumption frame for requestCameraInfo on AITheaterProfileDataComponent. When resumed, it stores
 * the incoming result, flags itself in label and calls requestCameraInfo again with itself as the
 * continuation. The suspension marker passes straight through, and any other value is boxed as a
 * Result before it is returned.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.profile.management.core.AITheaterProfileDataComponent", f = "AITheaterProfileDataComponent.kt", l = {125}, m = "requestCameraInfo-IoAF18A")
public final class CameraInfoRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AITheaterProfileDataComponent component;

    public CameraInfoRequestContinuation(AITheaterProfileDataComponent aITheaterProfileDataComponent, Continuation<? super CameraInfoRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.component = aITheaterProfileDataComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterProfileDataComponent@6e1f.requestCameraInfo$1");
        // Keeps the resume value on this frame, where requestCameraInfo can read it back.
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed when it goes back into
        // requestCameraInfo; label 1, for example, becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object cameraInfo = this.component.requestCameraInfo(this);
        // The marker is returned unboxed so the caller sees that the work is still pending; only a
        // finished value is wrapped.
        if (cameraInfo == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("AITheaterProfileDataComponent@6e1f.requestCameraInfo$1");
            return cameraInfo;
        }
        Result result2 = Result.box_impl(cameraInfo);
        TraceLogger.end("AITheaterProfileDataComponent@6e1f.requestCameraInfo$1");
        return result2;
    }
}
