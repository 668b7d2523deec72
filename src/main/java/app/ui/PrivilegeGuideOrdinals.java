/*
 * Lookup table indexed by GuideBubbleType ordinal that numbers six privilege, premium shop and
 * vault bubble types from 1 to 6, with every other constant at 0.
 */
package app.ui;

public final class PrivilegeGuideOrdinals {
    // Maps GuideBubbleType ordinals to switch case indexes
    public static final int[] $SwitchMap$app$ui$GuideBubbleType;

    static {
        int[] ordinals = new int[GuideBubbleType.values().length];
        try {
            // The same constants are numbered differently in GiftBubbleOrdinals; for example
            // PRIVILEGE_GAINED_GUIDE_BUBBLE is 1 here and 2 there, so a value from one table must
            // not be read against the other. Each entry is guarded, so a missing constant only
            // leaves its own slot 0.
            ordinals[GuideBubbleType.PRIVILEGE_GAINED_GUIDE_BUBBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.PRIVILEGE_CENTER_UPGRADE_GUIDE_BUBBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.PREMIUM_SHOP_GUIDE_GIFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.PREMIUM_SHOP_UNLOCK_GUIDE_GIFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.VAULT_INVITATION_CAMPAIGN_BUBBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.VAULT_INVITATION_REMINDER_BUBBLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideBubbleType = ordinals;
    }
}
