/*
 * Singleton property reference to OspAddressState.identityName, a String. Its get casts the
 * argument to OspAddressState and returns the field.
 */
package app.ui;

public final class IdentityNameGetter extends PropertyReference {
    public static final IdentityNameGetter INSTANCE = new IdentityNameGetter();

    public IdentityNameGetter() {
        super(OspAddressState.class, "identityName", "getIdentityName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OspAddressState) obj).identityName;
    }
}
