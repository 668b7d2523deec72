/*
 * Maps FollowStatus ordinals to switch case numbers: TO_FOLLOW maps to 1 and every other status
 * stays 0. If TO_FOLLOW is missing at runtime, every entry stays 0.
 */
package app.ui;

public final class FollowToFollowSwitchMap {
    public static final int[] $SwitchMap$app$ui$FollowStatus;

    static {
        int[] map = new int[FollowStatus.values().length];
        try {
            map[FollowStatus.TO_FOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // enum constant absent at runtime
        }
        $SwitchMap$app$ui$FollowStatus = map;
    }
}
