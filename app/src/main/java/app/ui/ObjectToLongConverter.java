/*
 * Coerces a loosely typed value to a Long, returning null unless the value is a Long, String or
 * Integer.
 */
package app.ui;

public final class ObjectToLongConverter {
  public static final Long toLong(Object value) {
    boolean isLong = value instanceof Long;
    Long valueOf = null;
    if (isLong) {
      return (Long)value;
    } 
    if (value instanceof String) {
      String text = (String)value;
      return NumberParsingJvm.Companion.parseLongOrNull(text);
    } 
    // An Integer such as 42 widens to 42L; any other type, including null, falls through to null.
    if (value instanceof Integer)
      valueOf = Long.valueOf(((Number)value).intValue()); 
    return valueOf;
  }
}
