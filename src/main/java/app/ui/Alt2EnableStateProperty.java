/*
 * Shared INSTANCE naming the boolean enableState of AIPlaygroundHeaderStates.
 */
package app.ui;

public final class Alt2EnableStateProperty extends PropertyReference {

    public static final Alt2EnableStateProperty INSTANCE = new Alt2EnableStateProperty();

    public Alt2EnableStateProperty() {
        super(AIPlaygroundHeaderStates.class, "enableState", "getEnableState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field rather than the getter, and boxes it with Boolean.valueOf because get
        // returns Object.
        return Boolean.valueOf(((AIPlaygroundHeaderStates) obj).enableState);
    }
}
