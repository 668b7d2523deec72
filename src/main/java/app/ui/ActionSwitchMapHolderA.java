package app.ui;

public final class ActionSwitchMapHolderA {
    public static final int[] $SwitchMap$app$ui$AIGroupShotActionType;

    static {
        // Indexed by ordinal. An entry left at 0 means that the constant has no case.
        int[] map = new int[AIGroupShotActionType.values().length];
        try {
            // SCHEMA maps to case 1, and GROUP_SHOT_RETRY to case 2.
            map[AIGroupShotActionType.SCHEMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            map[AIGroupShotActionType.GROUP_SHOT_RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$app$ui$AIGroupShotActionType = map;
    }
}
