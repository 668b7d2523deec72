package app.ui;

/** Clamping under the name that the files call; they round with kotlin.math.MathKt itself. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
