/*
 * Picks one avatar size from a user for display, preferring medium, then thumbnail, then larger,
 * and wraps that size's URL list in an ImageUrlModel2. A null user, or a user with none of the
 * three sizes, yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdAvatarUtils {
    public static final int DEFAULT_TYPE = 0;

    public static final ImageUrlModel2 toAvatarModel(User user) {
        UrlModel urlModel;
        ImageUrlModel2 imageUrlModel;
        if (user == null) {
            return null;
        }
        if (user.getAvatarMedium() != null) {
            urlModel = user.getAvatarMedium();
        } else if (user.getAvatarThumb() != null) {
            urlModel = user.getAvatarThumb();
        } else {
            if (user.getAvatarLarger() == null) {
                return null;
            }
            urlModel = user.getAvatarLarger();
        }
        if (urlModel != null) {
            imageUrlModel = new ImageUrlModel2(urlModel.getUrlList());
        } else {
            imageUrlModel = null;
        }
        return imageUrlModel;
    }
}
