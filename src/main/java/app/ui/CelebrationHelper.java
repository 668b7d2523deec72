/*
 * Holds the celebration config handler, fetched once from the app services when the class loads,
 * plus a null-safe integer-to-string helper.
 */
package app.ui;

public final class CelebrationHelper {

    public static final CelebrationConfigHandler configHandler;

    static {
        configHandler = AppServices.INSTANCE
                .getStoryCelebrationService()
                .getCelebrationConfigHandler();
    }

    public static final String integerToString(Integer value) {
        // A non-null value gives its decimal text, e.g. 42 gives "42"; null gives an empty string.
        return value != null ? value.toString() : "";
    }
}
