/*
 * Maps progress to a staircase of discrete levels, with mode choosing whether jumps fall at step
 * starts, ends, both or neither.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class StepInterpolator implements Interpolator {
  public final int steps;
  public final int mode;

  public StepInterpolator(int steps, int mode) {
    this.steps = steps;
    this.mode = mode;
  }

  // 1=jump-start, 2=jump-end, 3=jump-none, 4=jump-both
  @Override
  public final float getInterpolation(float input) {
    float output;
    switch (this.mode) {
      case 1:
        // Adding 1 moves each jump to its step's start: 4 steps at input 0.3 gives 2, so 0.5.
        output = (float) ((int) (((float) this.steps) * input) + 1);
        if (output > ((float) this.steps)) {
          output = (float) this.steps;
          break;
        }
        break;
      case 2:
        output = (float) ((int) (((float) this.steps) * input));
        // Input 1.0 would reach steps exactly; subtracting one holds the result below 1.0.
        if (output == ((float) this.steps)) {
          output -= 1.0f;
          break;
        }
        break;
      case 3:
        output = (float) ((int) (((float) this.steps) * input));
        if (output == ((float) this.steps)) {
          output -= 1.0f;
        }
        // Dividing by steps-1 puts the first level at 0 and the last at 1.
        return output / ((float) (this.steps - 1));
      case 4:
        output = (float) ((int) (((float) this.steps) * input) + 1);
        if (output > ((float) this.steps)) {
          output = (float) this.steps;
        }
        // Dividing by steps+1 keeps every level above 0 and below 1.
        return output / ((float) (this.steps + 1));
      default:
        return 0.0f;
    }
    return output / ((float) this.steps);
  }
}
