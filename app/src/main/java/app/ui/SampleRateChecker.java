package app.ui;
import kotlin.random.Random;

public final class SampleRateChecker {
    public static final int DEFAULT = 0;

    // Returns true with the given rate (1.0 = always), at a resolution of one in a million.
    public static boolean sample(float percent) {
        // For example, 0.25 scales to 250000, and draws up to and including that pass.
        float scaled = 1000000 * percent;
        int value = (int) scaled;
        // Rates of 1.0 or more skip the draw, and zero or negative rates always fail.
        if (value >= 1000000) {
            return true;
        }
        if (value <= 0) {
            return false;
        }
        try {
            return Random.Default.nextInt(0, 1000000) <= scaled;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
