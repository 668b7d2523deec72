package app.ui;

/**
 * Text checks shared by many pages.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
