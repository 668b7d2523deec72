/*
 * Single-argument suspend lambda that jumps the owning animatable straight to a composition,
 * progress and iteration, and stops playback. invoke builds a fresh copy through create and runs
 * it at once. invokeSuspend rethrows a failed prior result, then writes the composition state,
 * progress, iteration and a false playing flag, and finally resets the last frame time if asked.
 * No step suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.airbnb.lottie.compose.LottieAnimatableImpl$snapTo$2", f = "LottieAnimatable.kt", l = {}, m = "invokeSuspend")
// file: com.airbnb.lottie.compose.LottieAnimatableImpl$snapTo$2
public final class LottieSnapToContinuation extends SuspendLambdaBase implements Function1 {
  public final AnimationComposition $composition;
  public final boolean $resetLastUpdateTime;
  public final float $speed;
  public final int $wholeProgress;
  public final LottieAnimatableControllerImpl this$0;

  // The float is stored in $speed, the int in $wholeProgress and the boolean in
  // $resetLastUpdateTime.
  public LottieSnapToContinuation(LottieAnimatableControllerImpl pLottieAnimatableImpl, AnimationComposition pLottieComposition, float pF, int pI, boolean pBoolean,
      SuspendContinuation<? super LottieSnapToContinuation> $completion) {
    // Arity 1 matches the Function1 interface.
    super( 1, (SuspendContinuation) $completion);
    this.this$0 = pLottieAnimatableImpl;
    this.$composition = pLottieComposition;
    this.$speed = pF;
    this.$wholeProgress = pI;
    this.$resetLastUpdateTime = pBoolean;
  }

  @Override
  public final Object invoke(Object pContinuation) {
    return ((BaseContinuation) (Object) create((SuspendContinuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("LottieAnimatableImpl@d59c.snapTo$2");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwIfFailed($result);
    ((SnapshotMutableValue) this.this$0.compositionState).setValue(this.$composition);
    // The value held as $speed is what becomes the progress.
    this.this$0.setProgress(this.$speed);
    // $wholeProgress is stored as the iteration.
    this.this$0.setIteration(this.$wholeProgress);
    // Playback is stopped so the animation stays on the frame it was set to.
    this.this$0.setPlaying(false);
    // Long.MIN_VALUE is written as the last frame time only on request; otherwise the previous
    // timestamp is kept.
    if(this.$resetLastUpdateTime) {
      WritableValue lastFrameTime = this.this$0.lastFrameTimeNs;
      ((SnapshotMutableValue) lastFrameTime).setValue(Long.MIN_VALUE );
    }
    TraceLogger.end("LottieAnimatableImpl@d59c.snapTo$2");
    return Unit.INSTANCE;
  }

  @Override
  public final SuspendContinuation<Unit> create(SuspendContinuation<?> pContinuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation)
        new LottieSnapToContinuation(this.this$0, this.$composition, this
            .$speed, this.$wholeProgress, this.$resetLastUpdateTime, (SuspendContinuation)pContinuation);
  }
}
