/*
 * Picks one avatar image for a user and wraps its URL list in an ImageUrlModel. It returns null
 * for a null user or when no avatar is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AvatarUrlHelper {
   public static final int $stable = 0;

   public static ImageUrlModel getAvatarUrl(User user) {
      if (user == null) {
         return null;
      }
      UrlModel avatar;
      // The order of preference is medium, then larger, then thumb, and the first non-null one
      // wins.
      if (user.getAvatarMedium() != null) {
         avatar = user.getAvatarMedium();
      } else if (user.getAvatarLarger() != null) {
         avatar = user.getAvatarLarger();
      } else {
         if (user.getAvatarThumb() == null) {
            return null;
         }
         avatar = user.getAvatarThumb();
      }

      if (avatar != null) {
         return new ImageUrlModel(avatar.getUrlList());
      }
      return null;
   }
}
