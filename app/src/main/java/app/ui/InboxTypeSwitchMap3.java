/*
 * Maps each InboxType ordinal to a switch case number (pro creator 1, business 2, personal 3,
 * others 0). A constant missing at run time raises NoSuchFieldError, which is caught, leaving its
 * slot at 0.
 */
package app.ui;

public final class InboxTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$InboxType;

    static {
        int[] mapping = new int[InboxType.values().length];
        try {
            mapping[InboxType.PRO_CREATOR_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InboxType.BUSINESS_INBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InboxType.PERSONAL_INBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxType = mapping;
    }
}
