/*
 * Adds two suspending commands to the read-only animation state. One animates to a progress value.
 * The other plays a composition with settings that include a float range and an IterationMode.
 */
package app.ui;

import kotlin.Unit;

public interface LottieAnimatableController extends LottieAnimatableState {
  public Object animateToProgress(AnimationComposition paramLottieComposition, float paramFloat, int paramInt, boolean paramBoolean, SuspendContinuation<? super Unit> paramContinuation);

  public Object animateComposition(AnimationComposition paramLottieComposition, int paramInt1, int paramInt2, boolean paramBoolean1, float paramFloat1, FloatRange2 paramFloatRange, float paramFloat2, boolean paramBoolean2, IterationMode paramIterationMode, boolean paramBoolean3, SuspendContinuation paramContinuation);
}
