/*
 * Builds a new IMUser from an IMUserProfileInfo by copying fields from its base info, share
 * permission and biz info. Base-info fields are copied only when that part is present, with null
 * Integers becoming 0 and missing block info becoming false. Share status is always set,
 * defaulting to 0, and the biz info object is assigned as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.Avatars;
import com.ss.android.ugc.aweme.im.contacts.api.model.BlockInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo;
import com.ss.android.ugc.aweme.im.contacts.impl.model.IMUserProfileInfo;
import com.ss.android.ugc.aweme.im.contacts.impl.model.SharePermission;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

/**
 * Converter from IMUserProfileInfo to IMUser
 */
public final class IMUserConverter {

    /**
     * Reads profileInfo.imUserBaseInfo with no null check on profileInfo, so callers must pass a
     * non-null object.
     */
    public static final IMUser toIMUser(IMUserProfileInfo profileInfo) {
        IMUser imUser = new IMUser();
        IMUserBaseInfo baseInfo = profileInfo.imUserBaseInfo;

        if (baseInfo != null) {
            // The user id is stored as its decimal string; for example, 42 becomes "42".
            imUser.setUid(String.valueOf(baseInfo.getUserId()));
            imUser.setNickName(baseInfo.getContactNickName());
            imUser.setUniqueId(baseInfo.getUniqueId());

            // A null Avatars leaves both the thumb and the medium avatar null.
            Avatars avatars = baseInfo.getAvatars();
            imUser.setAvatarThumb(avatars != null ? avatars.getAvatarThumb() : null);

            avatars = baseInfo.getAvatars();
            imUser.setAvatarMedium(avatars != null ? avatars.getAvatarMedium() : null);

            Integer followStatus = baseInfo.getFollowStatus();
            imUser.setFollowStatus(followStatus != null ? followStatus.intValue() : 0);

            Integer followerCount = baseInfo.getFollowerCount();
            imUser.setFollowerCount(followerCount != null ? followerCount.intValue() : 0);

            Integer followingCount = baseInfo.getFollowingCount();
            imUser.setFollowingCount(followingCount != null ? followingCount.intValue() : 0);

            imUser.setFollowerStatus(baseInfo.getFollowerStatus());

            BlockInfo blockInfo = baseInfo.getBlockInfo();
            // block and blockedBy come from the same BlockInfo; when it is missing, both flags are
            // false.
            imUser.setBlock(blockInfo != null ? blockInfo.block : false);

            blockInfo = baseInfo.getBlockInfo();
            imUser.setBlocked(blockInfo != null ? blockInfo.blockedBy : false);

            // Block status follows the block flag just set, so true gives 1 and false gives 0;
            // blockedBy has no effect on it.
            imUser.setBlockStatus(imUser.isBlock() ? 1 : 0);

            imUser.setRecType(baseInfo.getRecType());
            imUser.setRecommendReason(baseInfo.getRecommendReason());
            imUser.setEnterpriseVerifyReason(baseInfo.getEnterpriseVerifyReason());
            imUser.setCustomVerify(baseInfo.getUserVerifyReason());
            imUser.setVerificationType(baseInfo.getUserVerifyType());
            // Any positive deleted value marks the user deleted; 0 or a negative value does not.
            imUser.setDeleted(baseInfo.getDeleted() > 0);
            imUser.setUpdateTime(baseInfo.getUpdateTime());

            // A matched-friend struct is attached only when the rec type is non-empty. It carries
            // the rec type, the recommend reason and the mutual info on an otherwise empty struct.
            if (StringParser.isNotEmpty(baseInfo.getRecType())) {
                MatchedFriendStruct matchedFriend = new MatchedFriendStruct(
                        null, null, null, null, null, "",
                        null, false, false, null, null, null,
                        null, null, null, false, 0, null, null, 0, 0);
                matchedFriend.setRecType(baseInfo.getRecType());
                matchedFriend.setRecommendReason(baseInfo.getRecommendReason());
                matchedFriend.setMMutualStruct(baseInfo.getMutual());
                imUser.setMatchedFriend(matchedFriend);
            }
        }

        SharePermission sharePermission = profileInfo.sharePermission;
        // A missing share permission and a null status both give share status 0.
        Integer shareStatus = sharePermission != null ? sharePermission.getUserShareStatus() : null;
        imUser.setShareStatus(shareStatus != null ? shareStatus.intValue() : 0);

        imUser.setImUserBizInfo(profileInfo.imUserBizInfo);

        return imUser;
    }
}
