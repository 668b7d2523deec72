/*
 * Same ordinal-to-label table for four password page types, but reset-for-email is 1 and
 * create-for-email is 2, an order that differs from PasswordCreateOrdinalMap.
 */
package app.ui;

public final class PasswordResetOrdinalMap {
    // Switch-case indices for NextPageType constants, keyed by ordinal.
    public static final int[] $SwitchMap$X$NextPageType;

    static {
        // Unlisted types, including CREATE_PASSWORD_FOR_1P, stay 0.
        int[] is = new int[NextPageType.values().length];
        try {
            is[NextPageType.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$NextPageType = is;
    }
}
