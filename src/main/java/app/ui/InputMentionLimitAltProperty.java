/*
 * Singleton property reference that reads the int inputMentionLimit of an InputMentionConfig and
 * boxes it as an Integer.
 */
package app.ui;

public final class InputMentionLimitAltProperty extends PropertyReference {
    public static final InputMentionLimitAltProperty INSTANCE = new InputMentionLimitAltProperty();

    @Override
    public final Object get(Object obj) {
        // A non-InputMentionConfig argument fails the cast with ClassCastException.
        return Integer.valueOf(((InputMentionConfig) obj).inputMentionLimit);
    }

    public InputMentionLimitAltProperty() {
        super(InputMentionConfig.class, "inputMentionLimit", "getInputMentionLimit()I", 0);
    }
}
