/*
 * Maps NextPageType ordinals to case labels 1 to 5 for the reset-password and create-password page
 * types, filled once in a static block with each entry guarded against a missing constant.
 */
package app.ui;

public final class PasswordCreateOrdinalMap {
    // Switch-case indices for NextPageType constants, keyed by ordinal.
    public static final int[] $SwitchMap$X$NextPageType;

    static {
        // CHANGE_PASSWORD and every login page type stay 0 and reach no labelled case.
        int[] is = new int[NextPageType.values().length];
        try {
            is[NextPageType.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_1P.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$NextPageType = is;
    }
}
