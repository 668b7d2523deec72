/*
 * Table from CompensateImKind ordinals to case labels Invite 1, Reply 2 and Permit 3, so a switch
 * can branch on fixed labels.
 */
package app.ui;

public final class InteractActionSwitchMap {
    public static final int[] ordinalMap = new int[CompensateImKind.values().length];

    static {
        // A missing constant only leaves its own slot 0, because each store is guarded separately.
        try {
            ordinalMap[CompensateImKind.Invite.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[CompensateImKind.Reply.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[CompensateImKind.Permit.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
