/*
 * The same kind of ordinal-to-case table as InboxTypeSwitchMap3, but with business as 1 and pro
 * creator as 2, so the two tables are not interchangeable.
 */
package app.ui;

public final class InboxTypeSwitchMapAlt2 {
    public static final int[] $SwitchMap$app$ui$InboxType;

    static {
        int[] mapping = new int[InboxType.values().length];
        try {
            mapping[InboxType.BUSINESS_INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InboxType.PRO_CREATOR_INBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InboxType.PERSONAL_INBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InboxType = mapping;
    }
}
