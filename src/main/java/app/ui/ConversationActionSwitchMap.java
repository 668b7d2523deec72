/*
 * Maps UNSPAM_ALL to case 1 and READ_ALL to case 2 by ordinal; any other BatchActionType, or a
 * constant missing at runtime, keeps 0 and falls to a switch's default.
 */
package app.ui;

// Ordinal-to-case table for switches over BatchActionType.
public final class ConversationActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$BatchActionType;

    static {
        int[] map = new int[BatchActionType.values().length];
        try {
            map[BatchActionType.UNSPAM_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BatchActionType.READ_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$BatchActionType = map;
    }
}
