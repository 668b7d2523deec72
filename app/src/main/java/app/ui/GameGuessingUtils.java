/*
 * Display and JSON helpers: formatCount picks a thousand, million or billion divisor and passes it
 * to formatScaled, which rounds to one decimal and drops a trailing ".0"; stringifyLongValues
 * rewrites Long values as strings through nested objects in place; joinWithComma joins a list with
 * commas.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class GameGuessingUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Format the count, 1200 -> 1.2k
     */
    public static final String formatCount(long count) {
        // Negative counts take the first branch and print unchanged; 2500000 is below a billion,
        // so it is divided by a million and gives "2.5m".
        return count < 1000L ? String.valueOf(count) :
                (count < 1000000L) ? formatScaled(count, 1000L, "k") :
                        (count < 1000000000L) ? formatScaled(count, 1000000L, "m") :
                                formatScaled(count, 1000000000L, "b");
    }

    /**
     * 将长整形数据全部转为字符串
     */
    public static JSONObject stringifyLongValues(JSONObject jsonObject) {
        // The object is changed in place and the same instance is returned; values inside
        // JSONArrays and non-Long numbers such as Integer are left as they are.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    value = stringifyLongValues((JSONObject) value);
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, String.valueOf(((Number) value).longValue()));
                }
            } catch (Exception e) {
                // A failure on one key is logged and the loop goes on with the remaining keys.
                AppLogger.logException("GameGuessingUtils", e);
            }
        }
        return jsonObject;
    }

    public static String formatScaled(long count, long divisor, String suffix) {
        String formatted = new BigDecimal(count)
                .divide(new BigDecimal(divisor), 1, RoundingMode.HALF_UP).toString();
        // With scale 1 the text ends in a tenths digit, so a trailing '0' means "x.0": 1000 over
        // 1000 gives "1.0", cut by two characters to "1", then "1k".
        char last = formatted.charAt(formatted.length() - 1);
        return '0' == last ? (StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(formatted.substring(0,
                formatted.length() - 2)).append(suffix))) :
                (StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(formatted).append(suffix)));
    }

    public static String joinWithComma(List<String> singerNames) {
        // A null or empty list gives an empty string; ["a","b"] gives "a,b" with no trailing
        // comma.
        if (singerNames == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = singerNames.size();
        for (int i = 0; i < size; i++) {
            builder.append(ListProtector.get(singerNames, i));
            if (i < singerNames.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
