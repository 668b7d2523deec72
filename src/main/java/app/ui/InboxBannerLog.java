/*
 * Formats banner messages as a bracketed tag followed directly by the message, with no space
 * between them; e.g. tag "load" and message "ok" give "[load]ok". logWarn sends that text as a
 * warning under the fixed tag "InboxBanner".
 */
package app.ui;

public final class InboxBannerLog {
   // Builds the message without logging it
   public static final void format(String tag, String message) {
      int logLevel = LogConfig.level;
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(tag).append(']').append(message));
   }

   public static final void logWarn(String tag, String message) {
      int logLevel = LogConfig.level;
      Logger3.warn("InboxBanner", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(tag).append(']').append(message)));
   }
}
