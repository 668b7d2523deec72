/*
 * Reads a string setting once at class load and uses an empty string if the read returns null. It
 * also prepares a deferred value from ArrayLookup entry 92.
 */
package app.ui;

public final class AuthKeyBanErrorConfig {
    public static final String authKeyBanErrorCodes;
    public static final DeferredValue2 authKeyBanErrorCodesValue;

    static {
        String s = DefaultStringSetting5.getInstance().getValue(31744, "studio_authkey_ban_error_code_setting_config", "", true);
        if(s == null) {
            s = "";
        }
        authKeyBanErrorCodes = s;
        authKeyBanErrorCodesValue = LazyFactory2.create(ArrayLookup.get(92));
    }
}
