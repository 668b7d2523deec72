package app.ui;

/**
 * Switch map from BattleRequestType constants to case labels
 */
public final class QuickBattleSwitchMap {
    /**
     * Indexed by ordinal; every constant except QUICK_BATTLE stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$app$ui$BattleRequestType;

    static {
        int[] ordinals = new int[BattleRequestType.values().length];
        try {
            ordinals[BattleRequestType.QUICK_BATTLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped
        }
        $SwitchMap$app$ui$BattleRequestType = ordinals;
    }
}
