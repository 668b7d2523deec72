package app.ui;

public final class NumberFormatHelper {
    /**
     * 10^0 through 10^9, every power of ten that fits in an int.
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    /**
     * Writes the '0' pad to appendable and value to sb. When both are the same builder, 7 gives
     * "07" and 12 gives "12".
     */
    public static final void appendTwoDigits(Appendable appendable, StringBuilder sb, int value) {
        try {
            if (value < 10) {
                appendable.append('0');
            }
            sb.append(value);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
