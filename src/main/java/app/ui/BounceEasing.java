/*
 * Bounce easing: bounceOut maps progress x to an eased value using four parabola segments, all
 * with curvature 7.5625.
 */
package app.ui;

public final class BounceEasing
    implements Easing
{
    @Override
    public final float bounceOut(float x)
    {
        // Worked values: x = 0.5 falls in the second segment and gives about 0.7656, and x = 1
        // gives 1.0 from the last segment.
        if (x < 0.36363637f) {
            return 7.5625f * x * x;
        } else if (x < 0.72727275f) {
            float newX = x - 0.54545456f;

            return 7.5625f * newX * newX + 0.75f;
        } else if (x < 0.90909094f) {
            float newX = x - 0.8181818f;

            return 7.5625f * newX * newX + 0.9375f;
        } else {
            float newX = x - 0.95454544f;

            return 7.5625f * newX * newX + 0.984375f;
        }
    }
}
