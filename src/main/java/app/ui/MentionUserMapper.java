/*
 * Converts between MentionUserModel and the User and IMUser types. toUser copies the model's
 * fields into a new User. fromIMUser and fromUser build a model, replacing null strings with ""
 * and falling back from an empty nickname to the unique id. A verified-tako value passes through
 * fromUser and toUser as a string and back as an int.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MentionUserMapper {
    /**
     * Builds a new User on each call, with the region always set to the empty string.
     */
    public static final User toUser(MentionUserModel mentionUser) {
        User user = new User();
        user.setUid(mentionUser.uid);
        user.setFollowStatus(mentionUser.followStatus);
        user.setFollowerStatus(mentionUser.followerStatus);
        user.setNickname(mentionUser.nickname);
        user.setUniqueId(mentionUser.uniqueId);
        user.setAvatarThumb(mentionUser.avatarThumb);
        user.setCustomVerify(mentionUser.customVerify);
        user.setEnterpriseVerifyReason(mentionUser.enterpriseVerifyReason);
        user.setVerificationType(mentionUser.verificationType);
        user.setSecUid(mentionUser.secUid);
        user.setMentionEnabled(mentionUser.mentionEnabled);
        String str = mentionUser.verifiedTako;
        Integer num = null;
        if (str != null) {
            num = StringsJVM.toIntOrNull(str);
        }
        // A null or non-numeric verifiedTako becomes 0. For example, "2" gives 2, and "abc" gives
        // null and so 0.
        user.isVerifiedTako = num != null ? num.intValue() : 0;
        user.setRegion("");
        return user;
    }

    public static final MentionUserModel fromIMUser(IMUser iMUser, MentionExtra mentionExtra) {
        String uid = iMUser.getUid();
        // str holds the secUid result and stays "" when the IMUser's secUid is null.
        String str = "";
        if (uid == null) {
            uid = "";
        }
        int followStatus = iMUser.getFollowStatus();
        int followerStatus = iMUser.getFollowerStatus();
        String nickName = iMUser.getNickName();
        // When the nickname is null or StringParser.isNotEmpty rejects it, the unique id is used
        // instead, or "" if that is null as well.
        if (!StringParser.isNotEmpty(nickName) || nickName == null) {
            nickName = iMUser.getUniqueId();
            if (nickName == null) {
                nickName = "";
            }
        }
        String uniqueId = iMUser.getUniqueId();
        if (uniqueId == null) {
            uniqueId = "";
        }
        UrlModel avatarThumb = iMUser.getAvatarThumb();
        String customVerify = iMUser.getCustomVerify();
        if (customVerify == null) {
            customVerify = "";
        }
        String enterpriseVerifyReason = iMUser.getEnterpriseVerifyReason();
        if (enterpriseVerifyReason == null) {
            enterpriseVerifyReason = "";
        }
        int verificationType = iMUser.getVerificationType();
        String secUid = iMUser.getSecUid();
        if (secUid != null) {
            str = secUid;
        }
        // mentionEnabled comes from the IMUser itself, whereas fromUser takes it from the caller.
        return new MentionUserModel(uid, followStatus, followerStatus, nickName, uniqueId, avatarThumb, customVerify, enterpriseVerifyReason, verificationType, str, iMUser.isMentionEnabled(), null, mentionExtra, 2048);
    }

    public static final MentionUserModel fromUser(User user, boolean mentionEnabled, MentionExtra mentionExtra) {
        String uid = user.getUid();
        String str = "";
        if (uid == null) {
            uid = "";
        }
        // The follow value is derived through FollowRelationUtils.getRelation, not read straight
        // from the user's follow status.
        int relation = FollowRelationUtils.getRelation(user).getValue();
        int followerRelation = user.getFollowerStatus();
        String nickname = user.getNickname();
        // A null or zero-length nickname falls back to the unique id, then to "". For example,
        // nickname "" with unique id "abc" gives "abc".
        if (nickname == null || nickname.length() == 0) {
            nickname = user.getUniqueId();
            if (nickname == null) {
                nickname = "";
            }
        } else {
            nickname = user.getNickname();
        }
        String uniqueId = user.getUniqueId();
        if (uniqueId == null) {
            uniqueId = "";
        }
        UrlModel avatarThumb = user.getAvatarThumb();
        String customVerify = user.getCustomVerify();
        if (customVerify == null) {
            customVerify = "";
        }
        String enterpriseVerifyReason = user.getEnterpriseVerifyReason();
        if (enterpriseVerifyReason == null) {
            enterpriseVerifyReason = "";
        }
        int verificationType = user.getVerificationType();
        String secUid = user.getSecUid();
        if (secUid != null) {
            str = secUid;
        }
        // isVerifiedTako is stored as a string, which toUser parses back: 1 becomes "1" and then 1
        // again.
        return new MentionUserModel(uid, relation, followerRelation, nickname, uniqueId, avatarThumb, customVerify, enterpriseVerifyReason, verificationType, str, mentionEnabled, String.valueOf(user.isVerifiedTako), mentionExtra);
    }
}
