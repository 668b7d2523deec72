/*
 * Reads a string setting once at class load and falls back to "-555,403" if the read returns null.
 * It also prepares a deferred value from ArrayLookup entry 93.
 */
package app.ui;

public final class CreateAwemeBanErrorConfig {
    public static final String createAwemeBanErrorCodes;
    public static final DeferredValue2 createAwemeBanErrorCodesValue;

    static {
        String s = DefaultStringSetting5.getInstance().getValue(31744, "studio_createaweme_ban_error_code_setting_config", "-555,403", true);
        if(s == null) {
            s = "-555,403";
        }
        createAwemeBanErrorCodes = s;
        createAwemeBanErrorCodesValue = LazyFactory2.create(ArrayLookup.get(93));
    }
}
