package com.ss.android.ugc.aweme.feed.model;

import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A post of the feed (a video or a photo post) and what the app shows and logs with it.
 */
public class Aweme implements Serializable {
    private String aid;
    private int awemeType;
    private boolean ad;
    private String requestId;
    private String desc;
    private String groupId;
    private boolean isTikTokStory;
    private boolean subOnlyVideo;
    private long createTime;
    private String logPbString;
    public boolean isPaidContent;
    private String stickerIDs;
    private Aweme forwardItem;
    private boolean isCommentPostVideo;
    private HashMap<String, String> mobParams;
    private int isTop;
    private String descLanguage;
    private boolean cmtSwt;
    private boolean playlistBlocked;
    private String takeDownDesc;
    private String shootTabName;
    private String contentType;
    private String anchorsExtras;
    private List<AnchorCommonStruct> anchors;
    private int distributeType;
    private String searchDesc;
    private int detailPageItemType;
    private boolean pinnedByArtist;
    private String region;
    private Integer exploreCommunityCommentShowType;
    private User author;
    private int userDigg;
    private int collectStatus;
    private boolean like;
    private HashMap<String, String> searchExtraParams;
    private Aweme subAweme;
    private boolean isSubAweme;
    private boolean isReferralFakeAweme;
    private boolean isLocalUnpublishedAweme;
    private AwemeRawAd awemeRawAd;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getAwemeType() {
        return awemeType;
    }

    public void setAwemeType(int awemeType) {
        this.awemeType = awemeType;
    }

    public boolean isAd() {
        return ad;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDesc() {
        return desc;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean getIsTikTokStory() {
        return isTikTokStory;
    }

    public boolean isSubOnlyVideo() {
        return subOnlyVideo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLogPbString() {
        return logPbString;
    }

    public String getStickerIDs() {
        return stickerIDs;
    }

    public Aweme getForwardItem() {
        return forwardItem;
    }

    public boolean getIsCommentPostVideo() {
        return isCommentPostVideo;
    }

    public HashMap<String, String> getMobParams() {
        return mobParams;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getDescLanguage() {
        return descLanguage;
    }

    public boolean isCmtSwt() {
        return cmtSwt;
    }

    public boolean getPlaylistBlocked() {
        return playlistBlocked;
    }

    public String getTakeDownDesc() {
        return takeDownDesc;
    }

    public String getShootTabName() {
        return shootTabName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAnchorsExtras() {
        return anchorsExtras;
    }

    public List<AnchorCommonStruct> getAnchors() {
        return anchors;
    }

    public int getDistributeType() {
        return distributeType;
    }

    public String getSearchDesc() {
        return searchDesc;
    }

    public int getDetailPageItemType() {
        return detailPageItemType;
    }

    public boolean isPinnedByArtist() {
        return pinnedByArtist;
    }

    public String getRegion() {
        return region;
    }

    public Integer getExploreCommunityCommentShowType() {
        return exploreCommunityCommentShowType;
    }

    public User getAuthor() {
        return author;
    }

    public int getUserDigg() {
        return userDigg;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public boolean isLike() {
        return like;
    }

    public boolean needTTSWatermarkWhenDownload() {
        return false;
    }

    public HashMap<String, String> getSearchExtraParams() {
        return searchExtraParams;
    }

    public Aweme getSubAweme() {
        return subAweme;
    }

    public boolean getIsSubAweme() {
        return isSubAweme;
    }

    public boolean getIsReferralFakeAweme() {
        return isReferralFakeAweme;
    }

    public boolean getIsLocalUnpublishedAweme() {
        return isLocalUnpublishedAweme;
    }

    public AwemeRawAd getAwemeRawAd() {
        return awemeRawAd;
    }
}
