/*
 * Read-only view of an animation: iteration count, clip range, composition, progress and speed,
 * plus a Float through ValueHolder.
 */
package app.ui;

public abstract interface LottieAnimatableState extends ValueHolder<Float> {

  public abstract int getIterationCount();

  public abstract FloatRange2 getClipSpec();

  public abstract AnimationComposition getComposition();

  public abstract float getProgress();

  public abstract float getSpeed();
}
