package app.ui;

public final class ObjectToLongConverter {
  /**
   * Long is returned as is, a String is parsed, and an Integer is widened. Anything else,
   * including null or unparsable text, gives null.
   */
  public static final Long toLong(Object obj) {
    boolean z = obj instanceof Long;
    Long valueOf = null;
    if (z) {
      return (Long)obj;
    } 
    if (obj instanceof String) {
      String str = (String)obj;
      return NumberParsingJvm.Companion.parseLongOrNull(str);
    } 
    if (obj instanceof Integer)
      valueOf = Long.valueOf(((Number)obj).intValue()); 
    return valueOf;
  }
}
