/*
 * Receives link-mic renderer callbacks for one live preview and applies them to the shared
 * LivePlayHelper and the PreviewLiveContextData host. It writes updated room details into the
 * helper's current room struct and toggles the helper's sessionDisabled flag. On show it either
 * shows the existing controller or rebuilds the link-mic layout. onDestroy detaches the merge
 * helper and the host's link-mic callback.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.live.FeedCard;
import com.ss.android.ugc.aweme.feed.model.live.FollowInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.LiveUser;

import java.util.List;
import java.util.Map;

import webcast.data.LinkedUserInfo;

public final class LiveCardListener implements LinkMicRenderer2 {
    /**
     * Holds the PreviewLiveContextData passed to the constructor, cast back in onDestroy and
     * onShow.
     */
    public final Object host;
    public final LivePlayHelper playHelper;
    /**
     * The room struct given at construction, used by onShow to re-add the layout. updateRoomInfo
     * instead writes into playHelper.roomStruct, which can be a different object.
     */
    public final LiveRoomStruct roomStruct;

    public LiveCardListener(PreviewLiveContextData previewLiveContextData, LivePlayHelper previewLivePlayerHelper, LiveRoomStruct liveRoomStruct) {
        this.host = previewLiveContextData;
        this.playHelper = previewLivePlayerHelper;
        this.roomStruct = liveRoomStruct;
    }

    @Override
    public final void setRenderVisible(boolean z) {
        // A null player controller makes this call a no-op.
        LivePlayer liveLinkPlayer = this.playHelper.getOrCreatePlayerController();
        if (liveLinkPlayer != null) {
            liveLinkPlayer.setVisible(z);
        }
    }

    @Override
    public final LiveCardController getController() {
        return this.playHelper.linkMicLayout;
    }

    /**
     * Updates apply only when room is non-null and its id equals the id of the helper's current
     * room struct, so info for another room is ignored. The feed card part needs
     * multiLiveUserSettings, multiLiveUserApplySettings and feedCard all non-null. extraInfo needs
     * the chain only up to multiLiveUserApplySettings and is written even when feedCard is null.
     */
    @Override
    public final void updateRoomInfo(Room room, String aiLiveSummary, int previewCardStyle, List<LinkedUserInfo> linkedUsers, long currentTime, Map<String, String> extraInfo) {
        if (room != null) {
            LiveRoomStruct liveRoomStruct = this.playHelper.roomStruct;
            if (liveRoomStruct != null && room.getId() == liveRoomStruct.id) {
                LiveRoomStruct liveRoomStruct2 = this.playHelper.roomStruct;
                if (!(liveRoomStruct2 == null || liveRoomStruct2.multiLiveUserSettings == null || liveRoomStruct2.multiLiveUserSettings.multiLiveUserApplySettings == null || liveRoomStruct2.multiLiveUserSettings.multiLiveUserApplySettings.feedCard == null)) {
                    FeedCard feedCard = liveRoomStruct2.multiLiveUserSettings.multiLiveUserApplySettings.feedCard;
                    feedCard.aiLiveSummary = aiLiveSummary;
                    feedCard.previewCardStyle = previewCardStyle;
                    feedCard.currentTime = currentTime;
                    // Clearing first leaves the list with one converted entry per element of
                    // linkedUsers, in the same order. linkedUsers must be non-null on this path.
                    feedCard.linkedUserList.clear();
                    for (LinkedUserInfo linkedUserInfo : linkedUsers) {
                        List<com.ss.android.ugc.aweme.feed.model.live.LinkedUserInfo> linkedUserList = feedCard.linkedUserList;
                        // Converts the webcast LinkedUserInfo into the feed model type of the same
                        // simple name. A null userInfo gives a null LiveUser, and a null follow
                        // info gives a null FollowInfo, while linkmicId is always copied.
                        com.ss.android.ugc.aweme.feed.model.live.LinkedUserInfo feedLinkedUser = new com.ss.android.ugc.aweme.feed.model.live.LinkedUserInfo();
                        User user = linkedUserInfo.userInfo;
                        LiveUser liveUser = null;
                        if (user != null) {
                            liveUser = new LiveUser();
                            liveUser.nickname = user.getNickName();
                            liveUser.uniqueId = user.getDisplayId();
                            liveUser.id = user.getId();
                            // Both the thumb and the large avatar go through
                            // UserConverter.convertImage.
                            liveUser.avatarThumb = UserConverter.convertImage(user.getAvatarThumb());
                            liveUser.avatarLarger = UserConverter.convertImage(user.getAvatarLarge());
                            com.bytedance.android.live.base.model.user.FollowInfo liveFollowInfo = user.getFollowInfo();
                            FollowInfo followInfo = null;
                            if (liveFollowInfo != null) {
                                followInfo = new FollowInfo();
                                followInfo.followStatus = liveFollowInfo.getFollowStatus();
                                followInfo.followingCount = liveFollowInfo.getFollowingCount();
                                followInfo.followerCount = liveFollowInfo.getFollowerCount();
                                followInfo.pushStatus = liveFollowInfo.getPushStatus();
                            }
                            liveUser.followInfo = followInfo;
                        }
                        feedLinkedUser.userInfo = liveUser;
                        feedLinkedUser.linkmicId = linkedUserInfo.linkmicId;
                        linkedUserList.add(feedLinkedUser);
                    }
                }
                if (extraInfo != null) {
                    LiveRoomStruct liveRoomStruct3 = this.playHelper.roomStruct;
                    if (!(liveRoomStruct3 == null || liveRoomStruct3.multiLiveUserSettings == null || liveRoomStruct3.multiLiveUserSettings.multiLiveUserApplySettings == null)) {
                        // The new map replaces the previous one as a whole rather than being
                        // merged into it.
                        liveRoomStruct3.multiLiveUserSettings.multiLiveUserApplySettings.extraInfo = extraInfo;
                    }
                }
            }
        }
    }

    @Override
    public final void enableSession() {
        this.playHelper.sessionDisabled = false;
    }

    /**
     * Setting sessionDisabled to true makes LiveCardDelegate report unavailable and run deferred
     * tasks immediately, until enableSession or onDestroy clears the flag.
     */
    @Override
    public final void prepare() {
        this.playHelper.sessionDisabled = true;
    }

    @Override
    public final View getView() {
        // Returns the render holder's view, or null when no holder is set.
        PreviewViewWrapper previewLiveRenderHolder = this.playHelper.renderHolder;
        if (previewLiveRenderHolder != null) {
            return previewLiveRenderHolder.view;
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        LivePlayHelper previewLivePlayerHelper = this.playHelper;
        previewLivePlayerHelper.liveMergeHelper = null;
        previewLivePlayerHelper.sessionDisabled = false;
        ((PreviewLiveContextData) this.host).playerLinkMicCallback = null;
    }

    /**
     * The argument becomes the aweme's cover show style. Without an enabled merge helper, only the
     * controller, if present, is shown with 0. Otherwise the current link-mic layout is dropped
     * and then re-added for the room given at construction, in that order.
     */
    @Override
    public final void onShow(int i) {
        Aweme aweme = ((PreviewLiveContextData) this.host).aweme;
        if (aweme != null) {
            AwemeBizExtKt.setLiveMgCoverShowStyle(aweme, i);
        }
        LiveRoomHost3 mergeHelper = this.playHelper.liveMergeHelper;
        if (mergeHelper == null || !mergeHelper.isEnabled()) {
            LiveCardController controller = this.playHelper.linkMicLayout;
            if (controller != null) {
                controller.show(0);
                return;
            }
            return;
        }
        LivePlayHelper previewLivePlayerHelper = this.playHelper;
        previewLivePlayerHelper.dropLinkMicLayout("fyp drop", null, true);
        previewLivePlayerHelper.addLinkMicLayout(this.roomStruct, "onShow");
    }
}
