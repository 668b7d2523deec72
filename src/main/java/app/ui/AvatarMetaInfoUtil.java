/*
 * Scans a user's avatar meta info list and returns the meta info of the first entry whose category
 * is 7. Returns null when the list is null or holds no such entry. user must be non-null because
 * its list is read directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.AvatarMetaInfo;
import com.ss.android.ugc.aweme.profile.model.AvatarMetaInfoWithCategory;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class AvatarMetaInfoUtil {
    public static final AvatarMetaInfo findAvatarMetaInfo(User user) {
        List<AvatarMetaInfoWithCategory> avatarMetaInfoList = user.getAvatarMetaInfoList();
        if (avatarMetaInfoList != null) {
            for (AvatarMetaInfoWithCategory avatarMetaInfoWithCategory : avatarMetaInfoList) {
                // Null entries and entries with a null category are skipped rather than causing an
                // error; matches after the first are never reached.
                if (avatarMetaInfoWithCategory != null) {
                    Integer avatarCategory = avatarMetaInfoWithCategory.getAvatarCategory();
                    if (avatarCategory != null && avatarCategory.intValue() == 7) {
                        return avatarMetaInfoWithCategory.getAvatarMetaInfo();
                    }
                }
            }
        }
        return null;
    }
}
