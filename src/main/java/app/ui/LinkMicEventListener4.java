/*
 * Declares the callback surface for link-mic events. It covers configuration, session and token
 * handling, link and RTC state changes, errors, raw payloads, per-user updates keyed by a long
 * user id, and list-level changes to groups of users. Only signatures are declared here, so call
 * order, threading and null handling are left to each implementer.
 */
package app.ui;

import java.util.List;

public interface LinkMicEventListener4 {
    void applyConfig(LinkMicCoreProperties properties);
    void bindSession(String first, String second);
    void cancelTimeout(long id);
    /**
     * One of only two members that return a value, so callers can query activity directly instead
     * of waiting for a callback.
     */
    boolean isActive();
    void clearToken(String token);
    void dispatchSignal(LinkRtcStateChangeContext context);
    void flush();
    void handleLinkError(long userId, LinkMicError error);
    void handleLinkState(LinkStateChangeContext context);
    void handleMediaResult(LinkMicLayoutContext context);
    void handleRawPayload(CompensateImKind kind, byte[] payload);
    void handleRtcEvent(JoinState state);
    void handleStatusError(LinkStateChangeContext context);
    void handleStatusReset(LinkStateChangeContext context);
    void notifyUserEvent(String linkMicId, LinkArchType archType, StreamInfo streamInfo);
    void onRoomInfo(LinkMicImSelfShouldLeaveGroupModel model);
    void onSessionChanged(LinkMicDroppedImModel model);
    void release();
    void reportLatency(CompensateInfo info, long value);
    void reset();
    void clear();
    void resumeLink(long id);
    void clearUser(long userId);
    void sendRequest(NetworkQuality2 quality, String message);
    void setDisplayName(long userId, String name);
    void setEnabled(boolean enabled);
    void setFlag(String key, boolean value);
    void setPermission(String key, boolean value);
    void setRoomOptions(String key, boolean first, boolean second);
    void setUserMuted(long userId, boolean muted);
    /**
     * The only other member with a return value: the implementer decides from the model whether a
     * link is accepted, and every remaining method reports its outcome only through side effects.
     */
    boolean shouldAcceptLink(LinkMicImModel model);
    void storeBinary(String key, byte[] data);
    void storeBlob(String key, byte[] data);
    void stopLink();
    /**
     * List-valued updates are delivered whole, as a list of users, positions or stream entries,
     * rather than one call per element.
     */
    void updateCandidates(List<LinkMicLinkUser> users);
    void updateLinkState(long userId, LinkMicError error);
    void updateMembers(List<LinkMicPosition> positions);
    void updateNickname(long userId, String nickname);
    void updateUserDetails(long userId, String first, String second);
    void updateStreams(List<ContentPositionEntry> entries);
    void updateUserInfo(long userId, LinkMicStateModel model);
    void updateUserSettings(long userId, LinkArchType archType, ArchListener listener);
    void updateUserState(long userId, LinkArchType archType);
    void removeUser(long userId, LinkArchType archType);
    void removeToken(String token);
    void handleServerMessage(RtcConnectionState state, String message);
    void handleDeviceChange(OnlineUserState state, String message);

    /**
     * This method and the two below share one shape: the affected user ids as boxed Longs, a
     * source describing what caused the change, and extra info about the change.
     */
    void refreshUsers(List<Long> userIds, ListChangeSource source,
                      LinkMicListChangeExtraInfo extraInfo);

    void batchUpdateUsers(List<Long> userIds, ListChangeSource source,
                          LinkMicListChangeExtraInfo extraInfo);

    void batchRemoveUsers(List<Long> userIds, ListChangeSource source,
                          LinkMicListChangeExtraInfo extraInfo);
}
