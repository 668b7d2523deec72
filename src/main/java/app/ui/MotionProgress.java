/*
 * Immutable snapshot of an animated value, with its target, a reversed flag and the start and end
 * of its range. Constructor arguments come in the order value, target, reversed, start, end.
 */
package app.ui;

public final class MotionProgress implements AnimatedFraction {
    public final float endValue;
    public final float startValue;
    public final float target;
    public final float value;
    public final boolean reversed;

    @Override
    public final Boolean isReversed() {
        return Boolean.valueOf(this.reversed);
    }

    @Override
    public final float getProgress() {
        // Fraction of the range covered: value 30 from 10 to 50 gives 0.5; equal start and end
        // divide by zero, giving infinity or NaN.
        return (this.value - this.startValue) / (this.endValue - this.startValue);
    }

    @Override
    public final Float getTarget() {
        return Float.valueOf(this.target);
    }

    @Override
    public final float getValue() {
        return this.value;
    }

    public MotionProgress(float f, float f2, boolean z, float f3, float f4) {
        this.value = f;
        this.target = f2;
        this.reversed = z;
        this.startValue = f3;
        this.endValue = f4;
    }
}
