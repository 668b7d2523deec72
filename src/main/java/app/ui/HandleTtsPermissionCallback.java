/*
 * Permission callback that, whatever the grant results, calls the static handleFromTTS$openRecord
 * on the stored edit page activity.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.replace.OpenEditPageHandlerActivity;

public final class HandleTtsPermissionCallback implements MediaPermissionCallback2 {
   public final OpenEditPageHandlerActivity activity;

   public HandleTtsPermissionCallback(OpenEditPageHandlerActivity activity) {
      this.activity = activity;
   }

   public final void onResult(int[] grantResults, String[] permissions) {
      OpenEditPageHandlerActivity.handleFromTTS$openRecord(this.activity);
   }
}
