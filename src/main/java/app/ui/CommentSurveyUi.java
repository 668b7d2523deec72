/*
 * Static helpers for a comment survey: one reports an event under the "comment_survey" key, and
 * the other shows an auto-dismissing toast built from a string resource.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentSurveyUi {
   public static final CommentSurveyUi INSTANCE;

   public CommentSurveyUi() {
   }

   public static void reportSurveyEvent(String event) {
      ErrorReporter5.report("comment_survey", event);
   }

   public static void showSurveyToast(Fragment fragment) {

      // The fragment supplies the builder and resolves the message string, so it must be attached
      // to a context.
      ToastBuilder6 builder = new ToastBuilder6(fragment);
      builder.setMessage(fragment.getString(R.string.a2i));
      builder.setAutoDismiss(true);

      builder.show();
   }

   static {
      INSTANCE = new CommentSurveyUi();
   }
}
