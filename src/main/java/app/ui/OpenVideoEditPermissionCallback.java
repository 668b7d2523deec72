/*
 * Permission callback that decides whether the stored edit page activity opens video editing now
 * or first asks for more media access.
 */
package app.ui;

import android.os.Build;

import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.ugc.aweme.main.replace.OpenEditPageHandlerActivity;

public final class OpenVideoEditPermissionCallback implements PermissionGrantCallback {
   public final OpenEditPageHandlerActivity activity;

   public OpenVideoEditPermissionCallback(OpenEditPageHandlerActivity activity) {
      this.activity = activity;
   }

   /**
    * On API 34 and above, holding user-selected access without full video access triggers a second
    * request for both permissions. Its outcome goes to PermissionResultHandler2 with the value 2,
    * and editing is not opened here. In every other case openVideoEdit runs at once.
    */
   public final void onPermissionResult(PermissionResult result, String[] permissions, int[] grantResults) {
      if (Build.VERSION.SDK_INT >= 34) {
         MediaPermissionChecker.INSTANCE.getClass();
         if (!MediaPermissionChecker.hasPermission("android.permission.READ_MEDIA_VIDEO")
                  && MediaPermissionChecker.hasPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            PermissionRequest5.INSTANCE.newRequest(
                  this.activity,
                  new TokenCert("bpea-tools_request_album_permission_for_tts_target34")
               )
               .permission(
                     "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                     "android.permission.READ_MEDIA_VIDEO"
                  )
               .withCallback(new PermissionResultHandler2(this.activity, 2));
            return;
         }
      }

      this.activity.openVideoEdit();
   }
}
