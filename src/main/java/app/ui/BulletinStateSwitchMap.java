/*
 * Two lookup tables, built once when the class is first used, that turn an enum constant's ordinal
 * into a small case number for switch statements. The first covers three account states and the
 * second covers both identity types. Any ordinal not assigned stays 0, which falls through to a
 * switch's default branch. Each assignment is guarded so that a constant missing at runtime leaves
 * its slot at 0 instead of breaking class setup.
 */
package app.ui;

// Switch-case indices for the account state and identity type enums.
public final class BulletinStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$BulletinAccountState;
    public static final int[] $SwitchMap$app$ui$IdentityType;

    static {
        // Sized to the enum's constant count, so every ordinal has a slot; states not listed here,
        // such as UNINITIALIZED, stay 0.
        int[] states = new int[BulletinAccountState.values().length];
        try {
            states[BulletinAccountState.BULLETIN_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[BulletinAccountState.NOT_SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[BulletinAccountState.SUBSCRIBED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinAccountState = states;
        // Here subscriber is case 1 and creator case 2, the reverse of IdentitySwitchMap, so each
        // table must only be used with the switch built for it.
        int[] identities = new int[IdentityType.values().length];
        try {
            identities[IdentityType.IDENTITY_SUBSCRIBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            identities[IdentityType.IDENTITY_CREATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IdentityType = identities;
    }
}
