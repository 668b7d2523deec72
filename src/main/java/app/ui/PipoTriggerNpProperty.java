/*
 * Property reference to NonPersonalizedState.triggerNP: get reads and set writes the Boolean field
 * on the given receiver.
 */
package app.ui;

public final class PipoTriggerNpProperty extends MutablePropertyRef {
    public static final PipoTriggerNpProperty INSTANCE = new PipoTriggerNpProperty();

    @Override
    public final Object get(Object s) {
        // The receiver must be a NonPersonalizedState, or the cast throws ClassCastException.
        return ((NonPersonalizedState) s).triggerNP;
    }

    @Override
    public final void set(Object s, Object value) {
        ((NonPersonalizedState) s).triggerNP = (Boolean) value;
    }

    public PipoTriggerNpProperty() {
        super(NonPersonalizedState.class, "triggerNP", "getTriggerNP()Ljava/lang/Boolean;", 0);
    }
}
