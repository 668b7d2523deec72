/*
 * Matches when either string is null or empty; it fails only when both hold text.
 */
package app.ui;

public final class MissingFieldRule implements FieldRule {
    public static final MissingFieldRule INSTANCE = new MissingFieldRule();

    @Override
    public boolean matches(String str, String str2) {
        return str == null || str.length() == 0 || (str2 == null || str2.length() == 0);
    }
}
