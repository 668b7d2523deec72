/*
 * A field rule whose match test ignores both strings and always returns true.
 */
package app.ui;

public final class AlwaysMatchRule implements FieldRule {
    public static final AlwaysMatchRule INSTANCE = new AlwaysMatchRule();

    @Override
    public boolean matches(String str, String str2) {
        return true;
    }
}
