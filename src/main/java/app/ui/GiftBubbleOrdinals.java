/*
 * Lookup table indexed by GuideBubbleType ordinal that numbers nine bubble types from 1 to 9, from
 * PREMIUM_SHOP_GUIDE_GIFT to GAMEPLAY_INVITE. The array length follows values(), and unlisted
 * constants read 0, which matches none of the numbers.
 */
package app.ui;

public final class GiftBubbleOrdinals {
    // Maps GuideBubbleType ordinals to switch case indexes
    public static final int[] $SwitchMap$app$ui$GuideBubbleType;

    static {
        int[] ordinals = new int[GuideBubbleType.values().length];
        // Each assignment is guarded on its own: if a constant no longer resolves at run time, its
        // NoSuchFieldError is swallowed and the later entries are still filled.
        try {
            ordinals[GuideBubbleType.PREMIUM_SHOP_GUIDE_GIFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbering differs from PrivilegeGuideOrdinals for the same constants; for
            // example PRIVILEGE_GAINED_GUIDE_BUBBLE is 2 here but 1 there, so the two tables
            // cannot be swapped.
            ordinals[GuideBubbleType.PRIVILEGE_GAINED_GUIDE_BUBBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.PRIVILEGE_CENTER_UPGRADE_GUIDE_BUBBLE.ordinal()] = 3;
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
        try {
            ordinals[GuideBubbleType.GAMEPLAY_GIFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.GAMEPLAY_UPGRADE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.GAMEPLAY_INVITE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The array is assigned to the field only after every slot has been written.
        $SwitchMap$app$ui$GuideBubbleType = ordinals;
    }
}
