/*
 * Ordinal-to-label table for password scenes. Unlike PasswordCreateOrdinalMap and
 * PasswordResetOrdinalMap, it gives CHANGE_PASSWORD a label, case 1, ahead of the four reset and
 * create types numbered 2 to 5.
 */
package app.ui;

public final class PasswordSceneOrdinalMap {
    // Switch-case indices for NextPageType constants, keyed by ordinal.
    public static final int[] $SwitchMap$X$NextPageType;

    static {
        // CREATE_PASSWORD_FOR_1P gets no entry here, so its slot stays 0.
        int[] is = new int[NextPageType.values().length];
        try {
            is[NextPageType.CHANGE_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$NextPageType = is;
    }
}
