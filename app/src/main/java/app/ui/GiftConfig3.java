/*
 * Keeps gift configuration in static fields shared across the process, and answers whether the
 * stored JSON has a positive "ucl" value.
 */
package app.ui;

import kotlin.Result;
import org.json.JSONObject;

public final class GiftConfig3 {
    public static String cachedVersion;
    public static int giftVersion;
    public static final GiftConfig3 INSTANCE = new GiftConfig3();

    public static String configVersion = "0";
    public static int loadFlag;
    public static String rawConfig;
    public static String extraConfig;

    static {
        // Starting rawConfig empty lets isUclPositive call length() before any config is stored.
        rawConfig = "";
        extraConfig = "";
    }

    public static int getGiftVersion() {
        return giftVersion;
    }

    public static String getConfigVersion() {
        return configVersion;
    }

    public static boolean isUclPositive() {
        String config = rawConfig;
        if (!(config.length() == 0)) {
            Object result;
            try {
                result = new JSONObject(config).optLong("ucl", 0L);
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new Result.Failure(e);
                Result2.constructor_impl(result);
            }
            Long defaultValue = 0L;
            // Malformed JSON falls back to 0, so it returns false, as do a missing key and values
            // of 0 or less; {"ucl":3} returns true.
            if (((Number) (Result2.isFailure_impl(result) ? defaultValue : result)).longValue() > 0L) {
                return true;
            }
        }
        return false;
    }
}
