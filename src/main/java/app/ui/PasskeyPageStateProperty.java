/*
 * Shared property reference that reads pageState from a PasskeyCreateState, so observers can react
 * to page state changes alone.
 */
package app.ui;

public final class PasskeyPageStateProperty extends PropertyAccessor {
    public static final PasskeyPageStateProperty INSTANCE;

    static {
        PasskeyPageStateProperty r0 = new PasskeyPageStateProperty();
        INSTANCE = r0;
    }

    public PasskeyPageStateProperty() {
        super(PasskeyCreateState.class, "pageState", "getPageState()Lcom/ss/android/ugc/aweme/account/login/passkey/management/CreateFragmentState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked and throws for any other state type.
        return ((PasskeyCreateState) obj).pageState;
    }
}
