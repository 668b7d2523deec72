/*
 * Converts text to an int through CastIntegerProtector. A NumberFormatException is logged with the
 * offending input and yields 0, while any other exception propagates.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class StringIntParser {

  public static int parseIntOrZero(String liveJourneyPoints) {
    try {
      return CastIntegerProtector.parseInt(liveJourneyPoints);
    } catch (NumberFormatException unused) {
      Logger26.error("LiveQuickPostManager", StringBuilderUtils.toText(
          StringBuilderUtils.newBuilder().append("convert liveJourneyPoints error: ")
              .append(liveJourneyPoints)));
      return 0;
    }
  }
}
