/*
 * Declares the link-mic session contract: user-list queries, per-user setters and lookups, channel
 * and stream calls, and many request operations. Each request operation takes its own param object
 * plus a RequestResultListener, or a LinkMicCallback3 for joinChannel and applyConfig. It also
 * inherits the four LinkMicHandler handlers and the network-change callback. The list getters are
 * read through LinkRoleInfo2.session by the Fetch tasks, which replace null with an empty list.
 * getAudienceList and getRanking feed the two loaders of LinkMicSessionState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher;

import java.util.List;
import java.util.Map;

public interface LinkMicSession5 extends LinkMicHandler {
    /**
     * Read by FetchSpeakersTask, which turns a null return into an empty list.
     */
    List<LinkMicLinkUser> getLinkedUsers();

    void setSeatState(int index, String status);

    boolean isUserLinked(String userId);

    void clearLinkedUser(String userId);

    void finishChannel(LinkMicFinishChannelParam param, RequestResultListener listener);

    void updateCompensateGroup(LinkMicCompensateGroupListChangeParam param, RequestResultListener listener);

    boolean hasPendingRequest(String userId);

    void clearState();

    void joinChannel(LinkMicJoinChannelParam param, LinkMicCallback3 callback);

    void configureStream(boolean muted, boolean friendsActive, String channelId, LayoutArchType layout, boolean playing);

    void applyConfig(LinkMicCreateChannelParam param, LinkMicCallback3 callback);

    void stopLink();

    void setMuted(boolean muted, String platform);

    /**
     * Read by FetchPendingTask, which maps null to EmptyList2.INSTANCE.
     */
    List<LinkMicLinkUser> getPendingUsers();

    /**
     * LinkUserListLoader returns this list as is, with no null check.
     */
    List<LinkMicPosition> getAudienceList();

    void resetSession();

    void setAutoLink(boolean enabled);

    void inviteUser(LinkMicPermitParam param, RequestResultListener listener);

    void respondInvite(LinkMicPermitParam param, String userId);

    void handleEvent(LayoutProvider3 event);

    LinkMicStateModel getRtcState();

    /**
     * Read by FetchLinkedListTask, which also logs the ids of the users returned.
     */
    List<LinkMicLinkUser> getLinkList();

    void handleRequest(LinkMicCancelJoinGroupParam param, RequestResultListener listener);

    /**
     * Polled by OnlineCountUpdater, which stores the value in LinkRoleInfo2.onlineCount.
     */
    int getOnlineCount();

    void kickUser(LinkMicJoinDirectParam param, RequestResultListener listener);

    void acceptLink(LinkMicCancelInviteParam param, RequestResultListener listener);

    void disconnect();

    void updateLayout(LinkMicJoinGroupParam param, RequestResultListener listener);

    /**
     * Takes the user id as a long, as setTimer and findTimestamp do, while the other per-user
     * methods take a String id.
     */
    void scheduleTimeout(long userId, int seconds, OutsideUpdateSource source);

    void rejectLink(LinkMicLeaveGroupParam param, RequestResultListener listener);

    boolean isLinkActive();

    void refreshLinkState();

    void handleMicSwitch(LinkMicKickoutParam param, RequestResultListener listener);

    void handleTurn(LinkMicCancelApplyParam param, RequestResultListener listener);

    LinkMicLinkUser findUser(String userId);

    void setUserMuted(String userId, boolean muted);

    void pauseLink();

    void handleAck(LinkMicInviteParam param, RequestResultListener listener);

    void handleKick(LinkMicChangeLayoutParam param, RequestResultListener listener);

    void release();

    LinkMicRtcDispatcher getRtcDispatcher();

    void handleCancel(LinkMicReplyParam param, RequestResultListener listener);

    SeiResult buildRequest(List<LinkMicInteractSession> sessions, LinkMicBizRtcSeiConfig config);

    /**
     * LinkAudienceLoader returns this ranking as is, with no null check.
     */
    List<ContentPositionEntry> getRanking();

    void setVisible(boolean visible);

    void updateStatus(LinkMicJoinGroupParam param, RequestResultListener listener);

    /**
     * The return type is a boxed Long, so implementations may return null, unlike the primitive
     * getters here.
     */
    Long findTimestamp(long userId);

    void handleApproval(LinkMicCancelJoinGroupParam param, RequestResultListener listener);

    void handleLayout(LinkMicPermitGroupParam param, RequestResultListener listener);

    void handleGift(LinkMicKickoutAllGuestsParam param, RequestResultListener listener);

    List<LinkMicLinkUser> getQueuedUsers();

    /**
     * userIds is a raw List, so its element type is not checked at compile time.
     */
    void registerListeners(CohostListener4 listener, List userIds);

    void handleMessage(LinkMicApplyParam param, String userId);

    void reportError(int errorCode, String message, boolean silent);

    void handleTurnEnd(LinkMicCancelApplyParam param);

    void sendMessage(LinkMicResumeParam param, RequestResultListener listener);

    /**
     * Same inputs as buildRequest except for the config, which is the
     * LinkMicRustLayoutBizSeiConfig type that LinkMicRoomAdapter.createLinkRequest passes to a
     * controller's buildRequestList.
     */
    SeiResult buildRequestList(List<LinkMicInteractSession> sessions, LinkMicRustLayoutBizSeiConfig config);

    List<LinkMicLinkUser> getInvitedUsers();

    void handleChat(LinkMicApplyParam param, RequestResultListener listener);

    int indexOfUser(String userId);

    void setUserList(List<LinkMicLinkUser> users);

    void clearUserList();

    void removeUserById(String userId);

    String getSessionId();

    List<LinkMicLinkUser> fetchUsers();

    void handleStatus(LinkMicPermitGroupParam param, RequestResultListener listener);

    void handleRelease(LinkMicChangeLayoutParam param, RequestResultListener listener);

    void setLocked(boolean locked);

    int indexOfRequest(String userId);

    void changeOnlineUserState(int micIndex);

    void updateUserMap(Map<String, MicPositionInfo> usersMap);

    void updateUserInfo(int state, String userId, String extra);

    List<LinkMicLinkUser> getUsers();

    void setSpeaking(String userId, boolean speaking);

    void setCameraOn(String userId, boolean cameraOn);

    void removeRequest(String userId);

    List<LinkMicLinkUser> getWaitingUsers();

    void setTimer(long userId, boolean active);

    List<LinkMicLinkUser> getMicUsers();

    void reset();

    List<LinkMicLinkUser> getHostUsers();

    List<LinkMicLinkUser> getGuestUsers();

}
