/*
 * Lookup table built once at class load that maps an identity type's ordinal to a switch case:
 * creator is 1 and subscriber is 2. The order is the reverse of BulletinStateSwitchMap, and slots
 * not assigned stay 0.
 */
package app.ui;

// Switch-case indices for the identity type enum.
public final class IdentitySwitchMap {
    public static final int[] $SwitchMap$app$ui$IdentityType;

    static {
        int[] identities = new int[IdentityType.values().length];
        try {
            identities[IdentityType.IDENTITY_CREATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            identities[IdentityType.IDENTITY_SUBSCRIBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IdentityType = identities;
    }
}
