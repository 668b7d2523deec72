/*
 * Singleton reference to the needClearError field of PhoneNumberState, whose getter signature
 * declares a boolean; get casts the target and returns the field as an Object.
 */
package app.ui;

public final class NeedClearErrorProperty extends StatePropertyRef {
    public static final NeedClearErrorProperty INSTANCE = new NeedClearErrorProperty();

    public NeedClearErrorProperty() {
        super(PhoneNumberState.class, "needClearError", "getNeedClearError()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).needClearError;
    }
}
