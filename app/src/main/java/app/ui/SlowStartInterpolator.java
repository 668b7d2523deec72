package app.ui;

import android.animation.TimeInterpolator;

// Piecewise-linear curve: steeper over the first third, flatter afterwards.
public final class SlowStartInterpolator implements TimeInterpolator {
  public static final SlowStartInterpolator INSTANCE = new SlowStartInterpolator();

  @Override
  public final float getInterpolation(final float x) {
    // The two pieces meet at x = 1/3, both giving 0.5, and x = 1 maps to 1.
    if (x < 1.0f / 3.0f) {
      return x * 1.5f;
    }
    return 0.75f * x + 0.25f;
  }
}
