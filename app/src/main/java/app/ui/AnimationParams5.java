/*
 * Immutable value holding a start and an end width, height and alpha for a transition; two
 * instances are equal and hash alike exactly when all six values match.
 */
package app.ui;

public final class AnimationParams5 {
  public final float sourceAlpha;
  public final int sourceHeight;
  public final int sourceWidth;
  public final float targetAlpha;
  public final int targetHeight;
  public final int targetWidth;

  /**
   * Argument order differs from the field order: both alphas come first, then source width and
   * height, then target width and height, so swapping two ints still compiles.
   */
  public AnimationParams5(float sourceAlpha, float targetAlpha, int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
    this.sourceWidth = sourceWidth;
    this.sourceHeight = sourceHeight;
    this.sourceAlpha = sourceAlpha;
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    this.targetAlpha = targetAlpha;
  }

  @Override
  public final int hashCode() {
    // Folds the six fields with multiplier 31 in width, height, alpha order; floats enter by their
    // bit pattern so the hash agrees with the Float.compare checks in equals.
    return (((((((((this.sourceWidth * 31) + this.sourceHeight) * 31) + Float.floatToIntBits(this.sourceAlpha)) * 31) + this.targetWidth) * 31) + this.targetHeight) * 31) + Float.floatToIntBits(this.targetAlpha);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AnimationParams5)) {
      return false;
    }
    AnimationParams5 animationParams5 = (AnimationParams5) obj;
    if (this.sourceWidth != animationParams5.sourceWidth) {
      return false;
    }
    if (this.sourceHeight != animationParams5.sourceHeight) {
      return false;
    }
    // Float.compare instead of != makes NaN equal to NaN and 0.0f unequal to -0.0f, matching
    // floatToIntBits in hashCode.
    if (Float.compare(this.sourceAlpha, animationParams5.sourceAlpha) != 0) {
      return false;
    }
    if (this.targetWidth != animationParams5.targetWidth) {
      return false;
    }
    if (this.targetHeight != animationParams5.targetHeight) {
      return false;
    }
    if (Float.compare(this.targetAlpha, animationParams5.targetAlpha) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    // The printed label reads AnimationParams, and the final string comes from
    // StringBuilderUtils.build applied to the filled builder.
    StringBuilder stringBuilder = StringBuilderUtils.obtain();
    return StringBuilderUtils.build(stringBuilder.append("AnimationParams(sourceWidth=").append(this.sourceWidth).append(", sourceHeight=").append(this.sourceHeight).append(", sourceAlpha=").append(this.sourceAlpha).append(", targetWidth=").append(this.targetWidth).append(", targetHeight=").append(this.targetHeight).append(", targetAlpha=").append(this.targetAlpha).append(')'));
  }
}
