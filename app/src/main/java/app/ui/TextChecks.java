package app.ui;

/** Checks on a text that may be null: whether it holds any characters, or only blanks. */
public final class TextChecks {
    private TextChecks() {
    }

    /** Whether text is not null and holds at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean hasText(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isValid(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean hasContent(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isPresent(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isNotNullOrEmpty(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return !isNotEmpty(text);
    }

    /** Whether text is null or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
