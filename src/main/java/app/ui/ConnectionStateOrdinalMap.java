/*
 * Builds a lookup from each LinkInviteState ordinal to a case number 1 to 3 for switches. Each
 * entry is guarded, so a constant absent at run time leaves its slot at 0.
 */
package app.ui;

// LinkInviteState 上 switch 语句使用的序号映射表
public final class ConnectionStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$LinkInviteState;

    static {
        int[] map = new int[LinkInviteState.values().length];
        try {
            map[LinkInviteState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkInviteState.INVITED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkInviteState.ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LinkInviteState = map;
    }
}
