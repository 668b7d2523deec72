package app.ui;

import android.text.TextUtils;

public final class ParamStringUtils {
    /**
     * Reads a "key=value;key=value" string stored under configKey and returns the value
     * for paramName (case-insensitive), or "" if it is missing.
     */
    public static String getParamValue(final String configKey, final String paramName) {
        try {
            final Object tmp = HybridBridgeService.getValue(configKey);
            String theParams = "";
            try {
                // A non-String value fails the cast and leaves "", so the method returns "".
                theParams = (String) tmp;
            }catch (final Throwable ignored) {}

            if (!TextUtils.isEmpty(theParams)) {
                final String[] params = theParams.split(";");
                for (final String param : params) {
                    if (!TextUtils.isEmpty(param)) {
                        // Splits on every "=": "a=b=c" yields "b", and "a=" gives one element and
                        // is skipped.
                        final String[] keyAndValue = param.split("=");
                        if (keyAndValue.length >= 2) {
                            // Only the key is trimmed, never the value; the first matching pair
                            // wins.
                            if (keyAndValue[0] != null && keyAndValue[0].trim().equalsIgnoreCase(paramName)) {
                                return keyAndValue[1];
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {}
        return "";
    }
    /**
     * Appends segment and a trailing "/" to base, or returns base if segment is empty.
     */
    public static String appendPathSegment(final String base, final String segment) {
        if (TextUtils.isEmpty(segment)) {
            return base;
        }
        // No separator is added before segment: base "x/" with segment "y" gives "x/y/".
        return new StringBuilder(base).append(segment).append("/").toString();
    }
}
