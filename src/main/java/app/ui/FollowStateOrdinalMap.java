/*
 * Lookup table that turns FollowActionRequest ordinals into case numbers: FOLLOWING 1, TO_FOLLOW
 * 2, REQUESTED 3, and any other constant 0.
 */
package app.ui;

public final class FollowStateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$FollowActionRequest;

    static {
        int[] map = new int[FollowActionRequest.values().length];
        // A NoSuchFieldError is caught per entry, leaving only that slot at 0.
        try {
            map[FollowActionRequest.FOLLOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FollowActionRequest.TO_FOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FollowActionRequest.REQUESTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FollowActionRequest = map;
    }
}
