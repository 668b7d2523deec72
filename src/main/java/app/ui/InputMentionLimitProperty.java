/*
 * Singleton property reference that returns an InputMentionConfig's inputMentionLimit boxed as an
 * Integer.
 */
package app.ui;

public final class InputMentionLimitProperty extends PropertyReference {
    public static final InputMentionLimitProperty INSTANCE = new InputMentionLimitProperty();

    @Override
    public final Object get(Object obj) {
        // Reads the same field as InputMentionLimitAltProperty, so both give equal values.
        return Integer.valueOf(((InputMentionConfig) obj).inputMentionLimit);
    }

    public InputMentionLimitProperty() {
        super(InputMentionConfig.class, "inputMentionLimit", "getInputMentionLimit()I", 0);
    }
}
