/*
 * Singleton property reference for InputMentionPanelStates.errorText. The signature names the
 * getErrorText accessor, but get reads the errorText field directly from the cast receiver.
 */
package app.ui;

public final class ErrorTextProperty extends PropertyReference {

    public static final ErrorTextProperty INSTANCE;

    public ErrorTextProperty() {
        super(InputMentionPanelStates.class, "errorText", "getErrorText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputMentionPanelStates) obj).errorText;
    }

    static {
        ErrorTextProperty property = new ErrorTextProperty();
        INSTANCE = property;
    }
}
