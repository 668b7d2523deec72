/*
 * Builds a lookup table once, at class initialization, that turns a NextPageType's runtime ordinal
 * into a fixed case number from 1 to 33, so a switch over login-scene page types can use stable
 * int labels. Each constant gets its own try block. If a constant is absent from the enum at run
 * time, NoSuchFieldError skips only that entry and the rest of the table is still filled.
 */
package app.ui;

public final class LoginSceneOrdinalMap {
    // Switch-case indices for NextPageType constants, keyed by ordinal.
    public static final int[] $SwitchMap$X$NextPageType;

    static {
        // Sized from values().length so every ordinal has a slot; constants not assigned below,
        // such as CREATE_PASSWORD_FOR_PHONE or CHANGE_PASSWORD, keep 0, which matches no case
        // label and falls to a switch's default branch.
        int[] is = new int[NextPageType.values().length];
        // Worked example: PHONE_SMS_SIGN_UP gets 1, so a lookup with its ordinal yields 1 and
        // selects the first case, wherever the constant sits in the enum's declaration order.
        try {
            is[NextPageType.PHONE_SMS_SIGN_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.GSMA_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // LoginSceneResolver.fromCode returns PHONE_SMS_LOGIN for any unmapped code, so a page
            // type produced that way indexes to 3 in this table.
            is[NextPageType.PHONE_SMS_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.PHONE_EMAIL_SIGN_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.INPUT_EMAIL_LOGIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_PASSWORD_LOGIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.INPUT_EMAIL_FIND_PASSWORD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.INPUT_PHONE_LOGIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.INPUT_PHONE_SIGN_UP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.AGE_GATE_LOGIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.PHONE_SMS_FIND_PASSWORD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.TWO_STEP_PHONE_VERIFY_PASSWORD_2SV.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.TWO_STEP_PHONE_VERIFY_EMAIL_CODE_2SV.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.VERIFY_OR_BIND_PHONE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.PHONE_PASSWORD_LOGIN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_PHONE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.PHONE_EMAIL_LOGIN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.PHONE_HL_LOGIN_SWITCH_TO_PASSWORD.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_SMS_SIGN_UP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.CREATE_PASSWORD_FOR_EMAIL.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_SMS_FIND_PASSWORD.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.RESET_PASSWORD_FOR_EMAIL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.TWO_STEP_EMAIL_PASSWORD_VERIFY_EMAIL_CODE_2SV.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.TWO_STEP_EMAIL_PASSWORD_VERIFY_SMS_2SV.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_OTP_LOGIN.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_OTP_LOGIN_SWITCH_TO_PASSWORD.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_OTP_SIGNUP.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_OTP_SIGNUP_SWITCH_TO_PASSWORD.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_LINK_LOGIN_OR_SIGNUP.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.EMAIL_HL_LOGIN_SWITCH_TO_PASSWORD.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.ORG_OTP_LOGIN.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[NextPageType.ACCOUNT_SELECTIONS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // TERMS_CONSENT_NEW_PHONE_USER holds the highest label, 33; a new case needs 34 and its
        // own try block to keep the same tolerance of missing constants.
        try {
            is[NextPageType.TERMS_CONSENT_NEW_PHONE_USER.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is written, so code reading the field after class
        // initialization sees the complete table.
        $SwitchMap$X$NextPageType = is;
    }
}
