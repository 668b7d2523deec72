/*
 * Loads the current user's avatar into an avatar view through a circle transformation built from
 * the screen's height-to-width ratio. The avatar model is read through the user service, its
 * session and the current user. A missing link anywhere in that chain leaves the model null, and a
 * bundled drawable is loaded instead through a fresh controller with the same transformation.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarLoader {
   public static final int DEFAULT_VALUE = 0;

   public static void loadAvatar(Context context, AvatarView avatarView) {
      // Returns before the division below, so a zero width never produces an infinite or NaN
      // ratio.
      if (ViewVisibility4.getScreenWidth(context) == 0) {
         return;
      }

      // Example: a 1080 by 2400 screen gives 2400 / 1080 ≈ 2.22.
      float ratio = (float)ViewVisibility4.getScreenHeight(context) / (float)ViewVisibility4.getScreenWidth(context);
      CircleTransformation transformation = new CircleTransformation(ratio);
      ImageModel avatar = null;
      // When this setting is enabled the thumbnail image is used; otherwise the large image is
      // used.
      if (OptAvatarLargeUseSetting.INSTANCE.enable()) {
         UserService userService = UserService.getInstance();
         if (userService != null) {
            UserSession session = userService.user();
            if (session != null) {
               CurrentUser currentUser = session.getCurrentUser();
               if (currentUser != null) {
                  avatar = currentUser.getAvatarThumb();
               }
            }
         }
      } else {
         UserService userService = UserService.getInstance();
         if (userService != null) {
            UserSession session = userService.user();
            if (session != null) {
               CurrentUser currentUser = session.getCurrentUser();
               if (currentUser != null) {
                  avatar = currentUser.getAvatarLarge();
               }
            }
         }
      }

      if (avatar != null) {
         ImageLoader13.load(avatarView, avatar, transformation);
      } else {
         // No avatar of the current user: show the bundled placeholder with the same transformation.
         DraweeControllerBuilder controllerBuilder = ImagePipelineControllerFactory.obtainBuilder();
         ImageRequestBuilder5 requestBuilder = ImageRequestBuilder5.fromResource(R.drawable.eeo);
         requestBuilder.transformation = transformation;
         controllerBuilder.imageRequest = requestBuilder.build();
         // The view's current controller is passed to the builder as the old one before the new
         // controller replaces it.
         controllerBuilder.oldController = avatarView.getController();
         avatarView.setController(controllerBuilder.build());
      }
   }
}
