/*
 * Ordinal-to-case table over JoinStatus: IN_GROUP maps to 1 and REQUEST_PENDING_APPROVAL to 2. All
 * other statuses stay 0, as does any constant missing at runtime.
 */
package app.ui;

public final class JoinStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JoinStatus.values().length];
        try {
            mapping[JoinStatus.IN_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[JoinStatus.REQUEST_PENDING_APPROVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
