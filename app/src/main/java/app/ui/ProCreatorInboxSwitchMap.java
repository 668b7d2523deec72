/*
 * Builds a table indexed by InboxType ordinal where only PRO_CREATOR_INBOX maps to case 1; others
 * stay 0.
 */
package app.ui;

public final class ProCreatorInboxSwitchMap {

    public static final int[] $SwitchMap$app$ui$InboxType;

    static {
        int[] ordinals = new int[InboxType.values().length];
        try {
            ordinals[InboxType.PRO_CREATOR_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxType = ordinals;
    }
}
