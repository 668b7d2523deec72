/*
 * Stands in wherever an InteractState is required but no interaction session exists, so callers
 * get an object instead of null. Getters answer with fixed neutral values: empty strings, zero,
 * false, idle or default enum constants, fresh empty maps and lists, and null for several
 * object-typed results. Setters, lifecycle calls and clear methods have empty bodies, so call
 * order never matters and nothing written is ever read back. The class keeps no fields, so one
 * shared instance can serve every caller.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.im.JoinGroupMessageExtra;

// No-op implementation that returns empty defaults and ignores all updates.
public final class EmptyInteractState implements InteractState {
    /**
     * Shared instance; with no fields there is nothing for one caller to change that another could
     * see.
     */
    public static final EmptyInteractState EMPTY = new EmptyInteractState();
    /**
     * Returns an empty string rather than null, so callers can compare or concatenate the id
     * without a null check.
     */
    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public ActivePlaybook getActivePlaybook() {
        // Unlike the string getters, several object-typed results such as this one come back as
        // null, so callers must guard before dereferencing.
        return null;
    }

    @Override
    public void setSessionId(String str) {
    }

    @Override
    public void setRoomId(long roomId) {
    }

    @Override
    public void setSessionKey(String str) {
    }

    @Override
    public String getNickname(long userId) {
        return "";
    }

    @Override
    public void setStatus(int sessionState) {
    }

    @Override
    public boolean isLinking() {
        return false;
    }

    @Override
    public RoomState getRoomState() {
        return null;
    }

    @Override
    public void clearState() {

    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public Map<InteractMode, Map<Long, Long>> getModeTimes() {
        // A new LinkedHashMap is built on each call, so entries a caller adds are not kept and are
        // never seen by the next caller.
        return new LinkedHashMap<InteractMode, Map<Long, Long>>();
    }

    @Override
    public int getSeatCount() {
        // Zero seats, so a loop bounded by this count does not run at all.
        return 0;
    }

    @Override
    public InteractMode getMode() {
        // The DEFAULT constant is returned instead of null, so equals checks or switches on the
        // mode still work.
        return InteractMode.DEFAULT;
    }

    @Override
    public CohostState getCohostState() {
        // IDLE is the fixed answer here and also in getLinkState, getCohostAnchorState and
        // getAnchorType; setCohostState and setLinkState do not change it.
        return CohostState.IDLE;
    }

    @Override
    public void setGuestList(List<Long> list) {
    }

    @Override
    public Map<String, String> getExtraParams() {
        return new LinkedHashMap<String, String>();
    }

    @Override
    public void setCohostState(CohostState state) {
    }

    @Override
    public TagV2 getTag() {
        return null;
    }

    @Override
    public long getDuration() {
        // Time getters such as this one, getDelay, getTimeout, getStartTime and getEndTime return
        // 0L, so a caller computing now minus getStartTime() gets now itself, e.g. 1000 - 0 =
        // 1000.
        return 0L;
    }

    @Override
    public Room getRoom() {
        // Null here and in getCurrentRoom; neither setRoom nor setRoomInfo fills it.
        return null;
    }

    @Override
    public Map<Long, Map<String, String>> getGuestExtras() {
        return new LinkedHashMap<Long, Map<String, String>>();
    }

    @Override
    public RivalExtraInfo getRivalInfo() {
        return null;
    }

    @Override
    public void setExtraParams(Map<String, String> map) {
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public void setRoomLabel(String str) {
    }

    @Override
    public void setAutoJoin(boolean autoJoin) {
    }

    @Override
    public String getRoomLabel() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setMode(InteractMode interactMode) {
    }

    @Override
    public long getDelay() {
        return 0L;
    }

    @Override
    public void setGuestExtras(long guestId, Map<String, String> map) {
    }

    @Override
    public List<Object> getItems() {
        // A new ArrayList on every call, so items a caller appends are not kept.
        return new ArrayList<Object>();
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public long getUpdatedAt() {
        return 0L;
    }

    @Override
    public CohostState getLinkState() {
        return CohostState.IDLE;
    }

    @Override
    public void setLinkState(CohostState cohostState) {
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public void setRank(Integer num) {
    }

    @Override
    public void setCount(int n) {

    }

    @Override
    public void clearGuests() {

    }

    @Override
    public void setGuestId(long l) {
    }

    @Override
    public void setTitle(String str) {
    }

    @Override
    public void setTimestamp(long l) {

    }

    @Override
    public void stop() {
    }

    @Override
    public void start() {
    }

    @Override
    public String getSessionKey() {
        return "";
    }

    @Override
    public void setSeq(long seq) {
    }

    @Override
    public long getTimeout() {
        return 0L;
    }

    @Override
    public String getGuestIdString() {
        return "";
    }

    @Override
    public void setLimit(int n) {

    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public boolean isEligible() {
        return false;
    }

    @Override
    public void setLevel(int n) {

    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void setRivalInfo(RivalExtraInfo rivalExtraInfo) {
    }

    @Override
    public void refresh() {

    }

    @Override
    public int getMaxGuests() {
        return 0;
    }

    @Override
    public void setGuestName(int n, String str) {
    }

    @Override
    public void setRoom(Room room) {
    }

    @Override
    public void setCohostName(String str) {
    }

    @Override
    public void setPaused(boolean paused) {
    }

    @Override
    public void setDeadline(long l) {
    }

    @Override
    public void reset() {

    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public List<Long> getGuestIds() {
        // Unlike the map getters, which build a new map per call, this returns the shared
        // EmptyList2.INSTANCE, the same object that getGuestIdsList returns.
        return EmptyList2.INSTANCE;
    }

    @Override
    public int getWaitCount() {
        return 0;
    }

    @Override
    public boolean isWaiting() {
        return false;
    }

    @Override
    public RivalExtraInfo getRivalExtraInfo() {
        return null;
    }

    @Override
    public void clearRival() {

    }

    @Override
    public void setHostId(long l) {
    }

    @Override
    public void setCohostId(long l) {
    }

    @Override
    public List<Long> getGuestIdsList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public void setAnchorId(long anchorId) {
    }

    @Override
    public void setTopHostInfo(RivalsListsData.TopHostInfo topHostInfo) {
    }

    @Override
    public void setAnchorName(String str) {
    }

    @Override
    public void setTopCount(int n) {

    }

    @Override
    public void setUserName(long l, String str) {
    }

    @Override
    public long getUserId() {
        return 0L;
    }

    @Override
    public void setRivalExtra(RivalExtraInfo rivalExtraInfo) {
    }

    @Override
    public String getRivalName() {
        return "";
    }

    @Override
    public void setActivePlaybook(ActivePlaybook activePlaybook) {
    }

    @Override
    public void setReady(boolean ready) {
    }

    @Override
    public long getLastUpdate() {
        return 0L;
    }

    @Override
    public void setRoomInfo(Room room) {
    }

    @Override
    public LinkMicToken getLinkToken() {
        return null;
    }

    @Override
    public String getLinkHint() {
        return "";
    }

    @Override
    public void setTag(TagV2 tagV2) {
    }

    @Override
    public CohostState getCohostAnchorState() {
        return CohostState.IDLE;
    }

    @Override
    public EnterFrom2 resolveEnterFrom(Integer num) {
        // Returns null for every argument, null included; the argument is never read.
        return null;
    }

    @Override
    public void clearCohost() {

    }

    @Override
    public void setRivalExtraInfo(JoinGroupMessageExtra.RivalExtra rivalExtra) {
    }

    @Override
    public Map<String, String> getGuestMap(long guestId) {
        // The per-guest map is null even though getGuestExtras returns an empty map, so code
        // reading a single guest must check for null.
        return null;
    }

    @Override
    public Room getCurrentRoom() {
        return null;
    }

    @Override
    public void setAudioUrl(String str) {
    }

    @Override
    public void release() {

    }

    @Override
    public void updateLinkState(CohostState cohostState, boolean flag) {
    }

    @Override
    public InteractToggle getToggle() {
        // DISABLED, together with canToggle returning false for every argument, reports that no
        // interaction toggle is available.
        return InteractToggle.DISABLED;
    }

    @Override
    public void setInviteCount(int count) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public String getStatusText() {
        return "";
    }

    @Override
    public void setFlags(int flags) {
    }

    @Override
    public void setInteractInfo(LinkMicToken token) {
    }

    @Override
    public boolean isSpeaking() {
        return false;
    }

    @Override
    public GiftGalleryBadgeInfo getBadgeInfo() {
        return null;
    }

    @Override
    public void setIndex(int i) {
    }

    @Override
    public long getMinTime() {
        return 0L;
    }

    @Override
    public void setRecord(long l, String str) {
    }

    @Override
    public void setCaption(String str) {
    }

    @Override
    public void setRecording(boolean recording) {
    }

    @Override
    public void setBadgeInfo(GiftGalleryBadgeInfo info) {
    }

    @Override
    public boolean isBadged() {
        return false;
    }

    @Override
    public void clearBadge() {

    }

    @Override
    public void setBadgeVisible(boolean visible) {
    }

    @Override
    public void setBadgeText(String str) {
    }

    @Override
    public void setBadgeUrl(String str) {
    }

    @Override
    public void setNote(String str) {
    }

    @Override
    public String getNote() {
        return "";
    }

    @Override
    public String getTimeLabel() {
        return "";
    }

    @Override
    public void setMinTime(long minTime) {
    }

    @Override
    public void flush() {

    }

    @Override
    public void setGuestIdList(List<Long> list) {
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    @Override
    public String getUserName(long userId) {
        return "";
    }

    @Override
    public boolean canToggle(InteractToggle interactToggle) {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public String getPendingText() {
        return "";
    }

    @Override
    public Map<Long, Long> getTimeMap() {
        return new LinkedHashMap<Long, Long>();
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void setFinishedAt(long l) {
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void expire() {
    }

    @Override
    public long getEndTime() {
        return 0L;
    }

    @Override
    public void setEndFlag(boolean endFlag) {
    }

    @Override
    public void setEndMessage(String str) {
    }

    @Override
    public RivalsListsData.TopHostInfo getTopHostInfo() {
        // TopHostInfo.DEFAULT rather than null, so readers of the top host get an object;
        // setTopHostInfo does not replace it.
        return RivalsListsData.TopHostInfo.DEFAULT;
    }

    @Override
    public JoinGroupMessageExtra.RivalExtra getRivalExtra() {
        return null;
    }

    @Override
    public void setEnterFrom(EnterFrom2 enterFrom2) {
    }

    @Override
    public boolean isFromLink() {
        return false;
    }

    @Override
    public Map<String, String> getExtraMap() {
        return new LinkedHashMap<String, String>();
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setChannelId(long l) {
    }

    @Override
    public CohostState getAnchorType() {
        return CohostState.IDLE;
    }

    @Override
    public long getOwnerId() {
        return 0L;
    }

    @Override
    public long getChannelId() {
        return 0L;
    }

    @Override
    public EnterFrom2 getEnterFrom() {
        return null;
    }

    @Override
    public String getLogId() {
        return "";
    }

    @Override
    public Integer getTagType() {
        // A boxed zero rather than null, so unboxing the result into an int does not throw.
        return 0;
    }

    @Override
    public Map<String, String> getTrackInfo() {
        // Null, whereas getExtraMap and getExtraParams return empty maps; callers iterating this
        // one must check it first.
        return null;
    }

    @Override
    public void setLogId(String str) {
    }
}
