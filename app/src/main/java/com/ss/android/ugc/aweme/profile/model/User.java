package com.ss.android.ugc.aweme.profile.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

/**
 * An account as the app shows it: ids, names, relation to the viewer and settings.
 */
public class User implements Serializable {
    private String uid;
    private String nickname;
    private int followStatus;
    private String secUid;
    public boolean isBlock;
    private int followerStatus;
    private String uniqueId;
    private String customVerify;
    private String enterpriseVerifyReason;
    private boolean live;
    private String accurateRecType;
    private int accountType;
    private List<Integer> canMessageFollowStatusList;
    private int commentSetting;
    private boolean blocked;
    private int verificationType;
    public int audienceControlViewerMode;
    private String remarkName;
    private boolean adFake;
    private String region;
    private String shortId;
    public long roomId;
    private UrlModel avatarThumb;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getSecUid() {
        return secUid;
    }

    public int getFollowerStatus() {
        return followerStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getCustomVerify() {
        return customVerify;
    }

    public String getEnterpriseVerifyReason() {
        return enterpriseVerifyReason;
    }

    public boolean isLive() {
        return live;
    }

    public String getAccurateRecType() {
        return accurateRecType;
    }

    public int getAccountType() {
        return accountType;
    }

    public List<Integer> getCanMessageFollowStatusList() {
        return canMessageFollowStatusList;
    }

    public int getCommentSetting() {
        return commentSetting;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getVerificationType() {
        return verificationType;
    }

    public int getAudienceControlViewerMode() {
        return audienceControlViewerMode;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public boolean isAdFake() {
        return adFake;
    }

    public String getRegion() {
        return region;
    }

    public String getShortId() {
        return shortId;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }
}
