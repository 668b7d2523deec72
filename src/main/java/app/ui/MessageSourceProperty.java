/*
 * A Kotlin property reference to BusinessLeadInfoState.messageSource. The third constructor
 * argument is its JVM getter signature.
 */
package app.ui;

public final class MessageSourceProperty extends NamedPropertyReference {
    public static final MessageSourceProperty INSTANCE = new MessageSourceProperty();

    public MessageSourceProperty() {
        super(BusinessLeadInfoState.class, "messageSource", "getMessageSource()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts blindly, so any object other than BusinessLeadInfoState throws ClassCastException.
        return ((BusinessLeadInfoState) obj).messageSource;
    }
}
