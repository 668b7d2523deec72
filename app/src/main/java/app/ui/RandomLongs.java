package app.ui;
import kotlin.random.Random;

public final class RandomLongs {

    /**
     * @return A random long drawn between 4611686018427387903 and Long.MAX_VALUE
     */
    public static long nextLargeLong() {
        long min = 4_611_686_018_427_387_903L;
        long max = Long.MAX_VALUE;
        // min is below max, so the range passed is never empty.
        return Random.Default.nextLong(min, max);
    }
}
