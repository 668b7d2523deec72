/*
 * Coroutine body that loads animation bytes into the scene's player view and plays them once.
 * create builds a fresh copy carrying the same scene, failure listener, bytes and path, and invoke
 * creates that copy and runs its body with Unit. The body then takes the view from the scene; if
 * it exists, the body wires the failure listener, loads the animation from the byte array under
 * the given path, disables repeats, caps the last frame once the composition loads and starts
 * playback. It never suspends, and the trace is closed on its single exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene$initView$3$1", f = "EPAICreateSelectMaterialScene.kt", l = {}, m = "invokeSuspend")
public final class AnimationSetupSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final byte[] $data;
    public final ResultListener<Throwable> $exceptionListener;
    public final String $path;
    public final EPAICreateSelectMaterialScene this$0;

    public AnimationSetupSuspendLambda(EPAICreateSelectMaterialScene scene, ResultListener<Throwable> exceptionListener, byte[] data, String path, CoroutineContinuation<? super AnimationSetupSuspendLambda> continuation) {
        super(2, continuation);
        this.this$0 = scene;
        this.$exceptionListener = exceptionListener;
        this.$data = data;
        this.$path = path;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // The first argument is dropped; each run gets its own copy of the captured values tied to
        // the new continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AnimationSetupSuspendLambda(this.this$0, this.$exceptionListener, this.$data, this.$path, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AnimationSetupSuspendLambda) (Object) create(object, (CoroutineContinuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateSelectMaterialScene@65c4.initView$3$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        LottiePlayerView it = (LottiePlayerView) this.this$0.lottieView.getValue();
        // When the view value is null nothing is played, yet the body still completes with Unit
        // and closes the trace.
        if (it != null) {
            ResultListener<Throwable> listener = $exceptionListener;
            byte[] data = $data;
            String path = $path;
            it.setFailureListener(listener);
            // The array is wrapped in a new stream for each call, so the same bytes can be loaded
            // again by a later run.
            it.setAnimation(new ByteArrayInputStream(data), path);
            // A repeat count of zero plays the animation through once without looping.
            it.setRepeatCount(0);
            // Once the composition loads, this listener limits playback to its last frame; for
            // example, a 60-frame composition stops at frame 59.
            it.addLottieOnCompositionLoadedListener(new LottieMaxFrameListener(it));
            it.playAnimation();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EPAICreateSelectMaterialScene@65c4.initView$3$1");
        return unit;
    }
}
