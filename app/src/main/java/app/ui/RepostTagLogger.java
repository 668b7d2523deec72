/*
 * Writes a message at level 4 under a tag prefixed with "Repost-", only while ErrorReporter5 is
 * enabled.
 */
package app.ui;

public final class RepostTagLogger {
   public static final int LEVEL = 0;

   public static void logRepost(String tag, String msg) {
      // The tag is assembled before the enabled check, so this work happens even when nothing is
      // logged.
      String logTag = StringBuilderUtils.release(StringBuilderUtils.obtain().append("Repost-").append(tag));
      if(ErrorReporter5.enabled) {
         ErrorReporter5.log(4, logTag, msg);
      }
   }
}
