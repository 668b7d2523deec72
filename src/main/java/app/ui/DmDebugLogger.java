/*
 * Shows debug messages over the top page in debug or test builds. reportEnsure always forwards a
 * tagged report to the error reporter and then goes through reportError, which builds the text,
 * optionally adds exception details, and posts it to the UI thread for the top page's fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class DmDebugLogger {
   public static void reportEnsure(String tag) {
      ErrorReporter22.report(null, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("DM_ENSURE_TAG:").append(tag)));
      // This second step shows the tag as a crash-style message, but only when isEnabled is true.
      reportError(null, tag, true);
   }

   public static final void reportError(Exception e, String text, boolean isCrash) {
      if (isEnabled()) {
         String prefix;
         if (isCrash) {
            prefix = "DM crash!!!\n";
         } else {
            prefix = "debug toast: ";
         }

         // The text is kept in a box that is handed to the posted task.
         ValueBox box = new ValueBox<>();
         box.element = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(prefix).append(text));
         // With an exception, its message (empty when null) and first stack frame are appended,
         // e.g. text "x", not a crash, message "bad" gives "debug toast: x\n\nReason:
         // bad\n\nstackTrace[0]: " followed by the frame.
         if (e != null) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append((String) box.element).append("\n\nReason: ");
            String reason = e.getMessage();
            box.element = StringBuilderUtils.toText(builder.append(reason == null ? "" : reason).append("\n\nstackTrace[0]: ")
                    .append(e.getStackTrace()[0]));
         }

         // Nothing is shown when there is no top host or the host has no fragment.
         ScenePageHost host = ActivityStack2.getTop();
         if (host != null) {
            Fragment fragment = host.getFragment();
            if (fragment != null) {
               UiThreadPoster.post(new TaskRunner2(box, fragment, 1));
            }
         }
      }

   }

   /**
    * Returns true for a debug build or a test build; ensureInit runs before each build check.
    */
   public static final boolean isEnabled() {
      ServiceLocator15 locator = ServiceLocator15.INSTANCE;
      locator.ensureInit();
      if (!BuildEnv.isDebugBuild()) {
         locator.ensureInit();
         if (!BuildEnv.isTestBuild()) {
            return false;
         }
      }
      return true;
   }
}
