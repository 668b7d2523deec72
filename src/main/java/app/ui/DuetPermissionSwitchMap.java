/*
 * Builds a table indexed by DuetPermission ordinal in which CAN_DUET gives 1, CAN_INVITE 2 and
 * NONE 3, while any other constant keeps the default 0.
 */
package app.ui;

public final class DuetPermissionSwitchMap {
    public static final int[] $SwitchMap$app$ui$DuetPermission = new int[DuetPermission.values().length];

    static {
        try { $SwitchMap$app$ui$DuetPermission[DuetPermission.CAN_DUET.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$DuetPermission[DuetPermission.CAN_INVITE.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$DuetPermission[DuetPermission.NONE.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
