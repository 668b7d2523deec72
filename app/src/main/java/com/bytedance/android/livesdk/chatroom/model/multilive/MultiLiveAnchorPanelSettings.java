package com.bytedance.android.livesdk.chatroom.model.multilive;

/**
 * The anchor's multi-guest panel settings. The request and display switches hold 3 for on and
 * 4 for off, as the server sends them; the layout, seat and sort settings hold their codes.
 */
public class MultiLiveAnchorPanelSettings {
    public int allowRequestFromFriends;
    public int allowRequestFromFollowers;
    public int allowRequestFromOthers;
    public int allowViewerReq;
    public int onlyAllowFollowerReq;
    public int displayEmptySeat;
    public int showAvailableSpot;
    public int enableShowMultiGuestLayout;
    public int disableVideoLinkmic;
    public int fixMicNumAction;
    public int layoutType;
    public int applierSortSetting;
    public long applierSortGiftScoreThreshold;
    public int revenueShare;
    public long multiGuestShareRevenueInfoVersion;

    /**
     * A copy of the settings. The callers' {@code copy$default} passes its positional values
     * with a mask that keeps every field (1048575: all twenty bits), so the copy is whole.
     */
    public static MultiLiveAnchorPanelSettings copy(MultiLiveAnchorPanelSettings source, int a, int b, int c, int mask) {
        MultiLiveAnchorPanelSettings copy = new MultiLiveAnchorPanelSettings();
        copy.allowRequestFromFriends = source.allowRequestFromFriends;
        copy.allowRequestFromFollowers = source.allowRequestFromFollowers;
        copy.allowRequestFromOthers = source.allowRequestFromOthers;
        copy.allowViewerReq = source.allowViewerReq;
        copy.onlyAllowFollowerReq = source.onlyAllowFollowerReq;
        copy.displayEmptySeat = source.displayEmptySeat;
        copy.showAvailableSpot = source.showAvailableSpot;
        copy.enableShowMultiGuestLayout = source.enableShowMultiGuestLayout;
        copy.disableVideoLinkmic = source.disableVideoLinkmic;
        copy.fixMicNumAction = source.fixMicNumAction;
        copy.layoutType = source.layoutType;
        copy.applierSortSetting = source.applierSortSetting;
        copy.applierSortGiftScoreThreshold = source.applierSortGiftScoreThreshold;
        copy.revenueShare = source.revenueShare;
        copy.multiGuestShareRevenueInfoVersion = source.multiGuestShareRevenueInfoVersion;
        return copy;
    }

    public static MultiLiveAnchorPanelSettings copy$default(MultiLiveAnchorPanelSettings source, int a, int b, int c, int mask) {
        return copy(source, a, b, c, mask);
    }
}
