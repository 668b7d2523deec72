/*
 * Lookup table built once at class initialization, giving TYPE_LOGOUT case 1, TYPE_LOGIN case 2
 * and TYPE_BYTESYNC case 3 by ordinal. A constant missing at run time is skipped and its slot
 * stays 0.
 */
package app.ui;

// Maps InviteCodeStatus ordinals to switch case indices.
public final class LoginTypeSwitchMap {
    public static final int[] $SwitchMap$X$InviteCodeStatus;

    static {
        int[] map = new int[InviteCodeStatus.values().length];
        try {
            map[InviteCodeStatus.TYPE_LOGOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InviteCodeStatus.TYPE_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InviteCodeStatus.TYPE_BYTESYNC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$InviteCodeStatus = map;
    }
}
