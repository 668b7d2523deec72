/*
 * Builds one table when the class loads, mapping each RewardChannel ordinal to a case number:
 * CLAIM gives 1, IAB_SERVICE gives 2, and any other constant gives 0.
 */
package app.ui;

public final class RewardChannelSwitchMap {
    public static final int[] $SwitchMap$app$ui$RewardChannel;

    static {
        int[] iArr = new int[RewardChannel.values().length];
        try {
            iArr[RewardChannel.CLAIM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RewardChannel.IAB_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RewardChannel = iArr;
    }
}
