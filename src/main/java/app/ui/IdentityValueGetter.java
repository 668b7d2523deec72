/*
 * Singleton property reference to OspAddressState.identityValue, a String. Its get casts the
 * argument to OspAddressState and returns the field.
 */
package app.ui;

public final class IdentityValueGetter extends PropertyReference {
    public static final IdentityValueGetter INSTANCE = new IdentityValueGetter();

    public IdentityValueGetter() {
        super(OspAddressState.class, "identityValue", "getIdentityValue()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OspAddressState) obj).identityValue;
    }
}
