/*
 * Finds a user's AI avatar metadata and decides whether an avatar image counts as AI-generated.
 * isAigcAvatar needs a non-empty URL list, an enabled badge flag and a user. It then gets the
 * category-1 entry through getAiAvatarMetaInfo and compares that entry's source with AIGC_PROFILE.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.AvatarMetaInfo;
import com.ss.android.ugc.aweme.profile.model.AvatarMetaInfoWithCategory;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class AvatarMetaInfoUtils {
    /**
     * Returns the metadata of the first list entry whose category is 1, skipping null entries and
     * null categories. It returns null for a null user, a null list or no match.
     */
    public static final AvatarMetaInfo getAiAvatarMetaInfo(User user) {
        AvatarMetaInfo avatarMetaInfo = null;
        if (user != null) {
            List<AvatarMetaInfoWithCategory> avatarMetaInfoList = user.getAvatarMetaInfoList();
            if (avatarMetaInfoList != null) {
                for (AvatarMetaInfoWithCategory avatarMetaInfoWithCategory : avatarMetaInfoList) {
                    if (avatarMetaInfoWithCategory != null) {
                        Integer avatarCategory = avatarMetaInfoWithCategory.getAvatarCategory();
                        // Example: with categories [null, 2, 1, 1], the loop returns the metadata
                        // of the third entry and never reaches the fourth.
                        if (avatarCategory != null && avatarCategory.intValue() == 1) {
                            return avatarMetaInfoWithCategory.getAvatarMetaInfo();
                        }
                    }
                }
                return avatarMetaInfo;
            }
        }
        return avatarMetaInfo;
    }

    public static final boolean isAigcAvatar(User user, UrlModel urlModel) {
        List<String> urlList = urlModel != null ? urlModel.getUrlList() : null;
        boolean isAigc = false;
        // The checks short-circuit from left to right, so the badge flag is read only when there
        // is at least one URL.
        if (urlList != null && !urlList.isEmpty() && BadgeLayoutFlag.isEnabled() && user != null) {
            AvatarMetaInfo avatarMetaInfo = getAiAvatarMetaInfo(user);
            if (avatarMetaInfo != null) {
                Integer avatarSource = avatarMetaInfo.getAvatarSource();
                int value = AvatarSourceType.AIGC_PROFILE.getValue();
                // A null source gives false rather than an unboxing error.
                if (avatarSource != null && avatarSource.intValue() == value) {
                    isAigc = true;
                }
            }
        }
        return isAigc;
    }
}
