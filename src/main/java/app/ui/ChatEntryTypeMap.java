/*
 * Builds a table from ChatEntryType ordinal to a case number for switches. SOCIAL_AVATAR maps to
 * 1, AI_SELF to 2, NONE to 3, and any other constant to 0.
 */
package app.ui;

public final class ChatEntryTypeMap {
    public static final int[] $SwitchMap$app$ui$ChatEntryType;

    static {
        int[] iArr = new int[ChatEntryType.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            iArr[ChatEntryType.SOCIAL_AVATAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChatEntryType.AI_SELF.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChatEntryType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui$ChatEntryType = iArr;
    }
}
