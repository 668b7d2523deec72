/*
 * Records that the noise capsule was shown, then stops noise detection. create rebinds the
 * captured view model to a new completion, and invoke runs the body with Unit. The body never
 * suspends.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Body of the suspend lambda in NoiseSuppressionViewModel.onCapsuleShow(): counts the capsule show and stores its time.
@DebugInfo(c = "com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel$onCapsuleShow$1", f = "NoiseSuppressionViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoiseCapsuleShowJob extends SuspendLambdaBase implements Function2 {
    public NoiseCapsuleShowJob(NoiseSuppressionViewModel viewModel, CoroutineContinuation<? super NoiseCapsuleShowJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.model = viewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        return new NoiseCapsuleShowJob(this.model, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoiseCapsuleShowJob) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NoiseSuppressionViewModel@722f.onCapsuleShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Preference<Integer> countPreference = SettingsHolder9.showCount;
        Integer value = countPreference.get();
        // An unset count counts as 0, so the first show stores 1, and a stored 2 becomes 3.
        int next = value != null ? value : 0;
        // The read and write are separate calls, so the increment is not atomic between concurrent
        // shows.
        countPreference.set(BoxingUtils.boxInt(next + 1));
        // The show time is the wall-clock milliseconds taken after the count is stored.
        SettingsHolder9.showTime.set(BoxingUtils.boxLong(System.currentTimeMillis()));
        // Detection stops only after both preferences are written.
        this.model.stopNoiseDetect();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NoiseSuppressionViewModel@722f.onCapsuleShow$1");
        return unit;
    }

    public final NoiseSuppressionViewModel model;

}
