/*
 * Singleton SamplingPolicy2 holding a shared static Random and a mutable decided flag.
 */
package app.ui;

import java.util.Random;

public final class RandomSampler implements SamplingPolicy2 {
  public static final RandomSampler INSTANCE = new RandomSampler();
  public static final Random random = new Random();
  public boolean decided;
}
