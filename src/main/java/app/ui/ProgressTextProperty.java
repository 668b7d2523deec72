/*
 * Property reference that reads progressText from a BotCreationState, shared as a singleton
 * instance.
 */
package app.ui;

public final class ProgressTextProperty extends PropertyAccessorReference {

    public static final ProgressTextProperty INSTANCE = new ProgressTextProperty();

    public ProgressTextProperty() {
        super(BotCreationState.class, "progressText", "getProgressText()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object arg0) {
        // Casts the receiver, so any other type throws ClassCastException.
        return ((BotCreationState) arg0).progressText;
    }
}
