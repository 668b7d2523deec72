/*
 * Property reference that reads the exitEvent value of a ManageTopicsContentState; get expects
 * that state type.
 */
package app.ui;

public final class ExitEventProperty extends StatePropertyReference {
    public static final ExitEventProperty INSTANCE = new ExitEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((ManageTopicsContentState) obj).exitEvent;
    }

    public ExitEventProperty() {
        super(ManageTopicsContentState.class, "exitEvent", "getExitEvent()Ljava/lang/Boolean;", 0);
    }
}
