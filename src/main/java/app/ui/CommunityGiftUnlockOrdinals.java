/*
 * Lookup table indexed by GuideBubbleType ordinal in which GIFT_TEAM_CHALLENGE_UNLOCK reads 1,
 * GIFT_COMMUNITY_GIFT_UNLOCK reads 2 and every other constant reads 0.
 */
package app.ui;

public final class CommunityGiftUnlockOrdinals {
    // Maps GuideBubbleType ordinals to switch case indexes
    public static final int[] $SwitchMap$app$ui$GuideBubbleType;

    static {
        int[] ordinals = new int[GuideBubbleType.values().length];
        // If a constant is absent at run time, its NoSuchFieldError is caught and its slot stays
        // 0.
        try {
            ordinals[GuideBubbleType.GIFT_TEAM_CHALLENGE_UNLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.GIFT_COMMUNITY_GIFT_UNLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideBubbleType = ordinals;
    }
}
