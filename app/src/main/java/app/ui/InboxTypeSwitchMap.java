/*
 * Fills an array once at class load, indexed by InboxType ordinal: PERSONAL_INBOX maps to 1,
 * PRO_CREATOR_INBOX to 2, BUSINESS_INBOX to 3, and any other ordinal stays 0.
 */
package app.ui;

public final class InboxTypeSwitchMap {
    // Ordinal mapping used by switch statements over InboxType.
    public static final int[] $SwitchMap$app$ui$InboxType;

    static {
        int[] ordinals = new int[InboxType.values().length];
        // If a constant is missing at run time, only its slot stays 0.
        try {
            ordinals[InboxType.PERSONAL_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxType.PRO_CREATOR_INBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InboxType.BUSINESS_INBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxType = ordinals;
    }
}
