package app.ui;

public final class NumberFormatHelper {
    /**
     * 10^0 through 10^9, every power of ten that fits in an int.
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    /**
     * Writes the '0' pad to appendable and i to sb. When both are the same builder, 7 gives "07"
     * and 12 gives "12".
     */
    public static final void appendTwoDigits(Appendable appendable, StringBuilder sb, int i) {
        try {
            if (i < 10) {
                appendable.append('0');
            }
            sb.append(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
