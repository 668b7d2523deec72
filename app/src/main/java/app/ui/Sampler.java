package app.ui;

import java.security.SecureRandom;
import java.util.Random;

public final class Sampler {
    // ratio is out of 10000: 0 or less never samples, 10000 or more always does.
    public static boolean sample(int ratio) {
        if (ratio <= 0) {
            return false;
        }
        if (ratio >= 10000) {
            return true;
        }
        // Draws 0 to 9999, so a ratio of 2500 samples about 25% of calls.
        Random random = new SecureRandom();
        int value = random.nextInt(10000);
        return (long)value < (long)ratio;
    }
}
