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
        rawConfig = "";
        extraConfig = "";
    }

    public static int getGiftVersion() {
        return giftVersion;
    }

    public static String getConfigVersion() {
        return configVersion;
    }

    /**
     * True only when rawConfig parses as JSON and "ucl" is above 0. An empty string, bad JSON or a
     * missing or non-numeric key all give false.
     */
    public static boolean isUclPositive() {
        String obj = rawConfig;
        if (!(obj.length() == 0)) {
            Object obj2;
            try {
                obj2 = new JSONObject(obj).optLong("ucl", 0L);
                Result2.constructor_impl(obj2);
            } catch (Throwable e) {
                obj2 = new Result.Failure(e);
                Result2.constructor_impl(obj2);
            }
            Long defaultValue = 0L;
            if (((Number) (Result2.isFailure_impl(obj2) ? defaultValue : obj2)).longValue() > 0L) {
                return true;
            }
        }
        return false;
    }
}
