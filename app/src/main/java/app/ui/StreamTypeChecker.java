/*
 * Reports whether a stream string starts with "mg" or "sbmg", case-sensitively; null or empty
 * input gives false.
 */
package app.ui;

import kotlin.text.StringsKt;

/**
 * 判断流类型
 */
public final class StreamTypeChecker {

  public static final int DEFAULT_FLAG = 0;

  public static boolean isMgStream(String streamData) {
    if (streamData != null && streamData.length() != 0 && (StringsKt.startsWith(streamData, "mg", false) || StringsKt.startsWith(streamData, "sbmg", false))) {
      return true;
    }
    return false;

  }
}
