/*
 * Singleton property reference that reads greetingCardState from a GreetingCardPageState, so the
 * field can be selected by reference.
 */
package app.ui;

public final class GreetingCardStateProperty extends PropertyReference {

    public static final GreetingCardStateProperty INSTANCE = new GreetingCardStateProperty();

    public GreetingCardStateProperty() {
        super(GreetingCardPageState.class, "greetingCardState", "getGreetingCardState()Lcom/ss/android/ugc/aweme/model/GreetingCardState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast directly, so an object of another type throws ClassCastException.
        return ((GreetingCardPageState) obj).greetingCardState;
    }
}
