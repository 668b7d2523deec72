package app.ui;

/**
 * Utility function for testing whether two float values are approximately equal.
 */
public final class FloatApproxUtil {
    private static final float PLAYBACK_SPEED_EPSILON = 0.01f;

    /** Returns whether the two values differ by less than 0.01. */
    public static boolean isAlmostEqual(final float a, final float b) {
        // Strict less-than against 0.01, so 1.0 and 1.005 count as equal but 1.0 and 1.1 do not.
        return Math.abs(a - b) < PLAYBACK_SPEED_EPSILON;
    }
}
