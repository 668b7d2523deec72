/*
 * Converts loosely typed param values into a String, long or double. It accepts plain Java values
 * as well as ITTMParamData, which is queried by key. Each conversion catches exceptions and
 * returns a fallback instead: null for strings, Long.MAX_VALUE for longs and Double.MAX_VALUE for
 * doubles.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.tiktok.ttm.ttmparam.ITTMParamData;

public final class ParamValueConverter {
  public static String toStringValue(Object value, String key) {
    try {
      if (value instanceof String) {
        return (String)value;
      } else if (value instanceof ITTMParamData) {
        return ((ITTMParamData)value).getStringValue(key, Integer.MAX_VALUE);
      } else {
        // Numbers become their toString form, so 3.0 gives "3.0". Any other type, including
        // Boolean and null, gives null.
        return value instanceof Number ? value.toString() : null;
      }
    } catch (Exception ex) {
      return null;
    }
  }

  public static long toLong(Object value, String key) {
    try {
      if (value instanceof Number) {
        // Goes through longValue, so 2.9 becomes 2.
        return ((Number)value).longValue();
      } else if (value instanceof Boolean) {
        // Booleans map to 1 for true and 0 for false.
        byte converted = (byte)(((Boolean)value).booleanValue() ? 1 : 0);
        return (long)converted;
      } else if (value instanceof String) {
        // A string that cannot be parsed, such as "abc", is caught below and returns
        // Long.MAX_VALUE. Callers cannot tell that result apart from a real Long.MAX_VALUE.
        return (long)CastLongProtector.parseLong((String)value);
      } else {
        // The int result is widened to long. Any other type, including null, returns
        // Long.MAX_VALUE.
        return value instanceof ITTMParamData ? ((ITTMParamData)value).getIntValue(key, Integer.MAX_VALUE) : Long.MAX_VALUE;
      }
    } catch (Exception ex) {
      return Long.MAX_VALUE;
    }
  }

  public static double toDouble(Object value, String key) {
    try {
      if (value instanceof Number) {
        return ((Number)value).doubleValue();
      } else if (value instanceof Boolean) {
        byte converted = (byte)(((Boolean)value).booleanValue() ? 1 : 0);
        return (double)converted;
      } else if (value instanceof String) {
        // An unparseable string is caught below and returns Double.MAX_VALUE.
        return CastDoubleProtector.parseDouble((String)value);
      } else {
        // Any type other than those above, including null, returns Double.MAX_VALUE.
        return value instanceof ITTMParamData ? ((ITTMParamData)value).getDoubleValue(key, Integer.MAX_VALUE) : Double.MAX_VALUE;
      }
    } catch (Exception ex) {
      return Double.MAX_VALUE;
    }
  }
}
