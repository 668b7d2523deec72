/*
 * Contract for the state of a rival or co-host interaction session. It extends InteractSession
 * with getters and setters for room, title, mode, round, scores, guest lists, cohost and link
 * states, extra info maps, rank, mute, session and tracking fields. Only signatures are declared,
 * so call order and the effect of each setter depend on the implementing class. Many members come
 * in get and set pairs of the same type, such as getExtraInfo with setExtraInfo and getPlaybook
 * with setPlaybook.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.im.JoinGroupMessageExtra;

public interface RivalRoomState extends InteractSession {
    String getTitle();

    ActivePlaybook getPlaybook();

    void setTitle(String str);

    void setStartTime(long j);

    String getNameById(long j);

    void setStatus(int i);

    boolean isHost();

    void clearState();

    boolean isReady();

    /**
     * Scores nest two maps: the outer key is an interact mode, and the inner map goes from a long
     * id to a long value.
     */
    Map<InteractMode, Map<Long, Long>> getModeScores();

    int getRound();

    InteractMode getMode();

    CohostState getCohostState();

    void setGuestIds(List<Long> list);

    Map<String, String> getExtraMap();

    void setCohostState(CohostState cohostState);

    TagV2 getTag();

    long getDuration();

    Room getRoomInfo();

    /**
     * Per-guest info: each long key maps to its own string-to-string map.
     */
    Map<Long, Map<String, String>> getGuestInfoMap();

    RivalExtraInfo getExtraInfo();

    void setExtraMap(Map<String, String> map);

    int getCount();

    void setFlagB(boolean z);

    int getScore();

    long getTimestamp();

    void setMode(InteractMode interactMode);

    boolean isEnabled();

    /**
     * Takes a long key and a string map, the same shape as one entry of getGuestInfoMap.
     */
    void putInfo(long j, Map<String, String> map);

    List<Object> getItems();

    long getSeq();

    boolean isOpen();

    CohostState getHostState();

    void setHostState(CohostState cohostState);

    boolean isSelected();

    int getIndex();

    /**
     * Takes a boxed Integer, so callers may pass null, while getIndex returns a primitive int.
     */
    void setIndex(Integer num);

    void setLevel(int i);

    void reset();

    void setSubtitle(String str);

    void clearCache();

    void release();

    void setDeadline(long j);

    long getId();

    String getName();

    void setRank(int i);

    void setRankVisible(boolean z);

    boolean isRankVisible();

    void setPosition(int i);

    int getPosition();

    void setExtraInfo(RivalExtraInfo rivalExtraInfo);

    void clearExtraInfo();

    int getStateCode();

    void setStateInfo(int i, String str);

    void setRoomInfo(Room room);

    void setFlagC(boolean z);

    void setBattleTime(long j);

    String getLabel();

    String getStatus();

    List<Long> getGuestList();

    int getPendingCount();

    boolean isPending();

    RivalExtraInfo getRivalExtra();

    void resetRival();

    void setOwnerId(long j);

    void setTargetId(long j);

    List<Long> getTargetIds();

    void setGiftId(long j);

    void setTopHost(RivalsListsData.TopHostInfo topHostInfo);

    void setNickname(String str);

    void setLevelCount(int i);

    void setRecord(long j, String str);

    long getRecordId();

    void setRivalExtra(RivalExtraInfo rivalExtraInfo);

    String getSubtitleText();

    void setPlaybook(ActivePlaybook activePlaybook);

    void setFlagD(boolean z);

    long getTotalTime();

    void setRoom(Room room);

    InteractInfo getInteractInfo();

    String getMessage();

    void setTag(TagV2 tagV2);

    CohostState getLinkedState();

    /**
     * Looks up an EnterFrom2 by a boxed Integer argument, which the declared type allows to be
     * null.
     */
    EnterFrom2 getEnterFromByType(Integer num);

    void clearEnterFrom();

    void setJoinRivalExtra(JoinGroupMessageExtra.RivalExtra rivalExtra);

    Map<String, String> getInfoById(long j);

    Room getRoomOrNull();

    void setTrackKey(String str);

    void clearAll();

    /**
     * Variant of setHostState that takes an extra boolean alongside the state.
     */
    void setHostStateWithFlag(CohostState cohostState, boolean z);

    LinkConnectionState getLinkConnectionState();

    void setRetry(int i);

    void setFlagE(boolean z);

    int getRetry();

    void setRetryCount(int i);

    void setInteractInfo(InteractInfo interactInfo);

    boolean isInteractable();

    GiftGalleryBadgeInfo getBadgeInfo();

    void setColor(int i);

    long getCreateTime();

    void setCreateRecord(long j, String str);

    void setDesc(String str);

    void setFlagF(boolean z);

    void setBadgeInfo(GiftGalleryBadgeInfo giftGalleryBadgeInfo);

    boolean isValid();

    void clearValid();

    void setFlagG(boolean z);

    void setIconUrl(String str);

    void setAvatarUrl(String str);

    void setUid(String str);

    String getUid();

    String getSessionId();

    void setSessionStart(long j);

    void resetSession();

    /**
     * Session ids, like guest ids in setGuestIds, are set as a whole list of longs at once.
     */
    void setSessionIds(List<Long> list);

    String getSessionName(long j);

    boolean isLinkState(LinkConnectionState linkConnectionState);

    boolean isLinked();

    String getLinkedName();

    boolean isOnline();

    void setOnlineTime(long j);

    boolean isMuted();

    void clearMute();

    long getMuteTime();

    void setFlagH(boolean z);

    void setStatusText(String str);

    /**
     * Paired with setTopHost, which takes the same TopHostInfo type.
     */
    RivalsListsData.TopHostInfo getTopHost();

    JoinGroupMessageExtra.RivalExtra getJoinRivalExtra();

    void setEnterFrom(EnterFrom2 enterFrom2);

    boolean isEntered();

    Map<String, String> getTrackInfoMap();

    CohostState getAnchorType();

    EnterFrom2 getEnterFrom();

    String getLogId();

    /**
     * Returns a boxed Integer; the declared type allows null, so check it before unboxing.
     */
    Integer getTagType();

    Map<String, String> getTrackInfo();

    void setLogId(String str);
}
