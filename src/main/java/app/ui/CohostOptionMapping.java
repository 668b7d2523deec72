/*
 * Fills a table indexed by CohostOption ordinal that numbers QUICK_COHOST_TIMEOUT 1,
 * COMPRESS_TITLE_ICON 2 and COMPRESS_TITLE_ICON_IN_COHOST 3.
 */
package app.ui;

public final class CohostOptionMapping {
    public static final int[] cohostOptionMap;

    static {
        // A constant absent at runtime throws NoSuchFieldError. That error is swallowed, so its
        // slot stays 0 and the table is still published.
        int[] options = new int[CohostOption.values().length];
        try {
            options[CohostOption.QUICK_COHOST_TIMEOUT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            options[CohostOption.COMPRESS_TITLE_ICON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            options[CohostOption.COMPRESS_TITLE_ICON_IN_COHOST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        cohostOptionMap = options;
    }
}
