package app.ui;

public final class FollowStateSwitchMap {
    /**
     * FOLLOWING maps to 1, TO_FOLLOW to 2 and REQUESTED to 3. Any other ordinal stays 0.
     */
    public static final int[] $SwitchMap$app$ui$FollowStatus;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] map = new int[FollowStatus.values().length];
        try {
            map[FollowStatus.FOLLOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // enum constant absent at runtime
        }
        try {
            map[FollowStatus.TO_FOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // enum constant absent at runtime
        }
        try {
            map[FollowStatus.REQUESTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // enum constant absent at runtime
        }
        $SwitchMap$app$ui$FollowStatus = map;
    }
}
