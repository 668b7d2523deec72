/*
 * Singleton IdentifiedItem whose getId returns the fixed string "long_press".
 */
package app.ui;

public final class LongPressButtonId implements IdentifiedItem {
    public static final LongPressButtonId INSTANCE = new LongPressButtonId();

    @Override
    public final String getId() {
        return "long_press";
    }
}
